package com.ralrarex.dbconn;

import com.ralrarex.logging.Logger;
import com.ralrarex.model.AbstractModel;
import com.ralrarex.model.IModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class is the base implementation of IDBConnection.
 * All database vendor specific implementations should
 * subclass this class. This class contains all of the basic
 * database operations, such as opening a connection,
 * executing a query etc.
 * <br><br>
 * Simple queries can be done by using the executeQuery
 * methods. The database properties and whether or not to use
 * transactions are passed to the constructor of this class.
 * <br><br>
 * If transactions are not used, a new connection is opened
 * and closed in each call. If transactions are used, the
 * connection is opened with startTransaction and closed with
 * commitTransaction or rollbackTransaction.
 */
public abstract  class BaseConnection implements IDBConnection
{
    /**
     * This object is used to log debug information about
     * the operation of this class.
     */
    static final Logger logger = Logger.getLogger( com.ralrarex.dbconn.BaseConnection.class.getName() );

    /**
     * This object is the instance of the connection
     * that is currently opened. It will be null if
     * no connection was opened.
     */
    private Connection connection = null;

    /**
     * This is a flag to tell this class whether
     * it should use transactions on the database
     * table for all updates and inserts, as well
     * as for querys.
     */
    private boolean useTransactions = false;

    /**
     * This is an instance of the database properties that
     * were passed in to execute the query against.
     */
    private IDBProperties databaseProperties = null;

    /**
     * This is a mutex object used to synchronize
     * connections to the database in the case of
     * databases that don't support accessing the last insert_id
     * except through the newest connection, or the last connection that
     * inserted the row. For databases such as mysql that do 
     * not have this limitation, this mutex will not be used,
     * since more then one row insertion can occur.
     */
    private static volatile Long mutex = new Long(1);
    
    
    /**
     * This is the default constructor, it takes the database properties
     * and a flag telling whether or not to use transactions.
     * @param  inUseTransactions (this is a flag to tell this class whether
     *         it should use transactions on the database
     *         table for all updates and inserts, as well
     *         as for querys)
     * @param  inProperties The database properties to connect with. */
    BaseConnection( boolean inUseTransactions, IDBProperties inProperties )
    {
        this.useTransactions = inUseTransactions;
        this.databaseProperties = inProperties;
    }
    
    /**
     * This method will tell whether or not this 
     * connection is using transactions.
     */
    public boolean getUseTransactions()
    {
        return useTransactions;
    }
    
    /**
     * This method will start a new transaction on this
     * database if this connection was initialized to use
     * transactions. 
     */
    public void startTransaction() throws DBException
    {
        if ( useTransactions == false )
        {
            throw new DBException( "Error: This connection object was not initialized to use transactions." );
        }
        //An open transaction has already been started
        if ( connection != null )
        {
            // The connection field is the only marker of an open transaction. Opening again here
            // would overwrite the reference to the open transaction's connection.
            throw new DBException( "Error: A transaction has already been started with this connection." );
        }
        // openConnection turns auto-commit off and uses READ_COMMITTED when transactions are on.
        openConnection();
    }
    
    /**
     * This method will commit this transaction if using transactions.
     * @throws DBException 
     */
    public void commitTransaction() throws DBException
    {
        if ( useTransactions == false )
        {
            throw new DBException( "Error: This connection object was not initialized to use transactions." );
        }
        
        // closeConnection sets the field to null, so a second commit or rollback of the same
        // transaction fails here.
        if ( connection == null )
        {
            throw new DBException( "Error: This transaction has either already been committed or was never started." );
        }
        
        try
        {
            logger.debug( "Commiting transaction..." );
            // Commit comes before close. If commit throws, closeConnection is skipped and the
            // connection field stays set, so rollbackTransaction can still be called.
            connection.commit();
            closeConnection();
        }
        //Simply rethrow DBException types
        catch (DBException e) 
        {
            // A DBException from closeConnection is passed through unchanged so it is not wrapped
            // twice.
            throw e;
        }
        catch ( Throwable e )
        {
            // Catching Throwable also wraps Errors and unchecked exceptions into DBException.
            throw new DBException( "Error: Was unable to commit this connection.", e );
        }        
    }
    
