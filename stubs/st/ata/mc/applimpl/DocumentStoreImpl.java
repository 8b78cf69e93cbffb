package st.ata.mc.applimpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import st.ata.mc.appl.DocumentStore;
import st.ata.mc.appl.RefinedQuery;
import st.ata.mc.error.MailClientException;

/**
 * Stand-in for the WPMail client's document store: documents (doctype "contact" or "calendar",
 * their text and their tags) and the tag list, held in memory. Documents the user trashed carry
 * the tag $F_Deleted; deleteContact / deleteEvents remove documents for good.
 */
public class DocumentStoreImpl implements DocumentStore
{
    private static final Pattern TERM = Pattern.compile("(-?)(doctype|tag):(\"([^\"]*)\"|(\\S+))");

    private final String path;
    private final Map documents = new HashMap();
    private final Set tags = new LinkedHashSet();
    private int lastId = 0;

    public DocumentStoreImpl(String inPath)
    {
        path = inPath;
    }

    static class Document
    {
        String doctype;
        String text;
        Set tags = new HashSet();
    }

    public String getPath()
    {
        return path;
    }

    public synchronized String[] getTagList()
    {
        return (String[]) tags.toArray(new String[tags.size()]);
    }

    public RefinedQuery newQuery(final String query)
    {
        return new RefinedQuery()
        {
            private boolean includeDeleted = true;

            public void setIncludeDeleted(boolean inIncludeDeleted)
            {
                includeDeleted = inIncludeDeleted;
            }

            public String[] getDocids()
            {
                return find(query, includeDeleted);
            }
        };
    }

    private synchronized String[] find(String query, boolean includeDeleted)
    {
        Vector result = new Vector();
        for (Iterator it = documents.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            Document document = (Document) entry.getValue();
            boolean matches = includeDeleted || !document.tags.contains("$F_Deleted");
            Matcher term = TERM.matcher(query);
            while (matches && term.find())
            {
                String value = term.group(4) != null ? term.group(4) : term.group(5);
                boolean has = term.group(2).equals("doctype") ? document.doctype.equals(value) : document.tags.contains(value);
                matches = has != term.group(1).equals("-");
            }
            if (matches)
                result.add(entry.getKey());
        }
        return (String[]) result.toArray(new String[result.size()]);
    }

    private Document get(String docId, String doctype) throws MailClientException
    {
        Document document = (Document) documents.get(docId);
        if (document == null || !document.doctype.equals(doctype))
            throw new MailClientException("No " + doctype + " document with id: " + docId);
        return document;
    }

    private synchronized String save(String docId, String doctype, String text)
    {
        Document document = (Document) documents.get(docId);
        if (document == null || !document.doctype.equals(doctype))
        {
            document = new Document();
            document.doctype = doctype;
            docId = Integer.toString(++lastId);
            documents.put(docId, document);
        }
        document.text = text;
        return docId;
    }

    public synchronized String getvCardStreamForContact(String docId) throws MailClientException
    {
        return get(docId, "contact").text;
    }

    public String saveContact(String docId, String vcard)
    {
        return save(docId, "contact", vcard);
    }

    public synchronized void modifyTags(String[] docIds, String[] add, String[] remove) throws MailClientException
    {
        for (int x = 0; x < docIds.length; x++)
        {
            Document document = (Document) documents.get(docIds[x]);
            if (document == null)
                throw new MailClientException("No document with id: " + docIds[x]);
            for (int y = 0; y < add.length; y++)
                document.tags.add(add[y]);
            for (int y = 0; y < remove.length; y++)
                document.tags.remove(remove[y]);
        }
        for (int y = 0; y < add.length; y++)
            tags.add(add[y]);
    }

    public synchronized void deleteContact(String docId) throws MailClientException
    {
        get(docId, "contact");
        documents.remove(docId);
    }

    public synchronized void deleteTags(String[] deleted)
    {
        for (int y = 0; y < deleted.length; y++)
        {
            tags.remove(deleted[y]);
            for (Iterator it = documents.values().iterator(); it.hasNext();)
                ((Document) it.next()).tags.remove(deleted[y]);
        }
    }

    public synchronized void deleteEvents(String[] docIds) throws MailClientException
    {
        for (int x = 0; x < docIds.length; x++)
            get(docIds[x], "calendar");
        for (int x = 0; x < docIds.length; x++)
            documents.remove(docIds[x]);
    }

    public synchronized String getCalStream(String docId, int[] options) throws MailClientException
    {
        return get(docId, "calendar").text;
    }

    public String saveEvent(String docId, String vevent)
    {
        return save(docId, "calendar", vevent);
    }
}
