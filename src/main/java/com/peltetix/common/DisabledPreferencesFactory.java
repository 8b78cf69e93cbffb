package com.peltetix.common;

import java.util.HashMap;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

/**
 * A PreferencesFactory whose preferences live in memory only, so that a program that sets it as
 * java.util.prefs.PreferencesFactory writes nothing to the user's or the system's store.
 */
public class DisabledPreferencesFactory implements PreferencesFactory
{
    /**
     * Both roots are static, so every factory instance shares them. The two roots are separate
     * nodes, so a value under one is not seen under the other.
     */
    private static final Preferences systemRoot = new MemoryPreferences( null, "" );
    private static final Preferences userRoot = new MemoryPreferences( null, "" );

    public Preferences systemRoot()
    {
        return systemRoot;
    }

    public Preferences userRoot()
    {
        return userRoot;
    }

    /**
     * A preferences node kept in a map; its children are the ones AbstractPreferences caches.
     */
    private static class MemoryPreferences extends AbstractPreferences
    {
        /**
         * Values live only in this map and are lost when the JVM exits.
         */
        private HashMap values = new HashMap();

        MemoryPreferences( AbstractPreferences parent, String name )
        {
            super( parent, name );
        }

        protected void putSpi( String key, String value ) { values.put( key, value ); }
        protected String getSpi( String key ) { return ( String )values.get( key ); }
        protected void removeSpi( String key ) { values.remove( key ); }
        /**
         * There is no storage to remove; dropping the node from the tree is enough.
         */
        protected void removeNodeSpi() {}
        protected String[] keysSpi() { return ( String[] )values.keySet().toArray( new String[ 0 ] ); }
        /**
         * Lists no names because any child that exists was created through childSpi and is held in
         * AbstractPreferences' own cache.
         */
        protected String[] childrenNamesSpi() { return new String[ 0 ]; }
        /**
         * There is no backing store to sync or flush.
         */
        protected void syncSpi() {}
        protected void flushSpi() {}

        /**
         * Called only when AbstractPreferences has no cached child by that name.
         */
        protected AbstractPreferences childSpi( String name ) { return new MemoryPreferences( this, name ); }
    }
}