    /**
     * This method will rollback this transaction if this connection is using transactions.
     * @throws DBException 
     */
    public void rollbackTransaction() throws DBException
    {
        if ( useTransactions == false )
        {
            throw new DBException( "Error: This connection object was not initialized to use transactions." );
        }
        
        if ( connection == null )
        {
            throw new DBException( "Error: This transaction has either already been committed or was never started." );
        }
        
        try
        {
            logger.debug( "Rolling back transaction" );
            // The order is the same as in commit. A failed rollback leaves the connection field
            // set.
            connection.rollback();
            closeConnection();
        }
        //Simply rethrow DBException types
        catch (DBException e) 
        {
            throw e;
        }
        catch ( Throwable e )
        {
            throw new DBException( "Error: Was unable to rollback this connection.", e );
        }                
    }
    
    /**
     * This method will take a model and construct a 
     * count select sql statement and execute it.
     * @param inModel
     * @return
     */
    public int executeSelectCount( IModel inModel ) throws DBException
    {
        StringBuffer selectStatement = new StringBuffer();
        selectStatement.append( inModel.getSelectCountSQL() );

        //Execute the query
        Vector results = executeQuery( selectStatement.toString() );
        
        //Since count returns a single value we should only
        //get one row
        if ( results.size() != 1 )
            return 0;
        
        // Zero or several rows have already returned 0 above, so exactly one row reaches here. The
        // key lookup is an exact, case-sensitive match on the column label, so the count SQL must
        // label its column "count".
        Map currentRow = (Map) results.elementAt( 0 );
        
        //Pull out the count value
        Object rowCount = currentRow.get( "count" );

        // The conversion applied by executeQuery(String) can yield either Integer or Long. Any
        // other type ends in a DBException.
        if ( rowCount instanceof Integer )
        {
            Integer count = (Integer) rowCount;
            return count.intValue();
        }
        else if ( rowCount instanceof Long )
        {
            Long count = (Long) rowCount;
            return (int) count.longValue();
        }
        else
            throw new DBException( "The object returned of type: " + rowCount.getClass().getName() + " could not be handled." );
    }
        
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain HashMap objects
     * which have the column name mapping to the data field value of that row.
     * For example if the query returns 3 rows with one row column, there will
     * be a vector of three, with each vector containing a HashMap with
     * one key mapping to one value.
     * @param inStatement
     */
    public Vector executeQuery( String inStatement ) throws DBException
    {
        // The public String overloads all convert types. The model overloads pass false, so models
        // receive the raw JDBC objects in populateFromHashMap.
        return executeQuery( inStatement, NO_ROW_LIMIT, 0, true );
    }

    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain HashMap objects
     * which have the column name mapping to the data field value of that row.
     * For example if the query returns 3 rows with one row column, there will
     * be a vector of three, with each vector containing a HashMap with
     * one key mapping to one value.
     * @param inStatement
     * @param rowLimit The maximum number of rows to return
     */
    public Vector executeQuery( String inStatement, int rowLimit ) throws DBException
    {
        return executeQuery( inStatement, rowLimit, 0, true );
    }
    
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain HashMap objects
     * which have the column name mapping to the data field value of that row.
     * For example if the query returns 3 rows with one row column, there will
     * be a vector of three, with each vector containing a HashMap with
     * one key mapping to one value.
     * @param inStatement
     * @param rowLimit The maximum number of rows to return
     * @param offset The row number to start at.
     */
    public Vector executeQuery( String inStatement, int rowLimit, int offset ) throws DBException
    {
        return executeQuery( inStatement, rowLimit, offset, true );
    }
    
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain HashMap objects
     * which have the column name mapping to the data field value of that row.
     * For example if the query returns 3 rows with one row column, there will
     * be a vector of three, with each vector containing a HashMap with
     * one key mapping to one value.
     * @param inStatement
     * @param rowLimit The maximum number of rows to return
     * @param offset The row number to start at.
     * @param doTypeConversion This flag tells whether or not to
     *        do automatic data type conversion on the returned 
     *        java.sql types.        
     */
    private synchronized Vector executeQuery( String inStatement, int rowLimit, int offset, boolean doTypeConversion ) throws DBException
    {
        // This method is synchronized on the instance because every call shares the one connection
        // field. executeStatement and executeInsert take the same lock. The model-building
        // overloads are not synchronized themselves but reach the database only through here.
        Statement statement = null;
        ResultSet resultSet = null;
        Vector resultList = new Vector();
        ResultSetMetaData metaData = null;
        long currentTime = System.currentTimeMillis();
        
        try
        {
            // In transaction mode the connection must already come from startTransaction.
            // isClosed() also catches a connection that was closed underneath this object. An
            // SQLException thrown by isClosed() is wrapped by the catch below.
            if ( useTransactions && ( connection == null || connection.isClosed() ) )
                throw new DBException( "Error: This connection was initialized to use transactions but startTransaction() has not been called.");
            
            // Without transactions every call opens its own connection, and the finally block
            // closes it again.
            if ( useTransactions == false )
                openConnection();
            
            //Check if we are limiting the size of the number
            //of returned rows.
            if ( offset < 0 )
                offset = 0;
            
            // A negative offset has already been clamped to 0. With rowLimit 10 and offset 20 this
            // appends " LIMIT 20,10", the MySQL offset,count form, which returns rows 21 to 30.
            // The offset is dropped entirely when there is no row limit. The clause goes at the
            // very end of the statement, so the statement must accept a trailing LIMIT.
            if ( rowLimit != NO_ROW_LIMIT )
            {
                inStatement = inStatement + " LIMIT " + offset + ","  + rowLimit;
            }
            
            //Create the statement
            statement = connection.createStatement();
                            
            //Force escape parsing to false, 
            //we will let the calling class defin
            // what methods should be used for escape parsing
            statement.setEscapeProcessing( false );
            
            //Execute the query
            resultSet = statement.executeQuery( inStatement );
            
            //Get the meta data from the result set
            metaData = resultSet.getMetaData(); 

            // A query with no rows returns an empty Vector.
            while ( resultSet.next() )
            {
                //Create a HashMap to hold the
                //information about the row
                HashMap currentRow = new HashMap();

                //Loop throuh the columns and
                //pull out the information
                for ( int x = 0; x < metaData.getColumnCount(); x++ )
                {
                    //Grab the data from the result set
                    Object fieldValue = resultSet.getObject( x + 1 );

                    if ( doTypeConversion )
                        fieldValue = AbstractModel.mapDataObjectToJavaObject( fieldValue, "" );
                    
                    // Columns are keyed by label, so an alias wins over the column name. Two
                    // columns with the same label keep only the later value. JDBC column indexes
                    // start at 1, hence x + 1.
                    currentRow.put( metaData.getColumnLabel ( x + 1 ), fieldValue );
                }

                //Put the row into the vector
                resultList.add( currentRow );
            }
            
            // The measured time includes opening the connection and building the row maps.
            logger.debug( "Executed statement[" + inStatement + "] in :" + ( System.currentTimeMillis() - currentTime ) + "ms" );
            
            return resultList;
        }
        //Simply rethrow DataBaseLayer exceptions
        catch ( DBException e )
        {
            throw e;
        }
        catch ( Exception e )
        {
            // The statement text goes into the message so the failing SQL shows in the exception.
            throw new DBException( "Could not execute the query: " + inStatement, e );
        }
        catch ( Throwable e )
        {
            throw new DBException( "Could not execute the query: " + inStatement, e );
        }
        finally
        {
            // Each close has its own try so that a failure closing one resource cannot skip the
            // others. Close errors are dropped so they neither replace the returned rows nor hide
            // the exception already in flight. The order is result set, then statement, then
            // connection.
            try
            {
                //Close the resultset
                if ( resultSet != null )
                    resultSet.close();
            }
            catch ( Throwable e )
            {
            }
            try
            {
                //Close the statment
                if ( statement != null )
                    statement.close();
            }
            catch ( Throwable e )
            {
            }
            // In transaction mode the connection stays open for a later commitTransaction or
            // rollbackTransaction.
            try
            {
                //Close the connection
                if ( useTransactions == false )
                    closeConnection();
            }
            catch ( Throwable e )
            {
            }           
        }
    }
    
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain model objects
     * which are filled in from the result set.
     * @param model The model object which will hold the database information.
     */
    public Vector executeQuery( IModel model ) throws DBException
    {
        return executeQuery( model, NO_ROW_LIMIT, 0 );
    }
    
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain model objects
     * which are filled in from the result set.
     * @param model The model object which will hold the database information.
     * @param rowLimit The maximum number of rows to return
     */
    public Vector executeQuery( IModel model, int rowLimit ) throws DBException
    {
        return executeQuery( model, rowLimit, 0 );
    }
    
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain model objects
     * which are filled in from the result set.
     * @param model The model object which will hold the database information.
     * @param rowLimit The maximum number of rows to return
     * @param offset The row number to start at.
     */
    public Vector executeQuery( IModel model, int rowLimit, int offset ) throws DBException
    {
        //This vector will store the filled in model objects
        //resulting from the query
        Vector modelList = new Vector();
        
        try
        {
            //Get the sql select statement
            String selectStatement = model.getSelectSQL();
            
            //Get the results as a hashmap vector
            Vector results = executeQuery( selectStatement, rowLimit, offset, false );
            
            //Go through the results and create the model objects
            for ( int x = 0; x < results.size(); x++ )
            {
                //Create the current model instance which will be used
                IModel currModel = (IModel) model.getClass().newInstance();
                // Each row gets a fresh instance of the model's runtime class, made through its
                // no-argument constructor. The passed model only supplies the SQL and the class
                // and is never filled itself.
                HashMap currRow = (HashMap) results.elementAt( x );
                
                //Populate the model from the row
                currModel.populateFromHashMap( currRow, true );
                
                //Call the wasSelectedFromDb method to allow the model
                //to do its processing
                currModel.wasSelectedFromDatabase( this );

                //Add it to the list to be returned
                modelList.add( currModel );
            }
            //Return the model list
            return modelList;
        }
        catch (InstantiationException e) 
        {
            // Thrown when the class is abstract or has no usable no-argument constructor.
            throw new DBException( "Error: Could not instantiate a new instance of the specified model object.", e );
        }
        catch (IllegalAccessException e) 
        {
            // Thrown when the no-argument constructor is not accessible.
            throw new DBException( "Error: Could not instantiate a new instance of the specified model object.", e );
        }
    }
    
