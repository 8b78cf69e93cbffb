/*
 * Round-trips an XCWebContact through insert, select by item ID and update on the pooled
 * connection. It checks that a name with an apostrophe, a Long column and a timestamp come back
 * unchanged, and that setting a field to null and updating clears the column. The second test runs
 * raw SQL and checks that each result row is a HashMap keyed by the column alias.
 */
package com.peltetix.database;

import static org.junit.Assert.*;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.model.XCWebContact;

/** Models through the pooled connection of XCDatabaseManager into the schema of src/main/resources/sql. */
public class ModelRoundTripTest {

    @Test
    public void webContactInsertSelectUpdate() throws Exception {
        IDBConnection c = XCDatabaseManager.getConnection();
        XCWebContact contact = new XCWebContact();
        contact.setTransferredItemID(new Long(7));
        contact.setXCUserID(new Long(3));
        contact.setCompanyID(new Long(2));
        contact.setCreatedByUserID(new Long(3));
        // The nanoTime suffix gives each run a different guid value against the same database.
        contact.setGuid("guid-" + System.nanoTime());
        // The apostrophe checks that text containing a single quote is stored and read back
        // unchanged.
        contact.setFirstName("O'Brien");
        contact.setEmail1("ob@mail.example");
        contact.setPrivateFlag(new Long(0));
        contact.setDeletedFlag(new Long(0));
        GregorianCalendar modified = new GregorianCalendar(2006, 2, 17, 10, 26, 14);
        contact.setSystemModificationDate(modified);
        assertTrue(contact.validateForInsert());
        c.executeInsert(contact);
        // executeInsert fills the generated item ID into the same object, and the selects below
        // use that ID.
        assertNotNull(contact.getItemID());

        XCWebContact read = new XCWebContact();
        read.setItemID(contact.getItemID());
        c.executeSelect(read);
        assertEquals("O'Brien", read.getFirstName());
        assertEquals(new Long(7), read.getTransferredItemID());
        // Compared in milliseconds, so the stored timestamp must keep every field down to the
        // seconds.
        assertEquals(modified.getTimeInMillis(), read.getSystemModificationDate().getTimeInMillis());

        read.setEmail1(null);
        // The null email must reach the row as a cleared column, as the second select confirms.
        c.executeUpdate(read);
        XCWebContact again = new XCWebContact();
        again.setItemID(contact.getItemID());
        c.executeSelect(again);
        assertNull(again.getEmail1());
    }

    @Test
    public void rowsAreKeyedByColumnLabel() throws Exception {
        Vector rows = XCDatabaseManager.getConnection().executeQuery(
                "select r.name as role_name from xc_role r where r.access_level = 10");
        // The key is the alias role_name, not the underlying column name.
        assertEquals("Administrator", ((HashMap) rows.elementAt(0)).get("role_name"));
    }
}
