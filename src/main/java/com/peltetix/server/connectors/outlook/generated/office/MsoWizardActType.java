/*
 * Typed integer for a COM enumeration: made empty, from a long, or from an IntegerParameter, with
 * clone going through the copy constructor. AssistantImpl.activateWizard passes it by value.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoWizardActType values, sent as plain integers.
 */
public class MsoWizardActType extends ComEnumeration
{
    public MsoWizardActType()
    {
        super();
    }

    public MsoWizardActType(long val)
    {
        super(val);
    }

    public MsoWizardActType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoWizardActType(this);
    }

}
