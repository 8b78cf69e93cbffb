/*
 * Recreates a gen_kind table in the test database, then runs ModelGenerator once from its main
 * method and once through ModelGeneratorTask. The generated source is checked for its package,
 * column list, primary key and length note, and is then compiled. Each test writes a fresh
 * db.properties from the test settings into a JUnit temporary folder.
 */
package com.ralrarex.model.utilities;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.apache.tools.ant.Project;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralrarex.dbconn.DatabaseManager;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.dbconn.TestDatabase;

public class ModelGeneratorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs once before the tests; dropping the table first gives every run the same four columns.
     */
    @BeforeClass
    public static void createTable() throws Exception {
        IDBConnection c = DatabaseManager.getConnection(TestDatabase.dbProperties());
        c.executeStatement("DROP TABLE IF EXISTS gen_kind");
        c.executeStatement("CREATE TABLE gen_kind (gen_kind_id BIGINT AUTO_INCREMENT PRIMARY KEY, "
            + "name VARCHAR(16) NOT NULL, created DATETIME NULL, amount INT NULL)");
    }

    /**
     * The generator takes the settings as a file path, so the classpath settings are written to a
     * real file first.
     */
    private File propertiesFile() throws Exception {
        File file = folder.newFile("db.properties");
        Properties p = TestDatabase.properties();
        FileOutputStream out = new FileOutputStream(file);
        p.store(out, null);
        out.close();
        return file;
    }

    @Test
    public void commandLineWritesACompilableModelOfTheTable() throws Throwable {
        File out = folder.newFolder("out");
        // Arguments in order: class name with package, output folder, table, settings file; the
        // source lands as GEN_KIND.java, named after the part after the last dot.
        ModelGenerator.main(new String[] { "gen.model.GEN_KIND", out.getPath(), "gen_kind", propertiesFile().getPath() });
        File source = new File(out, "GEN_KIND.java");
        String text = new String(Files.readAllBytes(source.toPath()), "UTF-8");
        assertTrue(text.contains("package gen.model;"));
        assertTrue(text.contains("{ \"gen_kind_id\",  \"name\",  \"created\",  \"amount\"}"));
        assertTrue(text.contains("primaryKeyList = { \"gen_kind_id\"}"));
        assertTrue(text.contains("The maximum length for this field is 16."));
        // Compiles against the test classpath so the types the generated code uses can be found;
        // run returns 0 on success.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", System.getProperty("java.class.path"), "-d", folder.newFolder("classes").getPath(), source.getPath());
        assertEquals(0, rc);
    }

    @Test
    public void antTaskGeneratesEachNestedModel() throws Exception {
        Project project = new Project();
        project.init();
        ModelGeneratorTask task = new ModelGeneratorTask();
        task.setProject(project);
        File out = folder.newFolder("ant");
        task.setClassName(ModelGenerator.class.getName());
        task.setDestinationDirectory(out.getPath());
        task.setDbPropertiesFile(propertiesFile().getPath());
        // Each nested generateModel names one table, class and primary key; here it should produce
        // Kind.java in the destination folder.
        ModelGeneratorTask.GenerateModel model = task.createGenerateModel();
        model.setTableName("gen_kind");
        model.setClassName("gen.model.Kind");
        model.setPrimaryKey("gen_kind_id");
        task.execute();
        assertTrue(new File(out, "Kind.java").length() > 0);
    }
}