    /**
     * This method will open a new database connection, execute the query
     * and close the connection. The vector will contain model objects
     * which are filled in from the result set.
     * @param selectStatement The select sql query.
     * @param templateModel A template model object which
     *        will be used to instantiate new instances
     *        from each row returned.
     */
    public Vector executeQuery( String selectStatement, IModel templateModel ) throws DBException
    {
        return executeQuery( selectStatement, templateModel, NO_ROW_LIMIT, 0 );
    }
    
    /**
     * This method will execute the select query and return a vector
     * of model objects filled in from the result set.
     * @param selectStatement The select sql query.
     * @param templateModel A template model object which
      *        will be used to instantiate new instances
     *        from each row returned.
     * @param rowLimit The maximum number of rows to return
     */
    public Vector executeQuery( String selectStatement, IModel templateModel, int rowLimit ) throws DBException
    {
        return executeQuery( selectStatement, templateModel, rowLimit, 0 );
    }
    
    /**
     * This method will execute the select query and return a vector
     * of model objects filled in from the result set.
     * @param selectStatement The select sql query.
     * @param templateModel A template model object which
      *        will be used to instantiate new instances
     *        from each row returned.
     * @param rowLimit The maximum number of rows to return
     * @param offset The row number to start at.
     */
    public Vector executeQuery( String selectStatement, IModel templateModel, int rowLimit, int offset ) throws DBException
    {
        // This timing covers the query, the connection handling and the model building.
        long currentTime = System.currentTimeMillis();
        //Create a vector to hold the created model objects
        Vector retModels = new Vector();
        //Execute the query to get the results
        Vector selectResults = executeQuery( selectStatement,  rowLimit, offset, false );
         
        //Loop through all of the found result rows and
        //instantiate new objects for each row.
        for ( int x = 0; x < selectResults.size(); x++ )
        {
            //Get the hashmap which holds the row information
            HashMap currRow = (HashMap) selectResults.elementAt( x );

            //Create a new model class
            IModel newModel = null;
            try
            {
                 // Catching Exception wraps any failure of creating the instance into DBException,
                 // naming the class.
                 newModel = (IModel) templateModel.getClass().newInstance();
            }
            catch (Exception e) 
            {
                throw new DBException( "Could not instantiate a new model class: " + templateModel.getClass().getName(), e );
            }
            //Populate the model from the database row
            newModel.populateFromHashMap( currRow, true );
            //Call the wasSelectedFromDatabase method after the model
            //has been populated. That will allow the model to do
            //any processing necessary after is was selected
            //from the database
            newModel.wasSelectedFromDatabase( this );
            //Add the model object to the vector of
            //model objects to be returned.
            retModels.add ( newModel );
        }
        long newTime = System.currentTimeMillis();
        logger.debug( "Query took: " + ( newTime - currentTime ) + "ms" );
        
        //Return the vector of created model objects
        return retModels;
    }

