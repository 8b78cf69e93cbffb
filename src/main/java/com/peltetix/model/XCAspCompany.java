/*
 * Extends the generated ASP company record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_ASP_COMPANY;

public class XCAspCompany extends XC_ASP_COMPANY
{

    public XCAspCompany() {
    }

}
