package com.ralrarex.model.utilities;

import java.util.LinkedList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Java;
import org.apache.tools.ant.types.Path;

/**
 * Ant task used to generate Database objects for model data.  The task uses an
 * ANT java task to execute the ModelGenerator.  For example:
 * <PRE><CODE>
 * &lt;;generatemodel   classpath="" classname="ModelGenerator" destinationdirectory="C:/project/model/models" dbpropertiesfile="C:/project/model/application.properties"&gt;;
 *      &lt;;generatemodel tablename="invite" classname="UserInvitation" primarykey="inviteid" /&gt;;
 *      &lt;;generatemodel tablename="tmuser" classname="User" primarykey="userid" /&gt;;
 *  &lt;;/generatemodel&gt;;
 * </CODE></PRE>
 * This generates (2) Model files:
 *
 *  UserInvitation.java
 *  User.java
 *
 */
public class ModelGeneratorTask extends Task {

    /**
     * Source file classpath used to compile.
     */
    private Path classpath = null;

    /**
     * The destination directory where generated files will be placed.
     */
    private String destinationDirectory = null;

    /**
     * Database Connection Properties File.
     */
    private String dbPropertiesFile = null;

    /**
     * List contains (GenerateModel) instances of nested ModelGenerator tasks.
     */
    private List generateModelList = new LinkedList();

    /**
    * The name of the java class used to execute the generator.
    */
    private String className = null;

    /**
     * Default constructor.
     */
    public ModelGeneratorTask() {
    }

    /**
     * Ant method used to add a source-file location to the classpath.
     * @param inClasspath The source-file location to add.
     */
    public void setClasspath(Path inClasspath) {
        // Ant can call this setter more than once, so later paths are appended to the first one
        // rather than replacing it.
        if (classpath == null) {
            classpath = inClasspath;
        } else {
            classpath.append(inClasspath);
        }
    }

    /**
     * Sets the name of the java class used to execute the generator.
     * @param inValue The class name.
     */
    public void setClassName(String inValue) {
        className = inValue;
    }

    /**
     * Ant method used to get the path used to reference classpath settings.
     * @return org.apache.tools.ant.types.Path The classpath to use.
     */
    public Path createClasspath() {
        if (classpath == null) {
             // A nested classpath element may come before any classpath attribute, so the holder
             // path is created lazily and bound to the current project.
             classpath = new Path(project);
        }
        // Returns a new child path inside the shared classpath, so each nested element adds its
        // entries to the same path used by every generator run.
        return classpath.createPath();
    }

    /**
     * Sets the destination directory condition.  This is the directory where the files are written.
     * @param inValue The destination directory.
     */
    public void setDestinationDirectory(String inValue) {
        destinationDirectory = inValue;
    }

    /**
     * Sets the database properties file.
     * @param inValue The properties file.
     */
    public void setDbPropertiesFile(String inValue) {
        dbPropertiesFile = inValue;
    }

    /**
     * Creation of nested generatemodel task.
     */
    public static class GenerateModel {

        /**
        * The name of the table that will be used to generate the methods.
        */
        String tableName = null;

        /**
        * The name of the generated Database Object.
        */
        String className = null;

        /**
        * The primary key column.
        */
        String primaryKey = null;

        /**
         * Sets the table name.
         * @param inTableName The table name to set.
         */
        public void setTableName(String inTableName) {
            tableName = inTableName;
        }

        /**
         * Sets the class name.
         * @param inClassName The class name to set.
         */
        public void setClassName(String inClassName) {
            className = inClassName;
        }

        /**
         * Sets the primary key column.
         * @param inKey The primary key.
         */
        public void setPrimaryKey(String inKey) {
            primaryKey = inKey;
        }

    }

    /**
     * Creates a nested generatemodel element and adds it to the list of models to generate.
     * @return GenerateModel The nested element to set.
     */
    public GenerateModel createGenerateModel() {
       GenerateModel model = new GenerateModel();
       // Models are kept in the order their nested elements appear, and execute runs the generator
       // in that same order.
       generateModelList.add(model);
       return model;
    }

    /**
     * Kick-off task execution.
     *  Attributes checked:
     *      (1) dbpropertiesfile
     *      (2) classname
     *      (3) destinationdirectory
     */
    public void execute() throws BuildException {
        /**
         * Check required attributes.
         */
        if ((dbPropertiesFile == null) || (destinationDirectory == null) || (className == null)) {
            // All three attributes are required. Checking them before any run means a bad build
            // file fails before any file is generated.
            String errorMessage = "Error: You must specify the attributes " +
                                    "[dbpropertiesfile], [classname] and [destinationdirectory]!";
            throw new BuildException(errorMessage, location);
        }
        /**
         * Make sure at least one nested generatemodel element is specified.
         */
        if (generateModelList.size() == 0) {
            // An empty nested list would otherwise finish silently with nothing generated, so it
            // is treated as a build error.
            String errorMessage = "Error: You must include nested <generatemodel " +
                                    "tablename=\"tablename\" classname=\"classname\"> to generate!";
            throw new BuildException(errorMessage, location);
        }
        /**
         * Generate Database Objects.
         */
        for (int x = 0; x < generateModelList.size(); x++) {
            // A fresh java task is made for each model, so settings from one run never carry over
            // into the next.
            Java javaTask = (Java)project.createTask("java");
            javaTask.setClassname(className);
            javaTask.setFailonerror(true);
            // Without a classpath the java task uses its own default, and the generator class must
            // then be reachable from there.
            if (classpath != null) javaTask.setClasspath(classpath);
            GenerateModel currModel = (GenerateModel)generateModelList.get(x);
            // The arguments are positional and space separated: class name, destination directory,
            // table name, properties file, and then an optional primary key. For example, "User
            // C:/out tmuser app.properties userid". A value that contains a space is split into
            // extra arguments.
            String args = currModel.className + " " + destinationDirectory +
                        " " + currModel.tableName + " " + dbPropertiesFile;
            // The primary key is added last only when it is set, so the generator must accept
            // either four or five arguments.
            if (currModel.primaryKey != null) args += " " + currModel.primaryKey;
            javaTask.setArgs(args);
            try {
                javaTask.execute();
            } catch (BuildException e) {
                // Build exceptions are rethrown unchanged so Ant keeps their original message and
                // location. Any later models in the list are not run.
                throw e;
            } catch (Exception e) {
                // Other exceptions are printed here because the BuildException below carries only
                // the location and not the cause.
                e.printStackTrace();
                throw new BuildException(
                    "Model generation failed due to previous exception!",
                    location);
          }
       }
   }

}
