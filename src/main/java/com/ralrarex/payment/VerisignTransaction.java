package com.ralrarex.payment;

import com.Verisign.payment.PFProAPI;
import com.ralrarex.logging.Logger;
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.File;
import java.security.Security;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Wraps one Payflow Pro context per call: each processSale or processRefund creates a context,
 * submits one name/value string and destroys the context in a finally block.
 */
public class VerisignTransaction 
{
  private VerisignProperties  verisignProperties = null;
  
  /**
   * Used for logging statements.
   */
  private Logger  logger = Logger.getLogger(VerisignTransaction.class.getName());

  /**
   * Indicates whether the JSSE Provider has been initialized.
   */
  private static boolean providerInitialized = false;

  /**
   * Indicates whether we require a street address to be supplied for the card.
   */
  private static boolean requiresStreetAddress = true;
  
  /**
   * Inicates whether we require a postalcode to be supplied for filling in the card.
   */
  private static boolean requiresPostalCode = true;	
	
  private String              cardNumber = null;
  private Double              chargeAmount = null;
  private GregorianCalendar   cardExpirationDate = null;
  private String              comment = null;
  
  /**
   * Default constructor.
   */
  public VerisignTransaction() throws VerisignException
  {
    //Only initialize it once.
    if(providerInitialized == false)
    {
      // addProvider returns -1 when a provider with the same name is already installed, so a
      // second registration is harmless and only logged.
      int provResult = Security.addProvider(new Provider());
      if(provResult == -1)
      {
        logger.debug("Provider was already present...");
      }
      else
      {
        logger.debug("Provider added...");
      }
      // The static flag is not guarded by a lock, so two threads constructing the first instance
      // together may both call addProvider; the -1 result covers that case.
      providerInitialized = true;
    }
    
    // Properties are read once per instance, so a changed host, port or credentials take effect
    // only for transactions built after the change.
    this.verisignProperties = VerisignProperties.getProperties();
  
  }
  
  /**
   * This inidcates whether we require a street address to be supplied for the card.
   * @return boolean
   */
  public static boolean getRequiresStreetAddress()
  {
    return VerisignTransaction.requiresStreetAddress;
  }

  /**
   * This inidcates whether we require a street address to be supplied for the card.
   * @param inValue boolean
   */  
  public static void setRequiresStreetAddress(boolean inValue)
  {
    // These flags are static, so changing them affects every instance and every thread from then
    // on.
    VerisignTransaction.requiresStreetAddress = inValue;    
  }

  /**
   * This inidcates whether we require a postal code to be supplied for a credit card.
   * @return boolean
   */
  public static boolean getRequiresPostalCode()
  {
    return VerisignTransaction.requiresPostalCode;    
  } 

  /**
   * This inidcates whether we require a postal code to be supplied for a credit card.
   * @param inValue boolean
   */ 
  public static void setRequiresPostalCode( boolean inValue)
  {
    VerisignTransaction.requiresPostalCode = inValue;    
  }

