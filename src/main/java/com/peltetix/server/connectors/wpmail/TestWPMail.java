/*
 * Runs a manual test that starts the mail client application and leaves it running. main starts an
 * ApplicationImpl, opens the document repository (the first argument or a built-in folder path),
 * sets the system status, and then sleeps forever so the process stays alive. MyCallback is a
 * Callback that prints every progress report and keeps the document ids from query updates. Its
 * terminal callbacks set a done flag and its pause callback sets a paused flag, and both wake
 * threads blocked in waitUntilDone or waitUntilPause. All flag changes and waits go through the
 * callback's own monitor.
 */
package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;

import java.util.Vector;

import st.ata.mc.appl.Account;
import st.ata.mc.appl.Callback;
import st.ata.mc.appl.Operation;
import st.ata.mc.applimpl.ApplicationImpl;
import st.ata.mc.error.MailClientException;
import st.ata.util.AList;

public class TestWPMail
{
    private static final Logger logger = Logger.getLogger(TestWPMail.class.getName());

    public void test() throws Exception
    {
        logger.debug("Initializing...");
    }


    public static void main(String args[])
    {
        try
        {
            logger.debug("Initializing...");
            ApplicationImpl mApp = new ApplicationImpl();
            logger.debug("Created the application...");
            // startup runs before openRepository, which then gets the folder chosen on the line
            // above.
            mApp.startup();
            // The repository folder: the first argument, by default the client's Windows folder
        	String store = args.length > 0 ? args[0] : "C:\\Documents and Settings\\Jordan Avery\\Application Data\\Corel\\WordPerfect MAIL";
            mApp.openRepository(store);
            mApp.setSystemStatus(1);
            logger.debug("Got the document store...");
            System.out.println("Waiting...");
            // This endless 10-second sleep loop keeps main alive while the started application
            // works. The process leaves it only if an exception reaches the catch below.
            while(1 == 1)
            {
                Thread.sleep(10000);
            }
	}
	catch (Exception e)
	{
	    logger.debug(e);
            logger.debug("Error message: " + e.getMessage());
	    e.printStackTrace();
	}
    }

    /**
     * Callback that prints each report to standard output and lets another thread block until an
     * operation pauses or ends.
     */
    static class MyCallback implements Callback
    {
	/**
	 * Holds every document id passed as added to updateQueryResults, in arrival order. getDocids
	 * copies it into an array.
	 */
	protected Vector mVector = new Vector();

    	public String[] getDocids()
    	{
	       return (String [])mVector.toArray(new String[mVector.size()]);
    	}

	public void newOperation (Operation op)
	{

	    System.out.println("New operation: " +
							op.getType() +
							" Context: " +
							op.getContext() +
							" Data: " +
							op.getClientData());
	}

	/**
	 * done, cancelled, failed, authenticationFailed and error all set mDone and call notify. They
	 * are synchronized because notify needs this object's monitor, the same one held by
	 * waitUntilDone and waitUntilPause.
	 */
	public synchronized void done (Operation op)
	{

	    System.out.println("Done.");
	    mDone = true;
			notify();
	}

	public synchronized void cancelled (Operation op)
	{

	    System.out.println("Cancelled.");
	    mDone = true;
	notify();
	}

	public synchronized void failed (Operation op, String msg)
	{

	    System.out.println("Failed: " + msg + ".");
	    mDone = true;
	notify();
	}

	public synchronized void authenticationFailed (Operation op, String type)
	{

	    System.out.println("Authntication Failed: " + type + ".");
	    mDone = true;
	notify();
	}

	public synchronized void error (Operation op, MailClientException e)
	{

	    System.out.println("Error: " + e.getDetailsString() + ".");
	    mDone = true;
	notify();
	}

	public void reportMinorError (Operation op, String msg)
	{

	    System.out.println("Minor Error: " + msg);
	}

	public void reportMajorStep (Operation op, String name)
	{

	    System.out.println("Major step: " + name);
	}

	/**
	 * Unit names from the last five-argument reportMajorStep. reportMinorStep reads its values at
	 * the same indices.
	 */
	private String [] mUnits;

	public void reportMajorStep (Operation op,
																 String name,
																 String [] units,
																 int [] mins,
																 int [] maxes)
	{

	    System.out.println("Major step: " + name);
	    if (units == null || units.length == 0)
		return;

	    // A copy is kept, so later changes to the caller's array do not change the names printed
	    // by reportMinorStep.
	    mUnits = units.clone();

	    System.out.println("Expecting");
	    for (int i=0; i<units.length; i++)
		System.out.println(units[i] + "\t" + mins[i] + "-" + maxes[i]);
	}

	/**
	 * The values array must have at least as many entries as the unit names stored by the last
	 * five-argument reportMajorStep.
	 */
	public void reportMinorStep (Operation op, int [] values)
	{

	    System.out.println("Minor step: ");
	    for (int i=0; i<mUnits.length; i++)
		System.out.println(mUnits[i] + "\t" + values[i]);
	}

	public void reportQueryCount (Operation op,
											String []docids,
											int [] counts)
	{
	}

	public void resetQueryCount (Operation op,
																String [] docids)
	{
	}

	public void reportDuplicateCount(Operation operation, int count)
	{
	}

	public void reportSaveDocID(Operation operation, String direction, String docID)
	{
	}

	public void updateQueryResults (Operation op,
													String [] docs_adding,
													String [] docs_removing)
	{

	    // Only added ids go into mVector. Removed ids are printed but stay in the vector, so
	    // getDocids returns every id ever added, including repeats.
	    for (int i=0; i<docs_adding.length; i++)
        {
		System.out.println("Adding: " + docs_adding[i]);
                mVector.add(docs_adding[i]);
        }

	    for (int j=0; j<docs_removing.length; j++)
		System.out.println("Removing " + docs_removing[j]);
	}

	private boolean mDone = false;
	private boolean mPaused = false;

	/**
	 * Sets only mPaused, so waitUntilPause returns but waitUntilDone keeps waiting.
	 */
	public synchronized void reportPause (Operation op)
	{

	    System.out.println("Paused.");
	    mPaused = true;
	notify();
	}

	public void reportAccountConflict (Operation op,
																						Account fromAction,
																						Account onMail)
	{

	    return;
	}

	public AList interact (Operation op, AList context)
	{

	    return context;
	}

	public synchronized void waitUntilPause (Operation op)
				throws InterruptedException
	{

	    // The loop re-checks the flags after each wakeup and returns at once if either is already
	    // set. mPaused is never cleared here, so after the first pause every later call returns
	    // immediately.
	    while (! (mDone || mPaused))
		   wait();
	}

	public synchronized void waitUntilDone (Operation op)
				throws InterruptedException
	{

	    while (! mDone)
		   wait();
	}

      public void reportBusyInfo(Operation operation, long busyUntil, int[] availStatus, int[] timerPercentage, int[] callbackIntervals, boolean[] alwaysResponsive)
      {
      }

  }
}
