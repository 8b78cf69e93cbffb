/*
 * Extends the generated ASP purchase record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_ASP_PURCHASE;

public class XCAspPurchase extends XC_ASP_PURCHASE
{

    public XCAspPurchase() {
    }

}