    /**
     * This method will execute an insert/update/delete datastatement. This method
     * does not allow for select statements since it simply executes an update
     * of the data. This method returns the number of rows that were changed
     * in the database.
     * @param inStatement The update/delete/update sql statement to execute.
     * @return This methid returns the number of rows that were updated
     */
    public synchronized int executeStatement( String inStatement ) throws DBException
    {
        Statement statement = null;
        ResultSet resultSet = null;
        int numUpdatedRows = 0;
        
        try
        {
            // The same transaction precondition as in the query path applies here.
            if ( useTransactions && ( connection == null || connection.isClosed() ) )
                throw new DBException( "Error: This connection was initialized to use transactions but startTransaction() has not been called.");
            
            if ( useTransactions == false )
                openConnection();
            
            //Create the statement
            statement = connection.createStatement();
            
            //Force escape parsing to false, 
            //we will let the calling class defin
            // what methods should be used for escape parsing
            statement.setEscapeProcessing( false );
            
            //Execute the update and store the number of rows
            //being updated.
            logger.debug( "Executing update: [" + inStatement + "]" );
            // executeUpdate returns the driver's affected row count.
            numUpdatedRows = statement.executeUpdate( inStatement );

            return numUpdatedRows;
        }
        //Simply rethrow DataBaseLayer exceptions
        catch ( DBException e )
        {
            throw e;
        }
        catch ( Throwable e )
        {
            throw new DBException( "Could not execute the query: " + inStatement, e );
        }
        finally
        {
            try
            {
                //Close the resultset
                if ( resultSet != null )
                    resultSet.close();
            }
            catch ( Throwable e )
            {
            }
            try
            {
                //Close the statment
                if ( statement != null )
                    statement.close();
            }
            catch ( Throwable e )
            {
            }
            try
            {
                //Close the connection
                if ( useTransactions == false )
                    closeConnection();
            }
            catch ( Throwable e )
            {
            }           
        }
    }
    

