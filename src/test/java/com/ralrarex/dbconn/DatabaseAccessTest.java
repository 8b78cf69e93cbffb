/*
 * Runs IDBConnection operations against the database from TestDatabase.dbProperties, using
 * LibItem, a hand-written AbstractModel subclass over lib_item. createTable drops and recreates
 * the table once before any test. roundTrip runs insert, select, update, count, a limited query
 * and delete on whatever connection it gets, so the same sequence checks a plain connection and a
 * pooled transactional one. Each test deletes the rows it added or rolls them back, so counts by
 * name stay predictable.
 */
package com.ralrarex.dbconn;

import static org.junit.Assert.*;

import java.sql.DriverManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ralrarex.model.AbstractModel;
import com.ralrarex.pooling.ObjectPoolConfig;

public class DatabaseAccessTest {

    /** A model in the generated form over the table lib_item. */
    public static class LibItem extends AbstractModel {
        private Long lib_item_id;
        private String name;
        /**
         * One flag per field, in getFieldList order: index 0 is lib_item_id and index 1 is name;
         * each setter raises its flag.
         */
        private boolean[] changed = new boolean[2];
        protected String[] getFieldList() { return new String[] { "lib_item_id", "name" }; }
        protected String[] getFieldTypeList() { return new String[] { "java.lang.Long", "java.lang.String" }; }
        public String[] getPrimaryKeyList() { return new String[] { "lib_item_id" }; }
        public boolean[] getFieldChangedList() { return changed; }
        public String getTableName() { return "lib_item"; }
        /**
         * Drops the key and its changed flag together, leaving name untouched.
         */
        public void clearPrimaryKeys() { lib_item_id = null; changed[0] = false; }
        public void setLibItemID(Long v) { lib_item_id = v; changed[0] = true; }
        public Long getLibItemID() { return lib_item_id; }
        public void setName(String v) { name = v; changed[1] = true; }
        public String getName() { return name; }
        /**
         * The setters raise the changed flags; when the values come from the database the array is
         * then replaced with all false, so loaded values do not count as changes.
         */
        public void populateFromHashMap(Map m, boolean fromDatabase) {
            if (m.containsKey("lib_item_id")) setLibItemID((Long) mapDataObjectToJavaObject(m.get("lib_item_id"), "java.lang.Long"));
            if (m.containsKey("name")) setName((String) mapDataObjectToJavaObject(m.get("name"), "java.lang.String"));
            if (fromDatabase) changed = new boolean[2];
        }
        /**
         * Only name is checked, matching the NOT NULL column; forInsert makes no difference.
         */
        public boolean validate(boolean forInsert) {
            if (name == null) handleValidationError("name", "This field is required by the system.");
            return !hasValidationErrors();
        }
    }

    @BeforeClass
    public static void createTable() throws Exception {
        IDBConnection c = DatabaseManager.getConnection(TestDatabase.dbProperties());
        c.executeStatement("DROP TABLE IF EXISTS lib_item");
        c.executeStatement("CREATE TABLE lib_item (lib_item_id BIGINT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(32) NOT NULL)");
    }

    private void roundTrip(IDBConnection c) throws Exception {
        LibItem a = new LibItem();
        // The apostrophe and backslash must survive the insert and come back unchanged at the
        // select below.
        a.setName("it's \\ a test");
        c.executeInsert(a);
        // The insert fills in the auto-increment key.
        assertNotNull(a.getLibItemID());
        LibItem b = new LibItem();
        b.setName("second");
        c.executeInsert(b);

        LibItem read = new LibItem();
        // Only the key is set, and the select fills name from the matching row.
        read.setLibItemID(a.getLibItemID());
        c.executeSelect(read);
        assertEquals("it's \\ a test", read.getName());

        read.setName("renamed");
        c.executeUpdate(read);
        LibItem byName = new LibItem();
        byName.setName("renamed");
        // With only name set, exactly the one renamed row is counted.
        assertEquals(1, c.executeSelectCount(byName));
        // Two rows exist, but the limit of 1 returns one.
        Vector limited = c.executeQuery("select * from lib_item order by lib_item_id", 1);
        assertEquals(1, limited.size());

        c.executeDelete(read);
        c.executeDelete(b);
        // After both deletes no row is named "renamed".
        assertEquals(0, c.executeSelectCount(byName));
    }

    @Test
    public void plainConnectionStoresReadsUpdatesAndDeletes() throws Exception {
        roundTrip(DatabaseManager.getConnection(TestDatabase.dbProperties()));
    }

    @Test
    public void aMultipleDeleteWithNoFieldSetDeletesNoRow() throws Exception {
        IDBConnection c = DatabaseManager.getConnection(TestDatabase.dbProperties());
        LibItem kept = new LibItem();
        kept.setName("kept");
        c.executeInsert(kept);
        try {
            // A fresh LibItem has no field set; a DBException is expected here instead of a delete
            // over the whole table, and kept's count of 1 below shows no row went.
            c.executeDeleteMultiple(new LibItem());
            fail("a delete without a condition was run");
        } catch (DBException expected) {
        }
        assertEquals(1, c.executeSelectCount(kept));
        c.executeDelete(kept);
    }

    @Test
    public void repeatedQueriesRegisterTheDriverOnlyOnce() throws Exception {
        IDBConnection c = DatabaseManager.getConnection(TestDatabase.dbProperties());
        c.executeQuery("select 1");
        // The driver count is taken after the first query, so only later registrations would
        // change it.
        int drivers = Collections.list(DriverManager.getDrivers()).size();
        c.executeQuery("select 1");
        c.executeQuery("select 1");
        assertEquals(drivers, Collections.list(DriverManager.getDrivers()).size());
    }

    @Test
    public void pooledTransactionalConnectionRollsBack() throws Exception {
        // At most 2 connections, at least 1, and 60 seconds of allowed idle time.
        ObjectPoolConfig config = new ObjectPoolConfig() {
            public int getMaxObjects() { return 2; }
            public int getMinObjects() { return 1; }
            public long getMaximumIdleTimeInMs() { return 60000; }
        };
        DatabasePool pool = new DatabasePool(TestDatabase.dbProperties(), config, true);
        PooledConnection c = new PooledConnection(pool, true);
        c.startTransaction();
        roundTrip(c);
        c.commitTransaction();
        c.startTransaction();
        LibItem item = new LibItem();
        item.setName("rolled back");
        c.executeInsert(item);
        c.rollbackTransaction();
        LibItem probe = new LibItem();
        probe.setName("rolled back");
        // A separate plain connection checks that the rolled-back insert left no row.
        assertEquals(0, DatabaseManager.getConnection(TestDatabase.dbProperties()).executeSelectCount(probe));
    }
}
