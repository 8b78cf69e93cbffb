/*
 * Checks ApplicationVersion. A two-part string is padded to three parts, comparison is numeric per
 * part so 2.1.0 comes before 10.0.0, and a non-numeric part makes parse return false.
 */
package com.peltetix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationVersionTest {

    @Test
    public void parsesAndCompares() {
        ApplicationVersion version = new ApplicationVersion("2.1");
        assertEquals("2.1.0", version.toString());
        assertTrue(version.atLeast(new ApplicationVersion("2.1.0")));
        assertFalse(version.atLeast(2, 1, 1));
        assertTrue(version.before(new ApplicationVersion("10.0.0")));
        assertFalse(new ApplicationVersion().parse("2.x.5"));
    }
}
