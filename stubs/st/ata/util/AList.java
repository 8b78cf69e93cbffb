package st.ata.util;

/**
 * Stand-in for the WPMail client's attribute list (st.ata.util.AList); only passed through by
 * TestWPMail's callback.
 */
public class AList
{
}
