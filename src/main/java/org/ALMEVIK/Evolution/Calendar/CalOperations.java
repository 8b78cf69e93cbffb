/*
 * Declares the operations a calendar servant must provide, on top of the Bonobo.UnknownOperations
 * contract. CalPOA's dispatcher decodes each incoming request and calls one of these methods, and
 * CalPOATie forwards each one to a wrapped CalOperations object. Only uri returns a value here;
 * the rest return nothing.
 */
package org.ALMEVIK.Evolution.Calendar;

import Bonobo.UnknownOperations;

public interface CalOperations extends UnknownOperations {


        public String uri();

        
        /**
         * The dispatcher reads these three arguments from the request in this order: the flag,
         * then username, then password.
         */
        public void open(final boolean onlyIfExists, final String username, final String password);

        
        public void remove();

        
        public void isReadOnly();

        
        public void getStaticCapabilities();

        
        public void getCalAddress();

        
        public void getAlarmEmailAddress();

        public void getLdapAttribute();
        
        public void setMode(final int mode);

        public void getDefaultObject();

        public void getObject(final String uid, final String rid);

        public void getObjectList(final String sexp);

        public void getTimezone(final String tzid);

        public void addTimezone(final String tz);

        public void setDefaultTimezone(final String tzid);

        public void getChanges(final String changeId);

        public void getFreeBusy(final String[] users, final int startTime, final int endTime);

        public void discardAlarm(final String uid, final String auid);

        public void getAttachmentList(final String uid, final String rid);

        public void createObject(final String calobj);

        public void modifyObject(final String calobj, final int mod);

        public void removeObject(final String uid, final String rid, final int mod);

        public void receiveObjects(final String calobj);

        public void sendObjects(final String calobj);

        public void getQuery(final String sexp, final CalViewListener ql);

}
