/*
 * Adds no members to its generated base class XC_ASP_ADMIN_USER.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_ASP_ADMIN_USER;

public class XCAspAdminUser extends XC_ASP_ADMIN_USER
{

    public XCAspAdminUser() {
    }

}
