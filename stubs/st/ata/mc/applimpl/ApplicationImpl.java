package st.ata.mc.applimpl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import st.ata.mc.appl.DocumentStore;

/**
 * Stand-in for the WPMail mail client application (st.ata.mc.applimpl.ApplicationImpl). Opening a
 * repository folder makes its address-book and calendar lists (addressbooks.csx, calendars.csx)
 * when missing, creates an in-memory document store over it and runs the client's document-store
 * hook: the static processHook(DocumentStore) of the class named by the system property
 * "wpmail.hook" (default the connector's RemoteServer).
 */
public class ApplicationImpl
{
    private DocumentStore documentStore = null;
    private int systemStatus = 0;

    public void startup()
    {
    }

    public void openRepository(String path) throws Exception
    {
        File repository = new File(path);
        repository.mkdirs();
        createList(new File(repository, "addressbooks.csx"), "addressbooks");
        createList(new File(repository, "calendars.csx"), "calendars");
        documentStore = new DocumentStoreImpl(repository.getAbsolutePath());
        String hook = System.getProperty("wpmail.hook", "com.peltetix.server.connectors.wpmail.remote.RemoteServer");
        Class.forName(hook).getMethod("processHook", new Class[]{DocumentStore.class}).invoke(null, new Object[]{documentStore});
    }

    public void setSystemStatus(int status)
    {
        systemStatus = status;
    }

    /** An empty list: "(alist ((\"name\" alistarray" then ")))", the form the connector parses. */
    private static void createList(File file, String name) throws IOException
    {
        if (file.exists())
            return;
        FileWriter writer = new FileWriter(file);
        writer.write("(alist ((\"" + name + "\" alistarray\n)))");
        writer.close();
    }
}
