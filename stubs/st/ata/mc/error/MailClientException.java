package st.ata.mc.error;

/**
 * Stand-in for the WPMail client's error (st.ata.mc.error.MailClientException).
 */
public class MailClientException extends Exception
{
    public MailClientException(String details)
    {
        super(details);
    }

    public String getDetailsString()
    {
        return getMessage();
    }
}
