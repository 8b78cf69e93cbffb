/*
 * Extends the generated client session record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CLIENT_SESSION;

public class XCClientSession extends XC_CLIENT_SESSION
{

    public XCClientSession() {
    }

}
