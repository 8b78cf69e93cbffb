/*
 * Draws 2000 values from GuidGenerator.getNext and requires each one to be 32 uppercase hex
 * characters and distinct from every earlier value in the run.
 */
package com.peltetix.common;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GuidGeneratorTest {

    @Test
    public void guidsAreUniqueAndFitTheGuidColumn() throws Exception {
        Set guids = new HashSet();
        for (int x = 0; x < 2000; x++) {
            String guid = GuidGenerator.getNext();
            assertTrue(guid, guid.matches("[0-9A-F]{32}"));
            assertTrue(guids.add(guid));
        }
    }
}
