package com.peltetix.server.tools;

import com.peltetix.common.ApplicationVersion;

/**
 * Exit status tells the caller the result: 0 when the running Java meets the minimum, 1 when it is
 * older, -1 (255 in the shell) when no minimum or an unparsable one ("major.minor[.build]") was given.
 */
public class CheckJavaVersion {

    public static void main(String args[]) {

        ApplicationVersion minimumVersion = new ApplicationVersion();
        if ((args.length == 0) || !minimumVersion.parse(args[0])) {
            System.out.println("Expected usage:\n");
            System.out.println("java CheckJavaVersion [minimum version]");
            System.out.println("e.g. java CheckJavaVersion 1.4.0");
            System.exit(-1);
        }

        String currentVersionString = System.getProperty("java.version");

        // strip any suffix after '-' or '_' so only the numeric version remains
        int index = 0;
        // Strips suffixes such as "1.4.2_05" to "1.4.2" so ApplicationVersion sees only dotted
        // numbers; '-' is cut first, then '_' in what is left.
        if ((index = currentVersionString.indexOf("-")) != -1) {
            currentVersionString = currentVersionString.substring(0, index);
        }
        if ((index = currentVersionString.indexOf("_")) != -1) {
            currentVersionString = currentVersionString.substring(0, index);
        }

        ApplicationVersion currentVersion = new ApplicationVersion(currentVersionString);

        System.out.println("Comparing minimum Java version: " + minimumVersion.toString() +
                           " with current Java version: " + currentVersion.toString());

        // An equal version is not "before" the minimum, so it passes.
        if (currentVersion.before(minimumVersion)) {
            System.exit(1);
        }

        System.exit(0);
    }

}
