package com.peltetix.xvault.webdav.methods;

/**
 * This is the class responsible for handling the HEAD command: the headers of GET without a body.
 */
public class HeadMethod extends GetMethod {
    /**
     * The status, headers and Content-Length all still come from GetMethod.
     */
    protected boolean includeBody() {
        return false;
    }
}