    /**
     * This method will execute a deletion using the specified
     * model. The delete statement is gotten from the model object
     * using the getDeleteMultipleSQL method of IModel.
     * @param modelObject The model object to get the sql criteria from.
     * @return The number of rows that were deleted.
     */
    public int executeDeleteMultiple( IModel modelObject ) throws DBException
    {
        // The value returned is the driver's update count for the delete.
        String deleteSQL = modelObject.getDeleteMultipleSQL();
        return executeStatement( deleteSQL );
    }
    
    /**
     * This method will execute a deletion using the specified
     * model. The delete criteria is gotten from the model object
     * using the getDeleteSQL method of IModel. An example
     * delete criteria is: id = 7.  The primary key value must be set 
     * correctly as well.
     * @param modelObject The model object to get the sql criteria from.
     */
    public void executeDelete( IModel modelObject ) throws DBException
    {
        // The affected row count is discarded, so deleting zero rows is not an error.
        String deleteSQL = modelObject.getDeleteSQL();
        executeStatement( deleteSQL );
    }    
    
    /**
     * This method will execute a select SQL operation using the
     * the specified model object. The select query is gotten
     * from the model object using the IModel.getSelectSQL method.
     * The results vector obtained from the executeQuery(s) method
     * must have a size of exactly 1, if it does not this method 
     * throws a DBException. The correct HashMap row data is passed
     * on to the IModel.populateFromHashMap method.
     * @param modelObject The model object to select and populate.
     */
    public void executeSelect( IModel modelObject ) throws DBException
    {
        String selectSQL = modelObject.getSelectSQL();
        // Type conversion is off so the model maps the raw values itself. There is no row limit,
        // so every matching row is fetched before the count is checked.
        Vector resultList = executeQuery( selectSQL, NO_ROW_LIMIT, 0, false );
        if ( resultList.size() == 0 )
            throw new DBException( "Error: No rows were returned from the database with the statement: " + selectSQL + "." );
        else if ( resultList.size() > 1 )
            throw new DBException( "Error: More then one row was selected with the query: " + selectSQL + "." );

        // The order is fixed: populate, then wasSelectedFromDatabase, then attach this connection.
        // The connection is attached only after a single row was found.
        modelObject.populateFromHashMap( (HashMap) resultList.elementAt( 0 ), true );
        modelObject.wasSelectedFromDatabase( this );
        //Once this model was executed with it, add it so it can be used
        //for operations like locking, inserting and updating.
        modelObject.setDatabaseConnection( this );        
    }

