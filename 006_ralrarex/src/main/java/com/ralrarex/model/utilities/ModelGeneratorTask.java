/*
 * Ant task that runs one configured Java main class once for each nested generatemodel element,
 * passing it the model class name, destination directory, table name and database properties file
 * as command-line arguments. Ant calls the setters for attributes and the create methods for
 * nested elements before execute. execute checks the required values, then launches one java task
 * per element in declaration order and stops at the first failure.
 */
package com.ralrarex.model.utilities;

import java.util.LinkedList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Java;
import org.apache.tools.ant.types.Path;

public class ModelGeneratorTask extends Task
{
   /**
    * Collects every classpath given by attribute or nested element; setClasspath and
    * createClasspath both add to this one Path.
    */
   private Path classpath = null;
   private String destinationDirectory = null;
   private String dbPropertiesFile = null;
   private List generateModelList = new LinkedList();
   private String className = null;
   
   public void setClasspath(Path path)
   {
      // The first Path given becomes the root itself, and later ones are appended to it.
      if (classpath == null) classpath = path;
      else classpath.append(path);
   }
   
   public void setClassName(String inValue)
   {
      this.className = inValue;
   }
   
   public Path createClasspath()
   {
      // Builds the root from the inherited Ant project on first use, then hands Ant a new child
      // Path to fill.
      if (classpath == null) classpath = new Path(project);
      return classpath.createPath();
   }
   
   public void setDestinationDirectory(String inValue)
   {
      destinationDirectory = inValue;
   }
   
   public void setDbPropertiesFile(String inValue)
   {
      dbPropertiesFile = inValue;
   }
   
   public static class GenerateModel
   {
      String tableName;
      String className;
      
      public void setTableName(String inTableName)
      {
         tableName = inTableName;
      }
      
      public void setClassName(String inClassName)
      {
         className = inClassName;
      }
   }
   
   public GenerateModel createGenerateModel()
   {
      GenerateModel model = new GenerateModel();
      // Elements are kept in declaration order, and execute runs them in that order.
      generateModelList.add(model);
      
      return model;
   }
   
   public void execute()
      throws BuildException
   {
      // All three attributes are required, and the message uses Ant's lowercase attribute names.
      if (dbPropertiesFile == null || destinationDirectory == null || className == null){
         String errorMessage = "Error: You must specify the attributes [dbpropertiesfile], [classname] and [destinationdirectory]!";
         throw new BuildException(errorMessage, location);
      }
      
      if (generateModelList.size() == 0)
      {
         String errorMessage = "Error: You must include nested <generatemodel tablename=\"tablename\" classname=\"classname\"> to generate!";
         throw new BuildException(errorMessage, location);
      }
      
      for (int x=0; x<generateModelList.size(); x++)
      {
         // A new java task for each model keeps each run's arguments separate from the others.
         Java javaTask = (Java)project.createTask("java");
         javaTask.setClassname(className);
         // With failonerror set, a nonzero exit from the generator raises a BuildException and
         // ends the loop.
         javaTask.setFailonerror(true);
         
         if (classpath != null) javaTask.setClasspath(classpath);
         GenerateModel currModel = (GenerateModel)generateModelList.get(x);
         
         StringBuffer tempBuff = new StringBuffer();
         // Values are joined with single spaces, e.g. "Customer gen/src CUSTOMER db.properties".
         // setArgs splits on whitespace, so a value that contains a space arrives as two
         // arguments.
         String args = tempBuff.append(currModel.className).append(" ").append(destinationDirectory).append(" ").append(currModel.tableName).append(" ").append(dbPropertiesFile).toString();
      
         javaTask.setArgs(args);
         try {
            javaTask.execute();         
         }
         catch (org.apache.tools.ant.BuildException be)
         {
            // Rethrown unchanged so Ant failures keep their own message and location instead of
            // being wrapped below.
            throw be;
         }         
         catch (Exception e)
         {
            // Any other exception is printed, then replaced by a BuildException tied to this
            // task's location.
            e.printStackTrace();
            throw new BuildException("Model generation failed due to previous exception!", location);
         }
      }
   }
}
