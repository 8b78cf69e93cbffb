/*
 * Runs PropertyFileUpdater.main on a source file and a destination file, then reloads the
 * destination to check the merge. Keys found only in the source are added, keys in both files keep
 * the destination's value, and keys found only in the destination stay.
 */
package com.peltetix.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyFileUpdaterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void addsMissingKeysAndKeepsExistingValues() throws Exception {
        File src = folder.newFile("src.properties");
        File dst = folder.newFile("dst.properties");
        Files.writeString(src.toPath(), "a=1\nshared=from source\n");
        Files.writeString(dst.toPath(), "# local settings\nshared=local\nz=9\n");

        PropertyFileUpdater.main(new String[] {src.getPath(), dst.getPath()});

        Properties result = new Properties();
        FileInputStream in = new FileInputStream(dst);
        result.load(in);
        in.close();
        assertEquals("1", result.getProperty("a"));
        assertEquals("local", result.getProperty("shared"));
        // Three keys: a comes from the source, while shared and z were already local; the comment
        // line is not counted as a property.
        assertEquals(3, result.size());
    }
}