  /**
   * This function processes a sale for a single person/costume.
   * @param creditCard The credit card to charge.
   * @param comment The comment to associate with the transaction.
   * @param chargeAmount The amount to charge to the credit card.
   * @throws VerisignException if an error occurs while processing
   *    the transaction.
   */
  public VerisignResponse processSale(VerisignCreditCard creditCard, 
                                      String comment, 
                                      Double chargeAmount) 
               throws VerisignException
  {
    VerisignResponse  response = null;
    boolean           contextCreated = false;
    PFProAPI          payflowPro = new PFProAPI();  
    
    String              cardNumber = creditCard.getAccountNumber();
    GregorianCalendar   expirationDate = creditCard.getExpirationDate();
    String              postalCode = creditCard.getPostalCode();
    String              streetAddress = creditCard.getStreetAddress();
    
    try 
    {
      // Card numbers longer than 19 characters are rejected before any context exists, so nothing
      // is destroyed in the finally block.
      if((cardNumber == null) || (cardNumber.length() == 0) || (cardNumber.length() > 19))
      {
        throw new VerisignException("The specified card number was invalid.");
      }
      else if((requiresPostalCode == true) && 
              ((postalCode == null)||(postalCode.length() < 5)||(postalCode.length() > 9)))
      {
        logger.debug("Invalid postal code...");
        throw new VerisignException("The specified postal code: " + postalCode 
                                    + " was invalid.  It must be from 5 to 9 characters.");
      }
      else if((requiresStreetAddress == true) && 
              ((streetAddress == null) || (streetAddress.length() == 0) || (streetAddress.length() > 30)))
      {
        throw new VerisignException("The specified street address: " + streetAddress 
                                    + " was invalid.  It must be less then 30 characters.");
      }
      
     //Do the verisign code.
      int contextReturnCode = payflowPro.CreateContext(verisignProperties.getHostName(),
                                                       verisignProperties.getPort(),
                                                       verisignProperties.getTimeOut(),
                                                       "", //proxy address - not used
                                                       0, 
                                                       "", //proxy logon - not used
                                                       "");//proxy password - not used
 
      logger.debug("ContextReturnCode: " + contextReturnCode);
    
      //See if we can load the system certificates from load path.
      File certificateDirectory = new File(verisignProperties.getCertPath());
     
      if(certificateDirectory.isDirectory() == false)
      {
        logger.debug("The path: " + certificateDirectory.getPath() + " does not exist...");
      }
    
      // The separator is appended because the certificate path is passed on as a directory prefix;
      // a missing directory is only logged and the call continues.
      String certificatePath = certificateDirectory.getPath() + File.separator;
      
      logger.debug("Certificate path being used: " + certificatePath);

      payflowPro.SetCertPath(certificatePath);
 
      // Set only after SetCertPath succeeds, so a failure while creating the context or setting
      // the path leaves DestroyContext uncalled.
      contextCreated = true;
    
      //Setup the transaction we want to make.
      String dateFormatString = "MMyy";
      SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
      // MMyy gives a four-digit expiry, e.g. March 2027 becomes "0327"; a null expiration date
      // ends up in the generic exception branch.
      String expirationDateString = dateFormat.format(expirationDate.getTime());
  
      //Need to make sure we send the amount in format: 50.00 if sending $50
      StringBuffer  transactionParameters = new StringBuffer();
      
      transactionParameters.append(getBaseTransactionString());

      // Grouping is turned off, so 1234.5 becomes "1234.50"; the two fraction-digit bounds force
      // exactly two decimals.
      DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
      decimalFormat.setGroupingUsed(false);
      decimalFormat.setMinimumFractionDigits(2);
      decimalFormat.setMaximumFractionDigits(2);
  
      String chargeAmountString = decimalFormat.format(chargeAmount.doubleValue());
  
      transactionParameters.append("&");
      transactionParameters.append("TRXTYPE=S");  //Sale transaction.
      transactionParameters.append("&");
      // The card number and the optional fields are length-tagged so that '&' or '=' inside them
      // cannot split the parameter string.
      transactionParameters.append(lengthTagged("ACCT", cardNumber));
      transactionParameters.append("&");
      transactionParameters.append("AMT=" + chargeAmountString);
      transactionParameters.append("&");
      transactionParameters.append("EXPDATE=" + expirationDateString);
      transactionParameters.append("&");
      transactionParameters.append("TENDER=C");  //Credit Card.
    
      //Only add in the postal code if we have one.
      if(postalCode != null)
      {
        transactionParameters.append("&");
        transactionParameters.append(lengthTagged("ZIP", postalCode));  //Set the postal code.
      }

      //Only add in the street address if we have one.
      if(streetAddress != null)
      {
        transactionParameters.append("&");
        transactionParameters.append(lengthTagged("STREET", streetAddress));  //Set the street address.
      }
      
      //The transaction string holds the account number and password, so it is not logged.
      logger.debug("Submitting sale transaction...");
      // The returned string is parsed by VerisignResponse; a failure there is reported as an
      // unexpected error rather than as a declined response.
      String responseString = payflowPro.SubmitTransaction(transactionParameters.toString());
        
      response = new VerisignResponse(responseString);

    }
     catch(VerisignException ve)
    {
      // Validation failures come back as an unsuccessful response instead of an exception, so
      // callers must inspect the response as well as catch exceptions.
      response = new VerisignResponse(false, ve.getMessage());
      logger.debug(response.getErrorMessage());
    }
    catch(Exception e)
    {
      logger.error(e);
      // Any other failure, including a null card or amount, is wrapped and rethrown after the
      // finally block has destroyed any context.
      throw new VerisignException("An unexpected error occured while processing the transaction.", e);
    }
    finally
    {
      if(contextCreated == true)
      {
        payflowPro.DestroyContext();
      }
    }
    
    return response;
  } //processSale

