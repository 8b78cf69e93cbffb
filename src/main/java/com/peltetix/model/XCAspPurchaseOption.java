/*
 * Extends the generated ASP purchase option record without adding behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_ASP_PURCHASE_OPTION;

public class XCAspPurchaseOption extends XC_ASP_PURCHASE_OPTION
{

    public XCAspPurchaseOption() {
    }

}