    /**
     * This method will execute a model update that is gotten
     * from the getUpdateSQL method of the IModel. It first checks
     * if the model validates correctly. If more then one row
     * was updated a DBException is thrown.
     */
    public void executeUpdate( IModel modelObject ) throws DBException
    {
        //First we must make sure this model data validates, if it doesn't
        //we throw an exception.
        if ( modelObject.hasValidationErrors() )
        {
            // Each entry is appended as one tab-indented line using the entry's toString.
            String errorMessage = "Error: The specified model object has validation errors:\n";
            //If the model has validation errors throw a DBException
            Map validationErrorList = modelObject.getValidationErrorList();
            //Loop through and get the errors
            Set validationSet = validationErrorList.entrySet();
            Iterator validationIter = validationSet.iterator();
            while ( validationIter.hasNext() )
            {
                errorMessage = errorMessage + "\t" + validationIter.next() + "\n";
            }

            // This check runs before any connection is opened, so no SQL has been executed when
            // validation fails.
            throw new DBException( errorMessage );
        }        
        //Get the update statement from the model
        String updateSQL = modelObject.getUpdateSQL();
        //Now execute the statement
        int rowsUpdated = executeStatement( updateSQL );

        // Zero updated rows is accepted here. More than one throws, but only after the statement
        // has run. Without transactions the connection is in auto-commit, so those rows are
        // already committed when the exception is raised.
        if ( rowsUpdated > 1 )
            throw new DBException( "Error: More then one row was updated with the query: " + updateSQL + "." );   
        
        //Finally, the connection is set on the model
        modelObject.setDatabaseConnection( this );
    }

