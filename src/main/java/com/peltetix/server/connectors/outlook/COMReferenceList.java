/*
 * Keeps COM interface references so they can all be released together later. add turns off the
 * wrapper's automatic deletion for each reference it tracks, and releaseAll then calls release on
 * each one in the order they were added.
 */
package com.peltetix.server.connectors.outlook;

import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

import java.util.Vector;

public class COMReferenceList {
    Vector referenceList;

    public COMReferenceList() {
        referenceList = new Vector();
    }

    public IUnknown add(final IUnknown inReference) {
        // A null or null-pointer reference is returned unchanged and not tracked, so releaseAll
        // never touches it.
        if (inReference == null || inReference.isNull()) {
            return inReference;
        }
        disableAutoDelete(inReference);
        referenceList.add(inReference);
        return inReference;
    }

    public void releaseAll() {
        int x;
        // Duplicates are not filtered, so a reference added twice is released twice.
        for (x = 0; x < referenceList.size(); x++) {
            final IUnknown currentReference = (IUnknown)referenceList.elementAt(x);
            currentReference.release();
        }
    }
    
    public static void disableAutoDelete(final IUnknown iUnknown) {
        if (iUnknown instanceof IUnknownImpl) {
            ((IUnknownImpl)iUnknown).setAutoDelete(false);
        }
    }
}
