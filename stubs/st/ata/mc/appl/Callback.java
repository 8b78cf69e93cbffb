package st.ata.mc.appl;

/**
 * Stand-in for the WPMail client's operation callback (st.ata.mc.appl.Callback); TestWPMail
 * implements it, the stand-in client never calls it.
 */
public interface Callback
{
}
