/*
 * Gets a MAPIFolder interface from a generic IDispatch. It asks the COM object for the folder
 * interface's IID and binds the result into a new MAPIFolderImpl wrapper.
 */
package com.peltetix.server.connectors.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;

public class MAPIFolderFactory {
    public static MAPIFolder queryInterface(final IDispatch dispatch) throws ComException {
        final MAPIFolderImpl mapiFolder = new MAPIFolderImpl();
        dispatch.queryInterface(mapiFolder.getIID(), mapiFolder);
        return mapiFolder;
    }
}
