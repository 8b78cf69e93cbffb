/*
 * Extends the generated invitation record with status constants.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_INVITATION;

public class XCInvitation extends XC_INVITATION
{

    /**
     * Status codes are 0 for pending, -1 for declined and 1 for accepted; compare these Long
     * values with equals.
     */
    public static Long INVITATION_PENDING = new Long(0);
    public static Long INVITATION_DECLINED = new Long(-1);
    public static Long INVITATION_ACCEPTED = new Long(1);

    public XCInvitation() {
    }

}
