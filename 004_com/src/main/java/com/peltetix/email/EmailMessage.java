package com.peltetix.email;

import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.Event;
import com.ralrarex.event.EventException;
import com.ralrarex.logging.Logger;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * An email that can be queued as a one-shot, low-priority event; process() sends it immediately.
 */
public class EmailMessage implements Event {

  private EmailProperties properties = null;

  private static final Logger logger = Logger.getLogger( EmailMessage.class.getName() );
  private Vector toList = new Vector();
  private Vector ccList = new Vector();
  private String fromAddress =  null;
  private String subject = null;
  private String content = null;
  private Vector fileAttachments = new Vector();

  public EmailMessage() throws EmailException {
    // Takes a copy of the shared mail settings, so this message's setMailServer changes stay
    // local.
    properties = EmailProperties.getProperties();
  }

  public EmailMessage(EmailProperties properties) {
    this.properties = properties;
  }

  public void setToList(Vector inToList) {
    this.toList = inToList;
  }

  public void addToAddress(String inAddress) {
    this.toList.add(inAddress);
  }

  public void setCcList(Vector ccList) {
    this.ccList = ccList;
  }

  public void addCcAddress(String inAddress) {
    this.ccList.add(inAddress);
  }

  public void setFromAddress(String inValue) {
    this.fromAddress = inValue;
  }

  public void setContent(String inValue) {
    this.content = inValue;
  }

  public void setSubject(String inValue) {
    this.subject = inValue;
  }

  public void addFileAttachment(File inAttachment) {
    // Null or nonexistent files are silently dropped rather than failing later in send().
    if (inAttachment != null && inAttachment.exists()) {
      this.fileAttachments.add(inAttachment);
    }
  }

  public void send() throws EmailException {
    try {
      // Writes the SMTP host into the JVM-wide system properties, so every later reader of them
      // sees the last mail server set.
      Properties props = System.getProperties();
      logger.debug(new StringBuffer().append("Mail server: ").append(this.properties.getMailServer()).toString());
      props.put("mail.smtp.host", this.properties.getMailServer());

      // Get a Session object
      Session session = Session.getDefaultInstance(props, null);

      // The from address, at least one recipient and a non-empty subject are required; content and
      // cc may be empty.
      if (fromAddress == null) {
        throw new EmailException("You must specify a 'from' address for this email message.");
      }

      if (toList == null || toList.size() == 0) {
        throw new EmailException("You must specify at least one recipient for this email message.");
      }

      if (subject == null || subject.length() == 0) {
        throw new EmailException("You must specify a subject for this email message.");
      }

      // construct the message
      MimeMessage message = new MimeMessage(session);
      message.setFrom(new InternetAddress(fromAddress));
      // Every entry must be a String; any other type fails the cast and surfaces as
      // EmailException.
      for (int x = 0; toList != null && x < toList.size(); x++) {
        String currentRecipient = (String) toList.elementAt(x);
        message.addRecipient(Message.RecipientType.TO, new InternetAddress(currentRecipient));
      }
      for (int x = 0; ccList != null && x < ccList.size(); x++) {
        String currentRecipient = (String) ccList.elementAt(x);
        message.addRecipient(Message.RecipientType.CC, new InternetAddress(currentRecipient));
      }

      message.setSubject(subject);

      // create and fill the first message part
      MimeBodyPart textBodyPart = new MimeBodyPart();
      textBodyPart.setText(content == null ? "" : content);

      // create the Multipart and add the text part to it
      MimeMultipart multipart = new MimeMultipart();
      multipart.addBodyPart(textBodyPart);

      // create the file attachment parts
      for (int x = 0; x < this.fileAttachments.size(); x++) {
        File currentFile = (File) this.fileAttachments.elementAt(x);
        MimeBodyPart fileBodyPart = new MimeBodyPart();
        FileDataSource dataSource = new FileDataSource(currentFile);
        fileBodyPart.setDataHandler(new DataHandler(dataSource));
        fileBodyPart.setFileName(currentFile.getName());
        multipart.addBodyPart(fileBodyPart);
      }

      // add the Multipart to the message
      message.setContent(multipart);

      // finally, send the message
      Transport.send(message);
    }
    catch (Exception e) {
      // All failures, including the validation errors above, are rewrapped with this generic
      // message; the original is kept as the cause.
      throw new EmailException("An unexpected error occurred while attempting to send an e-mail message.", e);
    }
  }

  /**
   *  Determines if the object is a recurring object or not.
   *
   * @return  true if the object is recurring
   */
  public boolean isRecurring() {
    return false;
  }

  /**
   *  Determines if the object is ready for processing.
   *
   * @return  true if the object is ready for processing, false otherwise
   */
  public boolean isReadyToProcess() {
    return true;
  }

  /**
   *  Processes the event.
   *
   * @throws  EventException
   *           Thrown if an unexpected error occurs
   */
  public void process() throws EventException {
    try {
      this.send();
    }
    catch (Exception e) {
      // Adapts send failures to the event framework's exception type.
      throw new EventException("Could not process email event due to error.", e);
    }
  }

  /**
   *  Gets the recurrence interval.
   *
   * @return  0
   */
  public long getRecurrenceInterval() {
    return 0;
  }

  /**
   *  Gets the description of the email message.
   *
   * @return  String that describes the event
   */
  public String getDescription() {
    return "Email message";
  }

  /**
   *  Gets the priority attribute of the email message.
   *
   * @return    int that represents the priority of the event
   */
  public int getPriority() {
    return AbstractEvent.PRIORITY_LOW;
  }

  /**
   *  Event debug
   *
   * @return true if debug mode
   */
  public boolean getDebug() {
    return true;
  }

  /**
   *  Stop processing
   */
  public void stopProcessing() {
    // Do nothing
  }

}
