package standin.evolution;

import Bonobo.Unknown;

import org.ALMEVIK.Evolution.Calendar.CalFactoryPOA;
import org.ALMEVIK.Evolution.Calendar.CalListener;
import org.ALMEVIK.Evolution.Calendar.CalPOA;
import org.ALMEVIK.Evolution.Calendar.CalViewListener;
import org.ALMEVIK.Evolution.Calendar.CalViewPOA;
import org.ALMEVIK.Evolution.Calendar.CallStatus;
import org.ALMEVIK.Evolution.Calendar.CalFactoryPackage.NilListener;

/**
 * Part of the Evolution data server stand-in: the calendar factory, calendars and calendar views
 * of data server 1.0 (GNOME::Evolution::Calendar, package org.ALMEVIK). Every calendar
 * request is answered through the calendar's listener, as the interfaces say.
 */
public class Calendar10 extends CalFactoryPOA
{
    public org.ALMEVIK.Evolution.Calendar.Cal getCal( String source, int type, CalListener listener ) throws NilListener
    {
        if ( listener == null )
        {
            throw new NilListener();
        }
        try
        {
            return new Cal( source, listener )._this( _orb() );
        }
        catch( Exception e )
        {
            throw new org.omg.CORBA.INTERNAL( e.toString() );
        }
    }

    /**
     * Reference counting does nothing in this stub, and queryInterface gives null for every
     * repository id, unlike Bonobo, which counts references and gives the object when it supports
     * the requested interface.
     */
    public void ref() {}
    public void unref() {}
    public Unknown queryInterface( String repoid ) { return null; }

    /** A calendar: its items live in the ItemStore of its source. */
    static class Cal extends CalPOA
    {
        private final String source;
        private final CalListener listener;
        private ItemStore store = null;

        Cal( String source, CalListener listener )
        {
            this.source = source;
            this.listener = listener;
        }

        private static CallStatus status( boolean ok, CallStatus failure )
        {
            return ok ? CallStatus.Success : failure;
        }

        public String uri() { return ItemStore.get( source, true ).getUri(); }

        public void open( boolean onlyIfExists, String username, String password )
        {
            store = ItemStore.get( source, onlyIfExists == false );
            listener.notifyCalOpened( status( store != null, CallStatus.NoSuchCal ) );
        }

        public void remove()
        {
            listener.notifyCalRemoved( status( ItemStore.removeStore( source ), CallStatus.NoSuchCal ) );
            store = null;
        }

        /**
         * Always reports writable, whatever the calendar's source.
         */
        public void isReadOnly() { listener.notifyReadOnly( status( store != null, CallStatus.NoSuchCal ), false ); }

        public void getObject( String uid, String rid )
        {
            String text = store == null ? null : store.get( uid );
            listener.notifyObjectRequested( status( text != null, CallStatus.ObjectNotFound ), text == null ? "" : text );
        }

        public void getObjectList( String query )
        {
            listener.notifyObjectListRequested( status( store != null, CallStatus.NoSuchCal ), store == null ? new String[ 0 ] : store.query( query ) );
        }

        public void createObject( String calobj )
        {
            String uid = store == null ? null : store.create( calobj, false );
            listener.notifyObjectCreated( status( uid != null, CallStatus.ObjectIdAlreadyExists ), uid == null ? "" : uid );
        }

        public void modifyObject( String calobj, int mod )
        {
            listener.notifyObjectModified( status( store != null && store.modify( calobj, false ), CallStatus.ObjectNotFound ) );
        }

        public void removeObject( String uid, String rid, int mod )
        {
            listener.notifyObjectRemoved( status( store != null && store.remove( uid ), CallStatus.ObjectNotFound ) );
        }

        public void getQuery( String sexp, CalViewListener ql )
        {
            try
            {
                listener.notifyQuery( status( store != null, CallStatus.NoSuchCal ), new View( store, sexp, ql )._this( _orb() ) );
            }
            catch( Exception e )
            {
                listener.notifyErrorOccurred( e.toString() );
            }
        }

        private void unsupported( String operation )
        {
            listener.notifyErrorOccurred( "The operation " + operation + " is not supported." );
        }

        /**
         * These operations answer only with an error notification through the listener in this
         * stub, unlike Evolution's calendars, which answer requests such as timezones, free/busy
         * and default objects with their results.
         */
        public void getStaticCapabilities() { unsupported( "getStaticCapabilities" ); }
        public void getCalAddress() { unsupported( "getCalAddress" ); }
        public void getAlarmEmailAddress() { unsupported( "getAlarmEmailAddress" ); }
        public void getLdapAttribute() { unsupported( "getLdapAttribute" ); }
        public void setMode( int mode ) { unsupported( "setMode" ); }
        public void getDefaultObject() { unsupported( "getDefaultObject" ); }
        public void getTimezone( String tzid ) { unsupported( "getTimezone" ); }
        public void addTimezone( String tz ) { unsupported( "addTimezone" ); }
        public void setDefaultTimezone( String tzid ) { unsupported( "setDefaultTimezone" ); }
        public void getChanges( String changeId ) { unsupported( "getChanges" ); }
        public void getFreeBusy( String[] users, int start, int end ) { unsupported( "getFreeBusy" ); }
        public void discardAlarm( String uid, String auid ) { unsupported( "discardAlarm" ); }
        public void getAttachmentList( String uid, String rid ) { unsupported( "getAttachmentList" ); }
        public void receiveObjects( String calobj ) { unsupported( "receiveObjects" ); }
        public void sendObjects( String calobj ) { unsupported( "sendObjects" ); }

        /**
         * Reference counting here does nothing either.
         */
        public void ref() {}
        public void unref() {}
        public Unknown queryInterface( String repoid ) { return null; }
    }

    /** A view: when started, it reports the items matching its query, then that it is done. */
    static class View extends CalViewPOA
    {
        private final ItemStore store;
        private final String sexp;
        private final CalViewListener listener;

        View( ItemStore store, String sexp, CalViewListener listener )
        {
            this.store = store;
            this.sexp = sexp;
            this.listener = listener;
        }

        public void start()
        {
            listener.notifyObjectsAdded( store == null ? new String[ 0 ] : store.query( sexp ) );
            listener.notifyQueryDone( store == null ? CallStatus.NoSuchCal : CallStatus.Success );
        }

        public void ref() {}
        public void unref() {}
        public Unknown queryInterface( String repoid ) { return null; }
    }
}
