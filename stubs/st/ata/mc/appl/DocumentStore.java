package st.ata.mc.appl;

/**
 * Stand-in for the WPMail mail client's document store (st.ata.mc.appl.DocumentStore): the
 * members the connector's remote server calls. Documents are contacts (vCard text) and calendar
 * entries (vCalendar text) carrying tags; folders are tags. Implemented in memory by
 * st.ata.mc.applimpl.DocumentStoreImpl.
 */
public interface DocumentStore
{
    String getPath();

    String[] getTagList();

    RefinedQuery newQuery(String query);

    String getvCardStreamForContact(String docId) throws Exception;

    /** Returns the id actually used: a new one when docId names no stored document. */
    String saveContact(String docId, String vcard) throws Exception;

    void modifyTags(String[] docIds, String[] add, String[] remove) throws Exception;

    void deleteContact(String docId) throws Exception;

    void deleteTags(String[] tags) throws Exception;

    void deleteEvents(String[] docIds) throws Exception;

    String getCalStream(String docId, int[] options) throws Exception;

    String saveEvent(String docId, String vevent) throws Exception;
}
