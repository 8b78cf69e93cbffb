/*
 * Extends the generated ASP state record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_ASP_STATE;

public class XCAspState extends XC_ASP_STATE
{

    public XCAspState() {
    }

}
