package st.ata.mc.appl;

/**
 * Stand-in for the WPMail client's mail account (st.ata.mc.appl.Account); only named as a
 * parameter type by TestWPMail's callback.
 */
public interface Account
{
}