    /**
     * This method will insert the specified model object
     * into the database. The insert statement is gotten
     * from the IModel.getInsertSQL method. 
     */
    public synchronized void executeInsert( IModel modelObject ) throws DBException
    {
        //First we must make sure this model data validates, if it doesn't
        //we throw an exception.
        if ( modelObject.hasValidationErrors() )
        {
            // As in executeUpdate, a model with validation errors never reaches the database.
            String errorMessage = "Error: The specified model object has validation errors:\n";
            //If the model has validation errors throw a DBException
            Map validationErrorList = modelObject.getValidationErrorList();
            //Loop through and get the errors
            Set validationSet = validationErrorList.entrySet();
            Iterator validationIter = validationSet.iterator();
            while ( validationIter.hasNext() )
            {
                errorMessage = errorMessage + "\t" + validationIter.next() + "\n";
            }

            throw new DBException( errorMessage );
        } 
       
        // The primary keys are cleared before the insert SQL is built. After the insert they are
        // filled from the value the database reports back.
        modelObject.clearPrimaryKeys();
        //Get the insert statement from the model
        String insertSQL = modelObject.getInsertSQL();
        
        Statement statement = null;
        ResultSet resultSet = null;
        int numUpdatedRows = 0;

        // Only the first entry is used for the max() query. A model taking the no-last-row-id path
        // therefore needs at least one primary key.
        String[] primaryKeyList = modelObject.getPrimaryKeyList();
        String lastRowIDQuery = null;
        
        try
        {
            if ( useTransactions && ( connection == null || connection.isClosed() ) )
                throw new DBException( "Error: This connection was initialized to use transactions but startTransaction() has not been called.");
            
            if ( useTransactions == false )
                openConnection();
            
            //Execute the update and store the number of rows
            //being updated.
            Object fieldValue = null;

            // Without last-row-id support, the new key is read with "select max(<first key>) from
            // <table>". For key "id" on table "users" that is "select max(id) from users". The
            // insert runs while holding the static mutex, which is one object shared by every
            // instance of this class, so inserts on this path are serialized across instances.
            if ( databaseProperties.getSupportsLastRowID() == false )
            {
                synchronized (mutex)
                {
                    //Create the statement
                    statement = connection.createStatement();
                    
                    //Force escape parsing to false, 
                    //we will let the calling class defin
                    // what methods should be used for escape parsing
                    statement.setEscapeProcessing( false );

                    logger.debug( "Executing insert: [" + insertSQL + "]" );
                    numUpdatedRows = statement.executeUpdate( insertSQL );
                    lastRowIDQuery = "select max(" + primaryKeyList[0] + ") from " + modelObject.getTableName();
                }
            }
            else
            {
                // The method already holds this instance's lock, so this re-entry always succeeds.
                // last_insert_id() reports the value generated on the same connection, which is
                // why it is read through the same statement right after the insert.
                synchronized( this )
                {
                    //Create the statement
                    statement = connection.createStatement();
                    
                    //Force escape parsing to false, 
                    //we will let the calling class defin
                    // what methods should be used for escape parsing
                    statement.setEscapeProcessing( false );

                    logger.debug( "Executing insert: [" + insertSQL + "]" );
                    numUpdatedRows = statement.executeUpdate( insertSQL );
                    lastRowIDQuery = "select last_insert_id()";
                }
            }
            
            logger.debug( "Executing query: " + lastRowIDQuery );
            //Execute the query
            resultSet = statement.executeQuery( lastRowIDQuery );
            // An empty result for the id query is treated as a failed insert lookup.
            if ( resultSet.next() )
            {
                //Grab the data from the result set
                fieldValue = resultSet.getObject( 1 );
                // Unlike the select paths of executeInsert's callers, the id is type-converted
                // before it is put on the model.
                fieldValue = AbstractModel.mapDataObjectToJavaObject( fieldValue, "" );
            }
            else
            {
                // The insert itself has already run at this point. Without transactions it is
                // already committed.
                throw new DBException( "Could not get the row id from the query: " + lastRowIDQuery );
            }
            //Put the new row id into every primary key of the model
            HashMap tempMap = new HashMap();
            // The single fetched id is put under every primary key name. With keys "id" and "ref"
            // and a fetched value of 42, both are populated with 42.
            for ( int x = 0; x < primaryKeyList.length; x++ )
            {
                tempMap.put( primaryKeyList[x], fieldValue );
            }
            modelObject.populateFromHashMap( tempMap, true );
            
        }
        //Simply rethrow DataBaseLayer exceptions
        catch ( DBException e )
        {
            throw e;
        }
        catch ( Throwable e )
        {
            throw new DBException( "Could not execute the query: " + insertSQL, e );
        }
        finally
        {
            try
            {
                //Close the resultset
                if ( resultSet != null )
                    resultSet.close();
            }
            catch ( Throwable e )
            {
            }
            try
            {
                //Close the statment
                if ( statement != null )
                    statement.close();
            }
            catch ( Throwable e )
            {
            } 
            try
            {
                //Close the connection
                if ( useTransactions == false )
                    closeConnection();
            }
            catch ( Throwable e )
            {
            }
        }
        
        // This is reached only when the insert and the key lookup both succeeded, since every
        // failure above throws.
        modelObject.setDatabaseConnection( this );
     }

    /**
     * This method will open a new connection 
     * to the database using the database
     * properties.
     *
     */
    private void openConnection() throws DBException
    {
        connection = getConnection();
            
        try
        {
            // With auto-commit off, nothing is written until commitTransaction. With it on, each
            // statement commits by itself.
            if ( useTransactions )
            {
                //Set the auto commit flag to false so that
                //we can do commits and rollbacks
                connection.setAutoCommit( false );
                //Set the transaction type for the standard
                //of transactions
                connection.setTransactionIsolation( Connection.TRANSACTION_READ_COMMITTED );
            }
            else
                //Set the autocomit level
                connection.setAutoCommit( true );
        }
        catch ( SQLException e )
        {
            // A failure setting auto-commit or isolation is reported as a connection error.
            throw new DBException( "An unexpected error occurred while getting a connection.", e );
        }
    }
    
    /**
     * This method closes the current connection
     * and sets the member data reference to null;
     * @throws DBException 
     */
    private void closeConnection() throws DBException
    {
        // If the subclass close throws, the next line is skipped and the field keeps its
        // reference.
        closeConnection( connection );
        connection = null;
    }
    
    /**
     * This method will return a connection to the database, 
     * the returned connection will be closed through
     * the closeConnection method.
     * @throws DBException 
     */
    protected abstract Connection getConnection() throws DBException;
    
    /**
     * This method will close the specified connection.
     * @throws DBException 
     */    
    protected abstract void closeConnection( Connection inConnection ) throws DBException;
}
