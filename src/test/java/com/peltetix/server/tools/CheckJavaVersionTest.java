/*
 * Runs CheckJavaVersion in a child JVM, using the current Java binary and classpath with output
 * discarded, and checks the exit code for versions below, above and unparsable.
 */
package com.peltetix.server.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/** Runs the tool in a child JVM (it ends with System.exit) on the test's own classpath. */
public class CheckJavaVersionTest {

    private static int run(String... args) throws Exception {
        // Four fixed words (java, -cp, classpath, class name) come first, then the arguments.
        String[] command = new String[4 + args.length];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = CheckJavaVersion.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        return new ProcessBuilder(command).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

    @Test
    public void exitCodeTellsWhetherJavaIsNewEnough() throws Exception {
        // 0 means the running Java is at least the given version and 1 means it is older. 255 is
        // reported for a non-numeric argument and for none at all.
        assertEquals(0, run("1.4.0"));
        assertEquals(1, run("99.0"));
        assertEquals(255, run("abc"));
        assertEquals(255, run());
    }
}
