/*
 * Extends the generated default client preferences record without adding behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_DEFAULT_CLIENT_PREFERENCES;

public class XCDefaultClientPreferences extends XC_DEFAULT_CLIENT_PREFERENCES
{

    public XCDefaultClientPreferences() {
    }

}
