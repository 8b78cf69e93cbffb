package st.ata.mc.appl;

/**
 * Stand-in for a WPMail client operation (st.ata.mc.appl.Operation) as TestWPMail's callback reads
 * it.
 */
public interface Operation
{
    String getType();

    Object getContext();

    Object getClientData();
}
