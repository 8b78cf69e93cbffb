package com.peltetix.email;

import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.Event;
import com.ralrarex.event.EventException;
import com.ralrarex.logging.Logger;

import java.io.File;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Creates and sends email messages
 *
 */
public class EmailMessage implements Event {

	/**
	 * Logger for use in this class
	 */
	private static final Logger logger = Logger.getLogger(EmailMessage.class.getName());

	/**
	 * toNames holds one display name per toList entry at the same index, with "" for none. send()
	 * reads both by index, so the two must always be the same length.
	 */
	private Vector toList = new Vector();
	private Vector toNames = new Vector();
	private Vector ccList = new Vector();
	private Vector ccNames = new Vector();
	private String fromAddress = null;
	private String fromName = null;
	private String subject = null;
	private String content = null;
	private String contentType = null;
	private Vector fileAttachments = new Vector();

	private EmailPreferences preferences = null;

	/**
	 * Creates a new email message using the default email preferences
	 */
	public EmailMessage() throws EmailException {
		preferences = EmailProperties.getProperties();
	}

	/**
	 * Creates a new email message using the specified email preferences.
	 *
	 * @param properties EmailPreferences object that contains the
	 * appropriate email properties to use for connection to the mail
	 * server
	 */
	public EmailMessage(EmailPreferences properties) {

		preferences = properties;

	}

	/**
	 * Sets the list of official <code>toList</code>
	 *
	 * @param inToList Vector containing the string email addresses.
	 */
	public void setToList(Vector inToList) {

		// The caller's Vector is kept, not copied. The names are reset to "", one per address, so
		// the lists stay aligned.
		toList = inToList;
		toNames = new Vector();
		for (int x = 0; x < toList.size(); x++) {
			toNames.add("");
		}

	}

	/**
	 * Adds an one official <code>to</code> email address on the email message
	 *
	 * @param inAddress String containing email address to add to the
	 * <code>to</code> list
	 */
	public void addToAddress(String inAddress) {

		addToAddress(inAddress, null);

	}

	/**
	 * Adds an one official <code>to</code> email address on the email message
	 *
	 * @param inAddress String containing email address to add to the
	 * <code>to</code> list
	 */
	public void addToAddress(String inAddress, String displayName) {

		// Both vectors grow together. A null display name is stored as "" so the indexes still
		// match.
		toList.add(inAddress);
		if (displayName != null) {
			toNames.add(displayName);
		} else {
			toNames.add("");
		}

	}

	/**
	 * Sets the list of official 'cc' addresses to this Vector
	 *
	 * @param ccList A Vector containing strings which contain the
	 * official 'cc' email addresses for the email message.
	 */
	public void setCcList(Vector ccList) {

		// The caller's Vector is kept, not copied. The names are reset to "", one per address, so
		// ccNames stays aligned with ccList.
		this.ccList = ccList;
		ccNames = new Vector();
		for (int x = 0; x < ccList.size(); x++) {
			ccNames.add("");
		}

	}

	/**
	 * Adds an email address to the cc list to the email message.
	 *
	 * @param inAddress String containing the address
	 */
	public void addCcAddress(String inAddress) {

		addCcAddress(inAddress, null);

	}

	/**
	 * Adds an email address to the cc list to the email message.
	 *
	 * @param inAddress String containing the address
	 */
	public void addCcAddress(String inAddress, String displayName) {

		// Both vectors grow together. A null display name is stored as "" so the indexes still
		// match.
		ccList.add(inAddress);
		if (displayName != null) {
			ccNames.add(displayName);
		} else {
			ccNames.add("");
		}

	}

	/**
	 * Sets the 'from' address of the email message
	 *
	 * @param inValue String containing the full email address. There is
	 * no need to wrap this string in the information required for the
	 * person's name (first, last, etc.)
	 */
	public void setFromAddress(String inValue) {
		fromAddress = inValue;
	}

	/**
	 * Sets the full name for the 'from' address.  This isn't required,
	 * but it may be nice to give the 'from' address a nice name if the
	 * mail user agent being used supports viewing the name.
	 *
	 * @param inName String containing the full name.
	 */
	public void setFromName(String inName) {
		fromName = inName;
	}

	/**
	 * Sets the contents of the email to the string passed and uses the
	 * default content type, which is 'text/plain'
	 *
	 * @param inValue String containing the text to set the email to.
	 */
	public void setContent(String inValue) {

		setContent(inValue, null);

	}

	/**
	 * Sets the contents of the email to the string passed and uses the
	 * content type given.
	 *
	 * @param inValue String containing the text to set the email to.
	 * @param inContentType String containing the content type to set
	 * this to. It should be a valid MIME type. If the string is
	 * null, it will be set to the default which is "text/plain"
	 */
	public void setContent(String inValue, String inContentType) {

		// A null content type falls back to "text/plain". If this method is never called,
		// contentType stays null.
		content = inValue;
		contentType = inContentType;

		if (contentType == null) {
			contentType = "text/plain";
		}

	}

	/**
	 * Sets the subject for the email message
	 *
	 * @param inValue String containing the subject
	 */
	public void setSubject(String inValue) {
		subject = inValue;
	}

	/**
	 * Adds an existing file to the message to be included with the
	 * message as an attachment. One or more files can be added and sent
	 * with the message
	 *
	 * @param inAttachment File object that contains the file's
	 * information
	 */
	public void addFileAttachment(File inAttachment) {

		// Null or missing files are dropped without notice. The file's existence is checked here,
		// not again at send time.
		if (inAttachment != null && inAttachment.exists()) {
			fileAttachments.add(inAttachment);
		}

	}