  /**
   * This function processes a refund for a single person/costume.
   * @param transactionReferenceID The transaction reference ID to use to issue the refund.
   * @param comment The comment to associate with the transaction.
   * @throws VerisignException if an error occurs while processing
   *    the transaction.
   */
  public VerisignResponse processRefund(String transactionReferenceID, 
                                        String comment) 
               throws VerisignException
  {
    VerisignResponse  response = null;
    boolean           contextCreated = false;
    PFProAPI          payflowPro = new PFProAPI();  
    
    try 
    {
      // The reference ID must be 1 to 12 characters; unlike processSale, this failure is wrapped
      // and thrown instead of returned as a response.
      if((transactionReferenceID == null) || 
         (transactionReferenceID.length() == 0) || 
         (transactionReferenceID.length() > 12))
      {
        throw new VerisignException("The specified transactionReferenceID was invalid.  It must be a " +
                                    "string of at most 12 characters.");
      } 
      
      //Do the verisign code.
      int contextReturnCode = payflowPro.CreateContext(verisignProperties.getHostName(),
                                                       verisignProperties.getPort(),
                                                       verisignProperties.getTimeOut(),
                                                       "",
                                                       0,
                                                       "",
                                                       "");
 
      logger.debug("ContextReturnCode: " + contextReturnCode);
    
      // As in processSale, a trailing separator is appended; unlike processSale, there is no
      // directory check.
      payflowPro.SetCertPath(new File(verisignProperties.getCertPath()).getPath() + File.separator);
 
      contextCreated = true;
    
      //Setup the transaction we want to make.
      StringBuffer  transactionParameters = new StringBuffer();
      
      transactionParameters.append(getBaseTransactionString());

      transactionParameters.append("&");
      transactionParameters.append("TENDER=C");  //Credit Card.
      transactionParameters.append("&");
      transactionParameters.append("TRXTYPE=C");  //Credit/refund transaction.
      transactionParameters.append("&");
      // ORIGID names the earlier sale to credit; no AMT is sent.
      transactionParameters.append(lengthTagged("ORIGID", transactionReferenceID));

      //The transaction string holds the password, so it is not logged.
      logger.debug("Submitting refund transaction for ORIGID=" + transactionReferenceID);
      String responseString = payflowPro.SubmitTransaction(transactionParameters.toString());
        
      response = new VerisignResponse(responseString);
    }
    catch(Exception e)
    {
      logger.error(e);
      throw new VerisignException("An unexpected error occured while processing the refund.", e);
    }
    finally
    {
      if(contextCreated == true)
      {
        payflowPro.DestroyContext();
      }
    }
    
    return response;
  } //processRefund

  private String getBaseTransactionString()
  {
    StringBuffer  retString = new StringBuffer();
    // These values are appended without length tags, so an '&' or '=' in the partner, user or
    // password would corrupt the parameter string.
    retString.append("PARTNER=" + verisignProperties.getPartner());
    retString.append("&");
    retString.append("USER=" + verisignProperties.getUsername());
    retString.append("&");
    retString.append("PWD=" + verisignProperties.getPassword());
    return retString.toString();  
  } //getBaseTransactionString

  /**
   * Builds a name/value pair using the Payflow Pro length tag, NAME[length]=value,
   * so that characters such as '&' and '=' in the value are taken literally.
   */
  private static String lengthTagged(String name, String value)
  {
    // The tag holds the Java string length, e.g. ("ZIP", "12345") becomes "ZIP[5]=12345".
    return name + "[" + value.length() + "]=" + value;
  } //lengthTagged
  
} //VerisignTransaction
