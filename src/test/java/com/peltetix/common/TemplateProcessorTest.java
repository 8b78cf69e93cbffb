/*
 * Checks that TemplateProcessor.process replaces each @NAME@ marker found in the map with the text
 * of its value, including a Long. Unknown markers and other @ signs, even one inside a substituted
 * value, are left untouched.
 */
package com.peltetix.common;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class TemplateProcessorTest {

    @Test
    public void fillsKnownVariablesAndLeavesTheRest() {
        HashMap values = new HashMap();
        values.put("TO_FIRST_NAME", "Ann@home");
        values.put("INVITATION_ID", new Long(42));
        assertEquals("Hi Ann@home, your id is 42; @UNKNOWN@ and a@b.c stay.",
            TemplateProcessor.process("Hi @TO_FIRST_NAME@, your id is @INVITATION_ID@; @UNKNOWN@ and a@b.c stay.", values));
    }
}
