package st.ata.mc.appl;

/**
 * Stand-in for the WPMail client's query (st.ata.mc.appl.RefinedQuery) over the document store:
 * terms "doctype:X", "tag:X" and "-tag:X" (X may be double-quoted).
 */
public interface RefinedQuery
{
    /** false leaves out the documents in the client's trash (tag $F_Deleted). */
    void setIncludeDeleted(boolean includeDeleted);

    String[] getDocids();
}