	/**
	 * Sends the e-mail message
	 *
	 * @throws EmailException If there was a problem sending the message.
	 */
	public void send() throws EmailException {

		try {

			// The SMTP settings are written into the system properties object, and the session
			// below is built from it.
			Properties props = System.getProperties();

			logger.debug("Mail server: " + preferences.getMailServer() + " and port: " + preferences.getServerPort());
			props.put("mail.smtp.host", preferences.getMailServer());
			props.put("mail.smtp.port", new Integer(preferences.getServerPort()).toString());
			props.put("mail.smtp.auth", new Boolean(preferences.useAuthentication()).toString());
			// Connection timeout in milliseconds: 60000 ms is 60 seconds.
			props.put("mail.smtp.connectiontimeout", new Integer(60000).toString());
			Session session = null;

			session = Session.getDefaultInstance(props, null);

			// A from address, at least one To address and a non-empty subject are required. CC
			// addresses, content and attachments may be absent.
			if (fromAddress == null) {
				throw new EmailException("You must specify a 'from' address for this email message.");
			} else if ((toList == null) || toList.size() == 0) {
				throw new EmailException("You must specify at least one recipient for this email message.");
			} else if (subject == null || subject.length() == 0) {
				throw new EmailException("You must specify a subject for this email message.");
			}

			MimeMessage message = new MimeMessage(session);
			if (fromName != null && fromName.length() > 0) {
				message.setFrom(new InternetAddress(fromAddress, fromName));
			} else {
				message.setFrom(new InternetAddress(fromAddress));
			}

			for (int x = 0; toList != null && x < toList.size(); x++) {

				String currentRecipient = (String) toList.elementAt(x);
				// This relies on toNames being as long as toList.
				String currentName = (String) toNames.get(x);
				if (currentName != null && currentName.length() > 0) {
					message.addRecipient(Message.RecipientType.TO, new InternetAddress(currentRecipient, currentName));
				} else {
					message.addRecipient(Message.RecipientType.TO, new InternetAddress(currentRecipient));
				}

			}

			for (int x = 0; ccList != null && x < ccList.size(); x++) {

				String currentRecipient = (String) ccList.elementAt(x);
				String currentName = (String) ccNames.get(x);
				if (currentName != null && currentName.length() > 0) {
					message.addRecipient(Message.RecipientType.CC, new InternetAddress(currentRecipient, currentName));
				} else {
					message.addRecipient(Message.RecipientType.CC, new InternetAddress(currentRecipient));
				}

			}

			message.setSubject(subject);

			message.setSentDate(new Date());

			MimeBodyPart textBodyPart = new MimeBodyPart();
			// Null content is sent as an empty text part.
			textBodyPart.setText(content == null ? "" : content);
			textBodyPart.addHeader("content-type", contentType);

			// The body is always multipart. The text part comes first, then the attachments in the
			// order they were added.
			MimeMultipart multipart = new MimeMultipart();
			multipart.addBodyPart(textBodyPart);

			for (int x = 0; x < fileAttachments.size(); x++) {
				File currentFile = (File) fileAttachments.elementAt(x);
				MimeBodyPart fileBodyPart = new MimeBodyPart();
				FileDataSource dataSource = new FileDataSource(currentFile);
				fileBodyPart.setDataHandler(new DataHandler(dataSource));
				// The attachment is named by the file's own name, without its path.
				fileBodyPart.setFileName(currentFile.getName());
				multipart.addBodyPart(fileBodyPart);
			}

			message.setContent(multipart);
			// Without authentication, the static send connects using the session properties alone.
			// With authentication, the transport connects with the credentials and is closed in
			// finally, even when sending fails.
			if (preferences.useAuthentication() == false) {
				Transport.send(message);
			} else {

				Transport transport = session.getTransport("smtp");
				try {
					transport.connect(preferences.getMailServer(), preferences.getUsername(), preferences.getPassword());
					transport.sendMessage(message, message.getAllRecipients());
				} finally {
					if (transport.isConnected()) {
						transport.close();
					}
				}

			}

		} catch (AuthenticationFailedException e) {
			// These two catches must stay before catch (Exception). The checks above also throw
			// EmailException inside this try, so their messages reach the caller only as the cause
			// of the "unexpected error" exception.
			throw new EmailException(
					"Could not send the message.  Please make sure that your mail server credentials are correct.", e);
		} catch (SendFailedException e) {
			throw new EmailException(
					"Could not send the message.  Please make sure your mail server and port are set properly.", e);
		} catch (Exception e) {
			throw new EmailException("An unexpected error occurred while attempting to send an e-mail message.", e);
		}

	}

	/**
	 * Event contract: sent once, never recurring, always ready, run at low priority.
	 */
	public boolean isRecurring() {
		return false;
	}

	public boolean isReadyToProcess() {
		return true;
	}

	/**
	 * Any send failure is wrapped, with its cause, in EventException.
	 */
	public void process() throws EventException {

		try {
			send();
		} catch (Exception e) {
			throw new EventException("Could not process email event due to error.", e);
		}

	}

	public long getRecurrenceInterval() {
		return 0;
	}

	public String getDescription() {
		return "Email message";
	}

	public int getPriority() {
		return AbstractEvent.PRIORITY_LOW;
	}

	public boolean getDebug() {
		return true;
	}

	public void stopProcessing() {
	}

}
