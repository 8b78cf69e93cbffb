package com.peltetix.server.connectors.exchange;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.common.GuidGenerator;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.RecurrenceRule;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEvent;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.icalendar.VToDo;
import com.peltetix.server.formats.icalendar.VToDoFieldProxy;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.XCardFormat;
import com.peltetix.server.formats.vcard.types.AddressValue;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnection;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;

/**
 * Utility class which represents one folder
 * for exchange.  Which makes it possible
 * to read and delete items from that folder as well.
 *
 */
public class ExchangeFolder implements ExternalItemFolder
{
    private static final Logger logger = Logger.getLogger(ExchangeFolder.class.getName());

    private String folderUrl;
    private StoredItemType itemType;
    private String displayName;
    private String entityGuid;
    private String username;
    private String password;

    private com.peltetix.common.TimeZone userTimeZone = null;
    private com.peltetix.common.TimeZone serverTimeZone = null;

    /**
     * Every request body starts with this declaration, and sendRequest parses the whole body as
     * XML before sending it.
     */
    private static final String START_XML_REQUEST = "<?xml version=\"1.0\"?>\n";
    /**
     * A search request is this prefix, the SQL text, then END_SEARCH_REQUEST.
     */
    private static final String START_SEARCH_REQUEST =
            START_XML_REQUEST
            + "<a:searchrequest xmlns:a=\"DAV:\" "
            + "xmlns:s=\"http://schemas.microsoft.com/exchange/security/\">\n"
            + "<a:sql>";
    private static final String END_SEARCH_REQUEST =
            "</a:sql>\n"
            + "</a:searchrequest>";

    //all namespaces for properties that are not contacts
    private static final String PROPERTY_SET2_NAMESPACE_URL =
            "http://schemas.microsoft.com/mapi/id/"
            + "{00062003-0000-0000-C000-000000000046}/";
    /**
     * The set2 and set4 namespaces are bound only in tasks-folder requests, which are the only
     * requests using the TASK_ names below.
     */
    private static final String PROPERTY_SET4_NAMESPACE_URL =
            "http://schemas.microsoft.com/mapi/id/"
            + "{00062008-0000-0000-C000-000000000046}/";

    /**
     * Each TASK_ name is a "prefix:id" qualified name. getNodeName drops the prefix when reading
     * the reply.
     */
    private static final String TASK_REMINDER_TIME = "set4:0x8502";
    private static final String TASK_REMINDER_SET = "set4:0x8503";
    private static final String TASK_BILLING_INFORMATION = "set4:0x8535";
    private static final String TASK_MILEAGE = "set4:0x8534";
    private static final String TASK_START_DATE = "set2:0x8104";
    private static final String TASK_DUE_DATE = "set2:0x8105";
    private static final String TASK_PERCENT_COMPLETE = "set2:0x8102";
    private static final String TASK_DATE_COMPLETED = "set2:0x810F";
    private static final String TASK_DURATION = "set2:0x8106";
    private static final String TASK_TEAM_TASK = "set2:0x8103";
    private static final String TASK_COMPLETE = "set2:0x811C";
    private static final String TASK_TOTAL_WORK = "set2:0x8111";
    private static final String TASK_ACTUAL_WORK = "set2:0x8110";
    private static final String TASK_OWNER = "set2:0x811F";
    private static final String TASK_STATUS = "set2:0x8101";
    private static final String TASK_IS_RECURRING = "set2:0x8126";
    private static final String TASK_COMMON_END = "set4:0x8517";
    private static final String TASK_COMMON_START = "set4:0x8516";

    /** Date format for the exchange server which is in UTC */
    private static SimpleDateFormat exchangeDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private static SimpleDateFormat exchangeAllDayFormat =
            new SimpleDateFormat("M/d/yy");


    /** Date format for standard http date format */
    private static SimpleDateFormat httpDateFormat =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z");

    /**
     * These formatters are static and shared by all folders. Callers lock on the instance while
     * parsing or formatting because SimpleDateFormat is not thread-safe. exchangeAllDayFormat gets
     * no zone here, so it uses the JVM default.
     */
    static
    {
        //set the timezone of these two to GMT since that is what exchange returns
        exchangeDateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        httpDateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
    }


    /**
     * Default constructor used to build the object so that it knows how to
     * communicate with exchange server.
     *
     * @param inFolderUrl Folder URL that this object represents
     * @param inUsername User name used in the authentication for this folder
     * @param inPassword Password used in the authentication for this folder
     * @param inItemType Type of the items stored in this folder
     */
    public ExchangeFolder(String inFolderUrl, String inUsername, String inPassword, StoredItemType inItemType,
                          com.peltetix.common.TimeZone inUserTimeZone, com.peltetix.common.TimeZone inServerTimeZone)
    {
        // folderUrl is the prefix of every item URL. Hrefs inside local guids are stored relative
        // to it. username and password are sent as Basic credentials on every request.
        this.folderUrl = inFolderUrl;
        this.itemType = inItemType;
        this.username = inUsername;
        this.password = inPassword;

        this.userTimeZone = inUserTimeZone;
        this.serverTimeZone = inServerTimeZone;
    }


    /**
     * Retrieves the display name of the folder that we are connected to
     *
     * @return Name of folder we are connected to
     */
    public String getDisplayName()
    {
        return displayName;
    }


    /**
     * Retrieves the guid used to uniquely identify this folder. For example
     * this guid is used when the item is return by an email and we need to
     * identify which folder the item needs to be stored in.
     *
     * @return The GUID used to represent this folder
     */
    public String getEntityGuid()
    {
        return entityGuid;
    }


    /**
     * Creates the new item in your repository based on the item passed in.
     * Generates a new GUID in your repository as well.
     *
     * @param repositoryItem Item you want to store in your repository.
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public void createItem(RepositoryItem repositoryItem) throws DataRepositoryException
    {
        // Creation and update share one path. Whether a new server item is made depends only on
        // the local guid.
        updateItem(repositoryItem);
    }


    /**
     * Update the item in your repository with the passed-in repository item.
     * If we can't find it update it otherwise create it.
     *
     * @param repositoryItem Item we want to override the current data with
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public void updateItem(RepositoryItem repositoryItem) throws DataRepositoryException
    {
        try
        {
            StringBuffer xmlBuffer = new StringBuffer(START_XML_REQUEST);
            StringBuffer updateBuffer = new StringBuffer();
            StringBuffer deleteBuffer = new StringBuffer();

            //see if we can find the exchange UID in the local guid
            String exchangeUid = null;
            String exchangeHref = null;
            // A null local guid, or one without a uid before ';', makes this a create. A new uid
            // is then generated and an href built from it.
            if (repositoryItem.getLocalGuid() != null)
            {
                exchangeUid = getUidFromLocalGuid(repositoryItem.getLocalGuid());
                exchangeHref = getHrefFromLocalGuid(repositoryItem.getLocalGuid());
            }

            //if we didn't find a uid then lets create a new item in exchange
            if (exchangeUid == null)
            {
                // A new uid is generated and given a fixed prefix. The href is then built from it.
                exchangeUid = GuidGenerator.getNext();
                exchangeUid = "+++++new2" + exchangeUid;
            }

            //if we didn't find the href then lets create one
            if (exchangeHref == null)
            {
                // Hrefs are kept relative to folderUrl and begin with "/". A uid "X" gives
                // "/X.eml" and the URL folderUrl + "/X.eml".
                exchangeHref = "/" + exchangeUid + ".eml";
            }

            //build the xml that we will use to update the data in exchange
            synchronized (exchangeDateFormat)
            {
                getExchangeXmlString(repositoryItem, updateBuffer, deleteBuffer);
            }

            //build the calendar request
            String itemUrl = folderUrl + exchangeHref;
            logger.debug("The URL is: " + itemUrl);

            //add the update info to the header
            xmlBuffer.append("<g:propertyupdate xmlns:g=\"DAV:\" "
                             + "xmlns:b=\"urn:uuid:c2f41010-65b3-11d1-a29f-00aa00c14882/\"");
            xmlBuffer.append(" xmlns:c=\"urn:schemas:contacts:\" "
                             + "xmlns:e=\"http://schemas.microsoft.com/exchange/\" "
                             + "xmlns:mapi=\"http://schemas.microsoft.com/mapi/\" ");
            xmlBuffer.append(" xmlns:o=\"urn:schemas-microsoft-com:office:office\" "
                             + "xmlns:cust=\"urn:schemas:customproperty\" "
                             + "xmlns:ed=\"urn:schemas-microsoft-com:exch-data:\" ");
            xmlBuffer.append(" xmlns:repl=\"http://schemas.microsoft.com/repl/\" "
                             + "xmlns:x=\"xml:\" "
                             + "xmlns:cal=\"urn:schemas:calendar:\" "
                             + "xmlns:mail=\"urn:schemas:httpmail:\" ");
            xmlBuffer.append(" xmlns:ec=\"urn:schemas-microsoft-com:exch-data:expected-content-class\" "
                             + "xmlns:j=\"urn:content-classes:propertydef\" "
                             + "xmlns:mailheader=\"urn:schemas:mailheader:\" ");

            
            // Only the tasks branch of getExchangeXmlString emits set2:/set4: names, so those
            // prefixes are declared only for tasks folders.
            if (isTasksFolder())
            {
                xmlBuffer.append("xmlns:set2=\"" + PROPERTY_SET2_NAMESPACE_URL + "\" ");
                xmlBuffer.append("xmlns:set4=\"" + PROPERTY_SET4_NAMESPACE_URL + "\" ");
            }

            xmlBuffer.append(">\n");

            //replace the variable properties
            xmlBuffer.append("<g:set>\n");
            xmlBuffer.append("<g:prop>\n");
            xmlBuffer.append(updateBuffer.toString());
            xmlBuffer.append("</g:prop>\n");
            xmlBuffer.append("</g:set>\n");

            //if we have properties to delete then add them
            if (deleteBuffer.length() > 0)
            {
                xmlBuffer.append("<g:remove>\n");
                xmlBuffer.append("<g:prop>\n");
                xmlBuffer.append(deleteBuffer.toString());
                xmlBuffer.append("</g:prop>\n");
                xmlBuffer.append("</g:remove>\n");
            }

            //add the end of the xml
            xmlBuffer.append("</g:propertyupdate>\n");

            WebDavMethod method = new WebDavMethod(itemUrl, "PROPPATCH");
            SimpleNode resultNode = sendRequest(method, xmlBuffer.toString(), false);

            //if we have a new href then set it here
            Vector responseNodes = new Vector();
            // The server may store the item under a different href than the one requested. The
            // reported href is decoded and stripped of folderUrl so it has the same relative form
            // getLocalGuid produces. Only the first response node is read.
            if (resultNode.getChildNodeListByName("response", responseNodes))
            {
                SimpleNode responseNode = (SimpleNode)responseNodes.elementAt(0);
                String tempHref = responseNode.getElementValue("href");
                // The reported href is decoded so it compares with the unencoded exchangeHref.
                tempHref = URLDecoder.decode(tempHref);
                //remove the folder url from the begining
                if (tempHref.startsWith(folderUrl))
                {
                    tempHref = tempHref.substring(folderUrl.length());
                }

                if (!tempHref.equals(exchangeHref))
                {
                    logger.debug("The item URL changed to: " + tempHref);
                    exchangeHref = tempHref;
                }
            }

            //read back the uid and modification date of the stored record
            populateItemInfo(repositoryItem, exchangeHref);

            logger.debug("Created/Updated item with local guid: " + repositoryItem.getLocalGuid());
        }
        catch (Exception e)
        {
            throw new DataRepositoryException("Failed while updating the item.", e);
        }
    }


    /**
     * Deletes the item referenced by the passed-in local GUID.
     *
     * @param localGuid Guid used to reference this entity.
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public void deleteItem(String localGuid) throws DataRepositoryException
    {
        // A guid without a usable href means nothing is sent and the call returns normally.
        String exchangeHref = getHrefFromLocalGuid(localGuid);

        if (exchangeHref != null)
        {
            try
            {
                String itemUrl = folderUrl + exchangeHref;
                WebDavMethod method = new WebDavMethod(itemUrl, "DELETE");
                // allowFailure is true, so a status of 400 or above does not throw. Deleting an
                // item the server no longer has passes quietly. There is no body, so no response
                // is parsed.
                sendRequest(method, null, true);
            }
            catch (Exception e)
            {
                throw new DataRepositoryException("An error occurred while deleting "
                                                  + "the item with local guid: " + localGuid, e);
            }
        }
    }


    /**
     * Returns all of the events that have changed in this particular folder.
     *
     * @param storedItemsMap Map of the events which have already been changed
     * in the local storage.
     * @param createdGuids OUT paramater which will hold the list of guids that were created.
     * @param updatedGuids OUT paramater list of the guids that were modified.
     * @param deletedGuids OUT paramater list of the guids that were deleted.
     * @param rangeStartDate Starting point in time that we want to be synced up
     * to, currently not used
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public void getChangedItems(Map storedItemsMap, Vector createdGuids,
                                Vector updatedGuids, Vector deletedGuids,
                                Calendar rangeStartDate)
    throws DataRepositoryException
    {
        // The caller's storedItemsMap is consumed here: every item the search returns is removed
        // from it, and whatever is left at the end is reported as deleted. Pass a map the caller
        // can afford to lose.
        StringBuffer requestBuffer = new StringBuffer(START_SEARCH_REQUEST);
        requestBuffer.append(" SELECT \"DAV:displayname\",\"DAV:uid\","
                             + "\"DAV:getlastmodified\",\"DAV:href\",\"DAV:contentclass\"");

        //if this is a calendar folder then add the proper type so that we know
        //if it is a recurrence exception or master event
        if (isCalendarFolder())
        {
            requestBuffer.append(", \"urn:schemas:calendar:instancetype\"");
        }

        //we are getting the items in the current folder
        requestBuffer.append(" FROM \"" + folderUrl + "\"\n");

        //if this is a calendar folder then make sure that we get only single and master items
        if (isCalendarFolder())
        {
            // Instance types 0 and 1 are the values getExchangeXmlString writes for single and
            // recurring-master events. All other instance types are left out of the scan.
            requestBuffer.append(" WHERE (\"urn:schemas:calendar:instancetype\" = 1 OR "
                                 + "\"urn:schemas:calendar:instancetype\" = 0)");
        }

        requestBuffer.append(END_SEARCH_REQUEST);

        try
        {
            WebDavMethod method = new WebDavMethod(folderUrl, "SEARCH");
            // Send failures arrive already wrapped in DataRepositoryException. The IOException
            // caught below comes from building the WebDavMethod.
            SimpleNode resultNode = sendRequest(method, requestBuffer.toString(), false);

            Vector responseNodes = new Vector();
            // The return value is ignored. A reply with no response nodes leaves the list empty,
            // so every entry still in storedItemsMap ends up in deletedGuids.
            resultNode.getChildNodeListByName("response", responseNodes);

            //go through all of them and build the properties
            for (int x = 0; x < responseNodes.size(); x++)
            {
                SimpleNode responseNode = (SimpleNode)responseNodes.elementAt(x);

                //go through all of the properties
                Vector propertiesStatusNodes = new Vector();
                responseNode.getChildNodeListByName("propstat", propertiesStatusNodes);
                // Only the first propstat and its first prop element are read for each response.
                if (propertiesStatusNodes.size() > 0)
                {
                    SimpleNode propertiesStatusNode = (SimpleNode)propertiesStatusNodes.elementAt(0);
                    //now get the properties from this node
                    Vector propertiesNodes = new Vector();
                    propertiesStatusNode.getChildNodeListByName("prop", propertiesNodes);
                    if (propertiesNodes.size() > 0)
                    {
                        SimpleNode propertiesNode = (SimpleNode)propertiesNodes.elementAt(0);
                        String uid = propertiesNode.getElementValue("uid");
                        String href = propertiesNode.getElementValue("href");
                        String displayName = propertiesNode.getElementValue("displayname");
                        String lastModifiedString = propertiesNode.getElementValue("getlastmodified");
                        String localGuid = getLocalGuid(uid, href);

                        Calendar lastModifiedDate = null;

                        //if we have a uid and href create the item
                        if ((uid.length() > 0) && (href.length() > 0))
                        {
                            try
                            {
                                // One unparsable timestamp aborts the whole change scan, and none
                                // of the OUT vectors are completed.
                                lastModifiedDate = IcalDateFormat.getDate(lastModifiedString);
                            }
                            catch (ParseException e)
                            {
                                throw new DataRepositoryException("TEST: The datestamp: " + lastModifiedString
                                        + " for uid: " + uid
                                        + " and href: " + href + " could not be parsed.", e);
                            }

                            logger.debug("Found the item with local guid: " + localGuid + " display name: "
                                         + displayName + " and last modified: " + lastModifiedString);

                            //if this item already exists then it was an update or addition
                            if (storedItemsMap.containsKey(localGuid))
                            {
                                StoredItem storedItem = (StoredItem)storedItemsMap.get(localGuid);
                                storedItemsMap.remove(localGuid);

                                logger.debug("Old modification date: "
                                             + IcalDateFormat.getDate(storedItem.getDateStamp(), true, true)
                                             + " new date: " + IcalDateFormat.getDate(lastModifiedDate, true, true));

                                //since this item is already in our database
                                //only add the item if it was modified (ie the
                                //date that we have saved is before the one
                                //returned from the query)
                                if (lastModifiedDate.after(storedItem.getDateStamp()))
                                {
                                    logger.debug("The item with localGuid: "
                                            + localGuid + " was modified...");
                                    updatedGuids.addElement(localGuid);
                                }
                                else
                                {
                                    // nothing to do since it hasn't changed, it already exists
                                }
                            }
                            //otherwise if it is not in our map then it is new
                            else
                            {
                                logger.debug("The item with localGuid: "
                                        + localGuid + " was created...");
                                createdGuids.addElement(localGuid);
                            }
                        }
                        else
                        {
                            logger.debug("Empty XML node: \n" + propertiesNode.getXmlString());
                        }
                    }
                }
            }

            //find the keys that have been deleted
            for (Iterator keyIterator = storedItemsMap.keySet().iterator();
                 keyIterator.hasNext();)
            {

                String localGuid = (String)keyIterator.next();

                logger.debug("The item with GUID: " + localGuid + " was deleted...");
                deletedGuids.addElement(localGuid);
            }
        }
        catch (IOException e)
        {
            throw new DataRepositoryException("Failed creating the method.", e);
        }
    }


    /**
     * Get a particular item which is referenced by the local guid passed in.
     *
     * @param localGuid Local identifier used to locate the item in the data repository.
     * @param repositoryItem This should be null but if populated then use this as a basis for the item
     * @return The repository item we found in the data store.  If we did not
     * find the item then we should return null.
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public RepositoryItem getItem(String localGuid, RepositoryItem repositoryItem)
    throws DataRepositoryException
    {
        // This returns null when the guid has no href, or when the reply lacks a 200 status or
        // properties.
        RepositoryItem currentItem = null;
        String href = getHrefFromLocalGuid(localGuid);

        if (href != null)
        {
            //build the URL and get all prop info
            StringBuffer requestBuffer = new StringBuffer(START_XML_REQUEST);

            requestBuffer.append("<a:propfind xmlns:a=\"DAV:\" "
                                 + "xmlns:h=\"http://schemas.microsoft.com/mapi/id/{00062003-0000-0000-C000-000000000046}\" ");

            // Tasks ask for their named properties explicitly. Contacts and calendars ask for all
            // properties and are then read by local element name.
            if (isTasksFolder())
            {
                requestBuffer.append("xmlns:set2=\"" + PROPERTY_SET2_NAMESPACE_URL + "\" ");
                requestBuffer.append("xmlns:set4=\"" + PROPERTY_SET4_NAMESPACE_URL + "\" ");
                requestBuffer.append("xmlns:mail=\"urn:schemas:httpmail:\" ");
            }

            requestBuffer.append(">");

            //now lets add all of the properties that we want to get
            if (isTasksFolder())
            {
                requestBuffer.append("<a:prop>");

                //subject
                requestBuffer.append("<mail:subject/>");
                //description
                requestBuffer.append("<mail:textdescription/>");
                //get the last modified string
                requestBuffer.append("<a:getlastmodified/>");
                //actual work
                requestBuffer.append("<" + TASK_ACTUAL_WORK + "/>");
                //billing information
                requestBuffer.append("<" + TASK_BILLING_INFORMATION + "/>");
                //complete
                requestBuffer.append("<" + TASK_COMPLETE + "/>");
                //date completed
                requestBuffer.append("<" + TASK_DATE_COMPLETED + "/>");
                //date completed
                requestBuffer.append("<" + TASK_DATE_COMPLETED + "/>");
                //due date
                requestBuffer.append("<" + TASK_DUE_DATE + "/>");
                //duration
                requestBuffer.append("<" + TASK_DURATION + "/>");
                //is recurring
                requestBuffer.append("<" + TASK_IS_RECURRING + "/>");
                //mileage
                requestBuffer.append("<" + TASK_MILEAGE + "/>");
                //owner
                requestBuffer.append("<" + TASK_OWNER + "/>");
                //percent complete
                requestBuffer.append("<" + TASK_PERCENT_COMPLETE + "/>");
                //task reminder
                requestBuffer.append("<" + TASK_REMINDER_TIME + "/>");
                //task reminder set
                requestBuffer.append("<" + TASK_REMINDER_SET + "/>");
                //start date
                requestBuffer.append("<" + TASK_START_DATE + "/>");
                //status
                requestBuffer.append("<" + TASK_STATUS + "/>");
                //team task
                requestBuffer.append("<" + TASK_TEAM_TASK + "/>");
                //total work
                requestBuffer.append("<" + TASK_TOTAL_WORK + "/>");

                requestBuffer.append("</a:prop>");
            }
            else
            {
                requestBuffer.append("<a:allprop/>\n");
            }
            requestBuffer.append("</a:propfind>");

            try
            {
                String itemUrl = folderUrl + href;
                logger.debug("Connecting to URL: " + itemUrl);
                WebDavMethod method = new WebDavMethod(itemUrl, "PROPFIND");
                SimpleNode resultNode = sendRequest(method, requestBuffer.toString(), false);

                Vector responseNodes = new Vector();
                //only a single response node
                if (resultNode.getChildNodeListByName("response", responseNodes))
                {
                    SimpleNode responseNode = (SimpleNode)responseNodes.elementAt(0);

                    //go through all of the properties
                    Vector propertyStatusNodes = new Vector();
                    if (responseNode.getChildNodeListByName("propstat", propertyStatusNodes))
                    {
                        SimpleNode propertyStatusNode = (SimpleNode)propertyStatusNodes.elementAt(0);
                        String status = propertyStatusNode.getElementValue("status");
                        //see if we only get our one result
                        if (status.indexOf("200 OK") > 0)
                        {
                            //now get the properties from this node
                            Vector propertyNodes = new Vector();
                            if (propertyStatusNode.getChildNodeListByName("prop", propertyNodes))
                            {
                                SimpleNode propertyNode = (SimpleNode)propertyNodes.elementAt(0);
                                currentItem = getRepositoryItemFromXmlNode(propertyNode);
                            }
                        }
                    }
                }
            }
            catch (IOException e)
            {
                throw new DataRepositoryException("Failed while creating the method.", e);
            }
        }

        return currentItem;
    }


    /**
     * Get all of the item elements that we need, this way we don't have to do a
     * recurse request
     *
     * @param item Item we want to override the current data with
     * @param href HREF we want to get the information for
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    private void populateItemInfo(RepositoryItem item, String href)
    throws DataRepositoryException
    {
        // The three properties are requested in one PROPFIND so a single round trip yields the
        // uid, name and modification time.
        if (href != null)
        {
            //build the URL and get all prop info
            StringBuffer requestBuffer = new StringBuffer(START_XML_REQUEST);

            requestBuffer.append("<a:propfind xmlns:a=\"DAV:\">\n");
            requestBuffer.append("<a:prop><a:uid/></a:prop>\n");
            requestBuffer.append("<a:prop><a:displayname/></a:prop>\n");
            requestBuffer.append("<a:prop><a:getlastmodified/></a:prop>\n");
            requestBuffer.append("</a:propfind>");

            try
            {
                String itemUrl = folderUrl + href;
                logger.debug("Connecting to URL: " + itemUrl);
                WebDavMethod method = new WebDavMethod(itemUrl, "PROPFIND");
                SimpleNode resultNode = sendRequest(method, requestBuffer.toString(), false);

                Vector responseNodes = new Vector();
                //only a single response node
                if (resultNode.getChildNodeListByName("response", responseNodes))
                {
                    SimpleNode responseNode = (SimpleNode)responseNodes.elementAt(0);

                    //go through all of the properties
                    Vector propertyStatusNodes = new Vector();
                    if (responseNode.getChildNodeListByName("propstat", propertyStatusNodes))
                    {
                        SimpleNode propertyStatusNode = (SimpleNode)propertyStatusNodes.elementAt(0);
                        String status = propertyStatusNode.getElementValue("status");
                        //see if we only get our one result
                        if (status.indexOf("200 OK") > 0)
                        {
                            //now get the properties from this node
                            Vector propertyNodes = new Vector();
                            if (propertyStatusNode.getChildNodeListByName("prop", propertyNodes))
                            {
                                SimpleNode propertyNode = (SimpleNode)propertyNodes.elementAt(0);

                                String exchangeUid = propertyNode.getElementValue("uid");
                                // The href is encoded here and decoded again inside getLocalGuid,
                                // so the local guid keeps the decoded form. For example, "/a
                                // b.eml" becomes "/a+b.eml", then "/a b.eml" again.
                                item.setLocalGuid(getLocalGuid(exchangeUid, URLEncoder.encode(href)));
                                String icalString = propertyNode.getElementValue("getlastmodified");
                                try
                                {
                                    // An empty or unparsable timestamp leaves any date the item
                                    // already had. The current time is used only when the item has
                                    // none.
                                    if (icalString.length() > 0)
                                    {
                                        item.setLastModifiedDate(IcalDateFormat.getDate(icalString));
                                    }
                                }
                                catch (Exception e)
                                {
                                    logger.error("Failed to parse the ical string: " + icalString);
                                }

                                //fall back to the current time if no modification date was found
                                GregorianCalendar currentTime = new GregorianCalendar();
                                if (item.getLastModifiedDate() == null)
                                {
                                    item.setLastModifiedDate(currentTime);
                                }

                                // This is the only successful exit. Every other path, including a
                                // null href, reaches the exception below.
                                return;
                            }
                        }
                    }
                }
            }
            catch (IOException e)
            {
                throw new DataRepositoryException("Failed while creating the method.", e);
            }
        }

        throw new DataRepositoryException("Could not find the info for item: "
                                          + href);
    }


    /**
     * Get the item type that we were constructed with, this will never change
     *
     * @return Item type this folder was constructed for
     */
    public StoredItemType getItemType()
    {
        return itemType;
    }


    /**
     * Notification to the folder that the item was stored.  This will allow the
     * particular folder to update its information here.
     *
     * @param repositoryItem Item that was created or updated
     * @param storedItem Information that needs to be filled in the stored item
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public void updateStoredItem(RepositoryItem repositoryItem,
                                 StoredItem storedItem)
    throws DataRepositoryException
    {
        //do nothing here for exchange folders
    }


    /**
     * Is the server connected to this data repository folder?  This also will
     * log you into the data repository if you are not already logged in.
     *
     * @return True if connected
     */
    public boolean isAvailable()
    {
        // Returns true without contacting the server.
        return true;
    }


    /**
     * Set the name for this folder, this may be useful but probably not.
     *
     * @param name Name for the folder
     */
    public void setDisplayName(String name)
    {
        //do nothing here
    }


    /**
     * Utility method which will allow us to query this data type
     * and see if it is a calendar
     *
     * @return True if this folder is a calendar folder type
     */
    public boolean isCalendarFolder()
    {
        return (getItemType() == StoredItemType.calendar);
    }


    /**
     * Utility method which will allow us to query this data type
     * and see if it is a contacts
     *
     * @return True if this folder is a contacts folder type
     */
    public boolean isContactsFolder()
    {
        return (getItemType() == StoredItemType.contacts);
    }


    /**
     * Utility method which will allow us to query this data type
     * and see if it is a tasks folder
     *
     * @return True if this folder is a tasks folder type
     */
    public boolean isTasksFolder()
    {
        return (getItemType() == StoredItemType.tasks);
    }


    public boolean isType(StoredItemType storedItemType)
    {
        return (getItemType() == storedItemType);
    }


    /**
     * Get a local GUID used to identify this particular item
     *
     * @param uid UID of the item used in the default exchange GUID
     * @param href href used for the guid to reference the record
     * @return Local GUID made of the uid and the href relative to the folder
     */
    private String getLocalGuid(String uid, String href)
    {
        // Local guids have the form "uid;href", with href relative to folderUrl and URL-decoded.
        // For example, uid "AB12" and href folderUrl + "/x%20y.eml" give "AB12;/x y.eml". The
        // split helpers cut at the first ';', so the uid must not contain ';', while the href may.
        StringBuffer localGuid = new StringBuffer();
        localGuid.append(uid);
        localGuid.append(";");
        href = URLDecoder.decode(href);
        //remove the folder url from the begining
        if (href.startsWith(folderUrl))
        {
            href = href.substring(folderUrl.length());
        }
        localGuid.append(href);
        return localGuid.toString();
    }


    /**
     * Get the Uid part of the passed-in local GUID
     *
     * @param localGuid Local GUID we want to retrieve the UID for
     * @return exchange UID retrieved from the local guid
     */
    private String getUidFromLocalGuid(String localGuid)
    {
        // A result of 0 (a guid starting with ';') is treated like no ';' at all. Both ";/a.eml"
        // and "AB12" yield null here.
        if (localGuid.indexOf(";") > 0)
        {
            return localGuid.substring( 0, localGuid.indexOf(";"));
        }
        else
        {
            return null;
        }
    }


    /**
     * Get the Href used to reference this item
     *
     * @param localGuid Local GUID we want to retrieve the HREF for
     * @return Exchange HREF retrieved from the local GUID
     */
    private String getHrefFromLocalGuid(String localGuid)
    {
        // The same rule as the uid: no ';', or ';' at position 0, gives null, and callers then
        // treat the item as unknown.
        if (localGuid.indexOf(";") > 0)
        {
            return localGuid.substring( localGuid.indexOf(";") + 1);
        }
        else
        {
            return null;
        }
    }


    /**
     * Sends the request if we have a request body or not
     *
     * @param method Method for the request
     * @param requestString XML request or null if none.
     * @param allowFailure Allow this method to return
     * @return The root node for the XML returned
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    public SimpleNode sendRequest(WebDavMethod method, String requestString, boolean allowFailure) throws DataRepositoryException
    {
        // This uses the folder's own credentials and no response time. IOException and
        // ParserException are wrapped in DataRepositoryException.
        try
        {
            return sendRequest(method, requestString, username, password, allowFailure, null);
        }
        catch (IOException e)
        {
            throw new DataRepositoryException("Failed to communicate with the server.", e);
        }
        catch (ParserException e)
        {
            throw new DataRepositoryException("Failed to parse the response.", e);
        }
    }

    
    /**
     * Sends the request if we have a request body or not
     * 
     * @param method Method we are going to send
     * @param requestString Body of the request
     * @param username Username to authenticate with
     * @param password Password to authenticate with
     * @param allowFailure True if we want to allow for errors on the request
     * @return Response node if we are expecting a response
     * @throws IOException Problem writing the request
     * @throws ParserException Problem parsing the XML that we got back
     * @throws DataRepositoryException General data repository error
     */
    public static SimpleNode sendRequest(WebDavMethod method, String requestString, String username,
                                         String password, boolean allowFailure) throws IOException,
                                       ParserException, DataRepositoryException
    {
        return sendRequest(method, requestString, username, password, allowFailure, null);
    }
        
    
    /**
     * Sends the request if we have a request body or not
     *
     * @param method Method we are going to send
     * @param requestString Body of the request
     * @param username Username to authenticate with
     * @param password Password to authenticate with
     * @param allowFailure True if we want to allow for errors on the request
     * @param responseTime This is an out parameter that the response time should be added to
     * @return Response node if we are expecting a response
     * @throws IOException Problem writing the request
     * @throws ParserException Problem parsing the XML that we got back
     * @throws DataRepositoryException General data repository error
     */
    public static SimpleNode sendRequest(WebDavMethod method, String requestString, String username,
                                         String password, boolean allowFailure, GregorianCalendar responseTime)
    throws IOException, ParserException, DataRepositoryException
    {
        // A new HttpClient is built for every request, so no connection or authentication state
        // carries over between calls.
        HttpClient client = new HttpClient();
        SimpleNode responseNode = null;
        DomParser parser = new DomParser();

        // A null body is treated as empty. An empty body sends no content headers, skips parsing
        // the reply, and makes this method return null.
        if (requestString == null)
        {
            requestString = "";
        }

        //try parsing the xml that we sent in, if it is not valid we will get
        //an error
        if (requestString.length() > 0)
        {
            try
            {
                parser.parseXmlString(requestString);
            }
            catch (ParserException e)
            {
                //print out the string that we generated to the logs
                logger.debug("XML String:\n" + requestString);
                throw new DataRepositoryException("Malformed xml request", e);
            }
        }

        // The credentials apply to any host and realm the request reaches.
        Credentials defaultcreds = new UsernamePasswordCredentials(username, password);
        client.getState().setCredentials(AuthScope.ANY, defaultcreds );

        //try preemptive authentication which explicitly adds the authetication
        //header to the request
        client.getParams().setAuthenticationPreemptive(true);
        List authPrefs = new ArrayList(1);
        authPrefs.add("Basic");
        client.getParams().setParameter( "http.auth.scheme-priority", authPrefs );

        //set the socket timeout and the connection manager timeout
        method.getParams().setParameter("http.socket.timeout", new Integer(30000));
        client.getParams().setParameter("http.connection.timeout", new Integer(10000));
        client.getParams().setParameter("http.authentication.preemptive", new Boolean(true));

        logger.debug("Writing request:" + method.getName()
                     + " to URL: " + method.getPath() + ":\n" + requestString);
        logger.debug("Socket timeout: " + method.getParams().getParameter("http.socket.timeout")
                     + " Connection timeout: " + client.getParams().getParameter("http.connection.timeout"));

        //set the body of the request
        method.setRequestBody(requestString);

        //add the additional headers that are required
        if (requestString.trim().length() > 0)
        {
            method.setRequestHeader("Content-type", "text/xml");
            method.setRequestHeader("Depth", "0");
            method.setRequestHeader("Content-Length", "" + requestString.getBytes().length);
            method.setRequestHeader("Translate", "f");
        }

        //send the request
        int statusCode = client.executeMethod(method);

        // With allowFailure set, an error status does not throw. The body is still read and, if a
        // request body was sent, parsed as XML.
        if (statusCode >= 400)
        {
            if ( !allowFailure)
            {
                throw new IOException("Failed with status code: " + statusCode);
            }
        }

        char [] buffer = new char[1024];
        int bytesRead=0;

        StringBuffer responseBuffer = new StringBuffer();
        // The reply is read as characters in the platform default charset.
        InputStream responseStream = method.getResponseBodyAsStream();
        if (responseStream != null)
        {
            Reader responseReader = new InputStreamReader(responseStream);

            // read returns -1 at end of stream. It never returns 0 for a non-empty buffer, so the
            // loop ends only at end of stream.
            while ((bytesRead = responseReader.read(buffer, 0, 1024)) > 0)
            {
                responseBuffer.append(buffer, 0, bytesRead);
            }
        }

        logger.debug("Response: " + statusCode + "\n" + responseBuffer.toString());

        //parse the response back into our data object if we sent a request body
        if (requestString.trim().length() > 0)
        {
            responseNode = parser.parseXmlString(responseBuffer.toString());
        }

        //double check to see if we have a date header and we want to return the
        //string that we have
        if (responseTime != null)
        {
            Header dateHeader = method.getResponseHeader("Date");
            if (dateHeader != null)
            {
                String dateHeaderString = dateHeader.toString();

                //get rid of the "Date: from the beginning of the string
                if (dateHeaderString.toLowerCase().startsWith("date: "))
                {
                    // Header.toString() includes the header name. The 6 characters removed are
                    // "date: ".
                    dateHeaderString = dateHeaderString.substring(6);
                }

                try
                {
                    synchronized (httpDateFormat)
                    {
                        responseTime.setTime(httpDateFormat.parse(dateHeaderString));
                    }
                    logger.debug("Successfully parse the date header: " + dateHeaderString
                            + " parsed: " + IcalDateFormat.getDate(responseTime, true, true));

                }
                catch (Exception e)
                {
                    logger.debug("Failed parsing the response time: " + dateHeaderString);
                    responseTime.setTime(new Date());
                }
            }
            else
            {
                logger.debug("No date header found in the response...");
            }
        }

        return responseNode;
    }


    /**
     * Get the appropriate repository item based on the response node passed
     * in. Make sure that we know if it is a meeting or calendar exception
     *
     * @param xmlNode Node we want to paser into a repository item
     * @return Repository item representation of this current node
     */
    private RepositoryItem getRepositoryItemFromXmlNode(SimpleNode xmlNode)
    {
        // NotEncodedEncoder is cast to Decoder, so it must implement both. The method returns null
        // for a calendar entry missing a start or end date, and for item types not handled below.
        ExchangeBaseItem retItem = null;
        Encoder encoder = new NotEncodedEncoder();
        Decoder decoder = (Decoder)encoder;

        if (isContactsFolder())
        {
            VCard vcard = new VCard();
            XCardFormat xcardFormat = new XCardFormat(encoder, decoder);

            retItem = new ExchangeContactItem();

            VCardFieldProxy fieldProxy = new VCardFieldProxy(vcard, xcardFormat);
            NameValue nameValue = new NameValue();
            OrganizationValue organizationValue = new OrganizationValue();
            AddressValue homeAddress = new AddressValue();
            AddressValue workAddress = new AddressValue();
            AddressValue otherAddress = new AddressValue();

            fieldProxy.setName(nameValue);
            fieldProxy.setAccount(xmlNode.getElementValue("account"));
            fieldProxy.setURL(VCardFieldProxy.workUrl,
                              xmlNode.getElementValue("businesshomepage"), false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.callbackPhone,
                                      xmlNode.getElementValue("callbackphone"), false);
            fieldProxy.setChildren(xmlNode.getElementValue("children"));
            // The work address comes from the unprefixed elements co, l, st, street and
            // postalcode. getExchangeXmlString writes those same elements from workAddress, and
            // the home and other addresses use their own prefixed names.
            workAddress.setCountry(xmlNode.getElementValue("co"));
            fieldProxy.setCompanies(xmlNode.getElementValue("companies"));
            fieldProxy.setComputerNetworkName(xmlNode.getElementValue("computernetworkname"));
            fieldProxy.setCustomerID(xmlNode.getElementValue("customerid"));
            organizationValue.setUnit(xmlNode.getElementValue("department"));
            // email1 is marked as the default address. email2 and email3 are not.
            setEmailAddress(fieldProxy, xmlNode, VCardFieldProxy.email1, "email1", true);
            setEmailAddress(fieldProxy, xmlNode, VCardFieldProxy.email2, "email2", false);
            setEmailAddress(fieldProxy, xmlNode, VCardFieldProxy.email3, "email3", false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.workFax,
                                      xmlNode.getElementValue("facsimiletelephonenumber"), false);
            fieldProxy.setGender(xmlNode.getElementValue("gender"));
            nameValue.setFirst(xmlNode.getElementValue("givenName"));
            fieldProxy.setGovernmentIDNumber(xmlNode.getElementValue("governmentid"));
            fieldProxy.setHobbies(xmlNode.getElementValue("hobbies"));
            homeAddress.setCity(xmlNode.getElementValue("homeCity"));
            homeAddress.setCountry(xmlNode.getElementValue("homeCountry"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.homeFax, xmlNode.getElementValue("homefax"),
                                      false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.homePhone,
                                      xmlNode.getElementValue("homePhone"), false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.homePhone2,
                                      xmlNode.getElementValue("homephone2"), false);
            homeAddress.setPostalCode(xmlNode.getElementValue("homePostalCode"));
            homeAddress.setPoBox(xmlNode.getElementValue("homepostofficebox"));
            homeAddress.setState(xmlNode.getElementValue("homeState"));
            homeAddress.setStreet1(xmlNode.getElementValue("homeStreet"));
            nameValue.setInitials(xmlNode.getElementValue("initials"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.isdnPhone,
                                      xmlNode.getElementValue("internationalisdnnumber"), false);
            workAddress.setCity(xmlNode.getElementValue("l"));
            fieldProxy.setLanguage(xmlNode.getElementValue("language"));
            fieldProxy.setManagerName(xmlNode.getElementValue("manager"));
            nameValue.setMiddle(xmlNode.getElementValue("middlename"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.cellPhone,
                                      xmlNode.getElementValue("mobile"), false);
            nameValue.setSuffix(xmlNode.getElementValue("namesuffix"));
            fieldProxy.setNickname(xmlNode.getElementValue("nickname"));
            organizationValue.setName(xmlNode.getElementValue("o"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.organizationMainPhone,
                                      xmlNode.getElementValue("organizationmainphone"), false);
            otherAddress.setCity(xmlNode.getElementValue("othercity"));
            otherAddress.setCountry(xmlNode.getElementValue("othercountry"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.otherFax,
                                      xmlNode.getElementValue("otherfax"), false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.carPhone,
                                      xmlNode.getElementValue("othermobile"), false);
            otherAddress.setPostalCode(xmlNode.getElementValue("otherpostalcode"));
            otherAddress.setState(xmlNode.getElementValue("otherstate"));
            otherAddress.setStreet1(xmlNode.getElementValue("otherstreet"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.otherPhone,
                                      xmlNode.getElementValue("otherTelephone"), false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.pagerPhone,
                                      xmlNode.getElementValue("pager"), false);
            fieldProxy.setURL(VCardFieldProxy.homeUrl,
                              xmlNode.getElementValue("personalHomePage"), false);
            workAddress.setPostalCode(xmlNode.getElementValue("postalcode"));
            fieldProxy.setReferredBy(xmlNode.getElementValue("referredby"));
            fieldProxy.setAssistantName(xmlNode.getElementValue("secretarycn"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.assistantPhone,
                                      xmlNode.getElementValue("secretaryphone"), false);
            nameValue.setLast(xmlNode.getElementValue("sn"));
            fieldProxy.setSpouse(xmlNode.getElementValue("spousecn"));
            workAddress.setState(xmlNode.getElementValue("st"));
            workAddress.setStreet1(xmlNode.getElementValue("street"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.workPhone,
                                      xmlNode.getElementValue("telephoneNumber"), false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.workPhone2,
                                      xmlNode.getElementValue("telephonenumber2"), false);
            fieldProxy.setPhoneNumber(VCardFieldProxy.telexPhone,
                                      xmlNode.getElementValue("telexnumber"), false);
            fieldProxy.setNotes(xmlNode.getElementValue("textdescription"));
            fieldProxy.setJobTitle(xmlNode.getElementValue("title"));
            fieldProxy.setPhoneNumber(VCardFieldProxy.ttytddPhone,
                                      xmlNode.getElementValue("ttytddphone"), false);
            fieldProxy.setYomiGivenName(xmlNode.getElementValue("yomifirstname"));
            fieldProxy.setYomiFamilyName(xmlNode.getElementValue("yomilastname"));
            fieldProxy.setYomiOrganizationName(xmlNode.getElementValue("yomiorganization"));

            //set the addresses
            fieldProxy.setAddress(VCardFieldProxy.otherAddress, otherAddress, false);
            fieldProxy.setAddress(VCardFieldProxy.workAddress, workAddress, false);
            fieldProxy.setAddress(VCardFieldProxy.homeAddress, homeAddress, false);

            //then set the organization value
            fieldProxy.setOrganization(organizationValue);

            //now we have it all set lets set the vcard in the exchange item
            retItem = new ExchangeContactItem(vcard);

            // The xCard text is built only for the debug log, so a formatting failure is ignored.
            try
            {
                String xcardString = xcardFormat.format(vcard);
                logger.debug("XCard: \n" + xcardString);
            }
            catch (Exception e)
            {
                //if this fails don't throw a big stinking error
            }
        }
        else if (isCalendarFolder())
        {
            VEvent event = new VEvent();
            XCalFormat xcalFormat = new XCalFormat(encoder, decoder);
            VEventFieldProxy fieldProxy = new VEventFieldProxy(event, xcalFormat);

            fieldProxy.setSummary(xmlNode.getElementValue("subject"));
            fieldProxy.setLocation(xmlNode.getElementValue("location"));
            fieldProxy.setDescription(xmlNode.getElementValue("textdescription"));
            fieldProxy.setAvailability(xmlNode.getElementValue("busystatus"));
            fieldProxy.setBillingInformation(xmlNode.getElementValue("billinginformation"));
            fieldProxy.setURL(xmlNode.getElementValue("descriptionurl"));
            fieldProxy.setPriority(xmlNode.getElementValue("priority"));

            String allDayEventString = xmlNode.getElementValue("alldayevent");

            String recurrenceString = null;
            Vector recurrenceNodeList = new Vector();
            // Only the first rrule element is read, and the rule text is its v child.
            if (xmlNode.getChildNodeListByName("rrule", recurrenceNodeList))
            {
                SimpleNode recurrenceNode = (SimpleNode)recurrenceNodeList.elementAt(0);
                recurrenceString = recurrenceNode.getElementValue("v");
            }

            // With no rule text the event is made non-recurring, so a rule removed on the server
            // is removed locally too.
            if ((recurrenceString != null) && (recurrenceString.length() > 0))
            {
                fieldProxy.setRecurrenceString(recurrenceString);
            }
            else
            {
                fieldProxy.setRecurrenceRule(null);
            }

            //clear the exception days out
            fieldProxy.clearExcludedEvents();
            //find the exclusion dates
            Vector exceptionNodeList = new Vector();
            if (xmlNode.getChildNodeListByName("exdate", exceptionNodeList))
            {
                SimpleNode exceptionNode = (SimpleNode)exceptionNodeList.elementAt(0);

                Vector tempNodeList = new Vector();
                exceptionNode.getChildNodeListByName("v", tempNodeList);

                for (int y = 0; y < tempNodeList.size(); y++)
                {
                    SimpleNode currentExceptionNode = (SimpleNode)tempNodeList.elementAt(y);
                    try
                    {
                        String exclusionDateString = currentExceptionNode.getValue();

                        logger.debug("The exclusion date was: " + exclusionDateString);
                        GregorianCalendar exclusionDate =
                                (GregorianCalendar)IcalDateFormat.getDate(exclusionDateString);
                        // Each exclusion date is shifted with offsetTimeToGMT before it is stored.
                        // A date that fails to parse or shift is logged and skipped, and the rest
                        // are still added.
                        userTimeZone.offsetTimeToGMT(exclusionDate);
                        fieldProxy.addExcludedDate(exclusionDate);
                    }
                    catch (Exception e)
                    {
                        logger.debug("Failed to process exception date: "
                                     + currentExceptionNode.getValue(), e);
                    }
                }
            }

            logger.debug("Description: " + fieldProxy.getDescription());

            // Parse failures are swallowed. A missing start or end date means the check below
            // fails and no calendar item is returned.
            try
            {
                fieldProxy.setStartDate((GregorianCalendar)
                                        IcalDateFormat.getDate(xmlNode.getElementValue("dtstart")));
                fieldProxy.setEndDate((GregorianCalendar)
                                      IcalDateFormat.getDate(xmlNode.getElementValue("dtend")));

                if (fieldProxy.getIsAllDayEvent())
                {
                }
            }
            catch (Exception e)
            {
            }

            if ((fieldProxy.getStartDate() != null)
                && (fieldProxy.getEndDate() != null))
            {
                // For all-day events both dates are shifted with offsetTimeToGMT on read.
                // getExchangeXmlString applies offsetTimeFromGMT on write, the reverse direction.
                if (allDayEventString.equals("1"))
                {
                    fieldProxy.setIsAllDayEvent(true);
                    //shift both dates to GMT for an all day event
                    userTimeZone.offsetTimeToGMT(fieldProxy.getStartDate());
                    userTimeZone.offsetTimeToGMT(fieldProxy.getEndDate());
                }
                else
                {
                    fieldProxy.setIsAllDayEvent(false);
                }

                // reminderoffset is the number of seconds before the start. For example, 900 gives
                // a reminder 15 minutes before the start. A value of 0, an empty value or an
                // unparsable value gives no reminder.
                String reminderSecondsString = xmlNode.getElementValue("reminderoffset");
                GregorianCalendar reminderTime = null;
                if (reminderSecondsString.length() > 0)
                {
                    try
                    {
                        int reminderSeconds = Integer.parseInt(reminderSecondsString);
                        if (reminderSeconds != 0)
                        {
                            reminderTime = new GregorianCalendar();
                            reminderTime.setTime(fieldProxy.getStartDate().getTime());
                            reminderTime.add(Calendar.SECOND, reminderSeconds * -1);
                        }
                    }
                    catch (Exception e)
                    {
                        //make this null, this is probably bad seconds
                    }
                }
                fieldProxy.setReminderTime(reminderTime);

                // The event is wrapped in a VCalendar. If addChild fails the item is still
                // returned, without the event attached.
                VCalendar vcalendar = new VCalendar();

                try
                {
                    vcalendar.addChild(event);
                }
                catch (Exception e)
                {
                }

                retItem = new ExchangeCalendarItem(vcalendar);
            }
        }
        else if (isTasksFolder())
        {
            VToDo vtodo = new VToDo();
            XCalFormat xcalFormat = new XCalFormat(encoder, decoder);
            VToDoFieldProxy fieldProxy = new VToDoFieldProxy(vtodo, xcalFormat);

            fieldProxy.setSummary(xmlNode.getElementValue("subject"));
            fieldProxy.setDescription(xmlNode.getElementValue("textdescription"));

            int actualWork = 0;
            // Response elements are matched by local name, so the set2:/set4: prefix is stripped
            // before lookup.
            String actualWorkString = xmlNode.getElementValue(getNodeName(TASK_ACTUAL_WORK));
            if (actualWorkString.length() > 0)
            {
                try
                {
                    actualWork = Integer.parseInt(actualWorkString);
                }
                catch (Exception e)
                {
                    //do nothing let it be zero
                }
            }
            fieldProxy.setActualWork(new Integer(actualWork));
            fieldProxy.setBillingInformation(xmlNode.getElementValue(getNodeName(TASK_BILLING_INFORMATION)));

            String completedString = xmlNode.getElementValue(getNodeName(TASK_COMPLETE));
            boolean completed = false;
            // Only the value "1" marks the task complete. Anything else, including an empty
            // string, means not complete.
            if (completedString.equalsIgnoreCase("1"))
            {
                completed = true;
            }
            fieldProxy.setCompleted(completed);

            // A missing or unparsable date is skipped silently. Task dates read from the server
            // are shifted with offsetTimeFromGMT, and the write side uses offsetTimeToGMT. This is
            // the opposite pairing to the calendar all-day dates.
            try
            {
                fieldProxy.setCompletedDate((GregorianCalendar)
                                            IcalDateFormat.getDate(xmlNode.getElementValue(getNodeName(TASK_DATE_COMPLETED))));
                userTimeZone.offsetTimeFromGMT(fieldProxy.getCompletedDate());
            }
            catch (Exception e)
            {}

            try
            {
                fieldProxy.setDueDate((GregorianCalendar)
                                      IcalDateFormat.getDate(xmlNode.getElementValue(getNodeName(TASK_DUE_DATE))));
                userTimeZone.offsetTimeFromGMT(fieldProxy.getDueDate());
            }
            catch (Exception e)
            {
            }

            fieldProxy.setOrganizer(xmlNode.getElementValue(getNodeName(TASK_OWNER)));

            //exchange stores the percentage as a fraction between 0 and 1
            String percentCompletedString = xmlNode.getElementValue(getNodeName(TASK_PERCENT_COMPLETE));
            double percentCompleted = 0;
            if (percentCompletedString.length() > 0)
            {
                try
                {
                    percentCompleted = Double.parseDouble(percentCompletedString);
                    percentCompleted = percentCompleted * 100;
                }
                catch (Exception e)
                {
                    //do nothing let it be zero
                }
            }
            fieldProxy.setPercentCompleted(new Integer((int)percentCompleted));

            String reminderSetString = xmlNode.getElementValue(getNodeName(TASK_REMINDER_SET));
            // The reminder is cleared first and set only when the reminder flag is "1". Unlike the
            // other task dates, the reminder time is not shifted, and the write side does not
            // shift it either.
            fieldProxy.setReminderTime(null);
            if (reminderSetString.equals("1"))
            {
                try
                {
                    fieldProxy.setReminderTime((GregorianCalendar)
                                               IcalDateFormat.getDate(xmlNode.getElementValue(getNodeName(TASK_REMINDER_TIME))));
                }
                catch (Exception e)
                {
                    //do nothing if we fail
                }
            }

            try
            {
                fieldProxy.setStartDate((GregorianCalendar)
                                        IcalDateFormat.getDate(xmlNode.getElementValue(getNodeName(TASK_START_DATE))));
                userTimeZone.offsetTimeFromGMT(fieldProxy.getStartDate());
            }
            catch (Exception e)
            {
            }

            String statusString = xmlNode.getElementValue(getNodeName(TASK_STATUS));
            //have an in progress status
            VToDoFieldProxy.ToDoStatus status = VToDoFieldProxy.TODO_STATUS_IN_PROGRESS;
            boolean found = false;
            for (int x = 0; (!found) && (x < VToDoFieldProxy.todoStatusTypeList.length); x++)
            {
                if (VToDoFieldProxy.todoStatusTypeList[x].checkStatus(statusString.toUpperCase()))
                {
                    status = VToDoFieldProxy.todoStatusTypeList[x];
                    found = true;
                }
            }
            fieldProxy.setStatus(status);

            //set the team task status
            Boolean teamTask = new Boolean(false);
            String teamTaskString = xmlNode.getElementValue(getNodeName(TASK_TEAM_TASK));
            if (teamTaskString.equalsIgnoreCase("1"))
            {
                teamTask = new Boolean(true);
            }
            fieldProxy.setTeamTask(teamTask);

            //set the total work
            int totalWork = 0;
            String totalWorkString = xmlNode.getElementValue(getNodeName(TASK_TOTAL_WORK));
            if (totalWorkString.length() > 0)
            {
                try
                {
                    totalWork = Integer.parseInt(totalWorkString);
                }
                catch (Exception e)
                {
                    //do nothing just set it at 0
                }
            }
            fieldProxy.setTotalWork(new Integer(totalWork));

            VCalendar vcalendar = new VCalendar();
            try
            {
                vcalendar.addChild(vtodo);
            }
            catch (Exception e)
            {
            }
            retItem = new ExchangeTaskItem(vcalendar);
        }

        // Every item type takes its modification time from getlastmodified. If that cannot be
        // parsed, the current time is used.
        if (retItem != null)
        {
            Calendar lastModifiedDate = null;

            String dateString = xmlNode.getElementValue("getlastmodified");
            try
            {
                lastModifiedDate = IcalDateFormat.getDate(dateString);
            }
            catch (Exception e)
            {
                logger.debug("Failed parsing the date string: " + dateString);
                lastModifiedDate = new GregorianCalendar();
            }
            retItem.setLastModifiedDate(lastModifiedDate);
        }

        return retItem;
    }


    /**
     * Given the item we want to build the XML that is required to update this
     * repository.
     *
     * @param repositoryItem Item we want to put in exchange
     * @param updateBuffer Build up the items that need to be updated
     * @param deleteBuffer Build up the items that need to be deleted
     * @throws com.peltetix.server.connectors.DataRepositoryException
     */
    private void getExchangeXmlString(RepositoryItem repositoryItem,
                                      StringBuffer updateBuffer, StringBuffer deleteBuffer)
    throws DataRepositoryException
    {
        // XmlEncoder is cast to Decoder, so it must implement both. The explicit encode calls
        // below escape the name, organization and address parts before they are placed between XML
        // tags.
        Encoder encoder = new XmlEncoder();
        //since the XMLEncoder also implements the decode pair up the decoding
        //to the decoder that we are writing
        Decoder decoder = (Decoder)encoder;

        //put the xml string XML building in here
        if (isContactsFolder())
        {
            //set the content type and out the namespace prefix
            updateBuffer.append("<g:contentclass>urn:content-classes:person</g:contentclass>\n");

            //set the outlook message class
            updateBuffer.append("<e:outlookmessageclass>IPM.Contact</e:outlookmessageclass>\n");

            //add the language so that these will show up
            updateBuffer.append("<c:language>US English</c:language>\n");

            try
            {
                ExchangeContactItem contactItem =
                        (ExchangeContactItem)repositoryItem;

                XCardFormat xcardFormat = new XCardFormat(encoder, decoder);
                VCardFieldProxy fieldProxy =
                        new VCardFieldProxy(contactItem.getVCard(), xcardFormat);
                fieldProxy.setReturnNulls(false);

                //get all of the properties of this data item
                OrganizationValue organizationValue = fieldProxy.getOrganization();
                String companyName = "";
                String department = "";
                String office = "";
                // With no organization the company, department and office go out as empty
                // elements.
                if (organizationValue != null)
                {
                    companyName = encoder.encode(organizationValue.getName());
                    department = encoder.encode(organizationValue.getUnit());
                    office = encoder.encode(organizationValue.getOffice());
                }

                NameValue nameValue = fieldProxy.getName();
                String firstName = "";
                String lastName = "";
                String middleName = "";
                String initials = "";
                String suffix = "";
                String fullName = "";
                if (nameValue != null)
                {
                    firstName = encoder.encode(nameValue.getFirst());
                    lastName = encoder.encode(nameValue.getLast());
                    middleName = encoder.encode(nameValue.getMiddle());
                    initials = encoder.encode(nameValue.getInitials());
                    suffix = encoder.encode(nameValue.getSuffix());
                    fullName = encoder.encode(nameValue.getFullName());
                }

                AddressValue homeAddress =
                        fieldProxy.getAddress(VCardFieldProxy.homeAddress);
                // Missing addresses become empty AddressValue objects so the encode calls below
                // always have an object to read.
                if (homeAddress == null)
                {
                    homeAddress = new AddressValue();
                }

                AddressValue workAddress =
                        fieldProxy.getAddress(VCardFieldProxy.workAddress);
                if (workAddress == null)
                {
                    workAddress = new AddressValue();
                }

                AddressValue otherAddress =
                        fieldProxy.getAddress(VCardFieldProxy.otherAddress);
                if (otherAddress == null)
                {
                    otherAddress = new AddressValue();
                }

                //this is an extra but no big deal
                String fileAs = (nameValue == null) ? "" : encoder.encode(nameValue.getLast().trim() + ", " + nameValue.getFirst().trim());

                //begin the xml string
                updateBuffer.append("<c:account>" + fieldProxy.getAccount() + "</c:account>\n");
                updateBuffer.append("<c:businesshomepage>" + fieldProxy.getURL(VCardFieldProxy.workUrl) + "</c:businesshomepage>\n");
                updateBuffer.append("<c:callbackphone>" + fieldProxy.getPhoneNumber(VCardFieldProxy.callbackPhone) + "</c:callbackphone>\n");
                updateBuffer.append("<c:children>" + fieldProxy.getChildren() + "</c:children>\n");
                // fullName feeds cn, mail:subject and j:subject alike.
                updateBuffer.append("<c:cn>" + fullName + "</c:cn>\n");
                updateBuffer.append("<c:co>" + encoder.encode(workAddress.getCountry()) + "</c:co>\n");
                updateBuffer.append("<c:computernetworkname>" + fieldProxy.getComputerNetworkName() + "</c:computernetworkname>\n");
                updateBuffer.append("<c:customerid>" + fieldProxy.getCustomerID() + "</c:customerid>\n");
                updateBuffer.append("<c:department>" + department + "</c:department>\n");
                updateBuffer.append("<c:email1>" + fieldProxy.getEmailAddress(VCardFieldProxy.email1) + "</c:email1>\n");
                updateBuffer.append("<c:email2>" + fieldProxy.getEmailAddress(VCardFieldProxy.email2) + "</c:email2>\n");
                updateBuffer.append("<c:email3>" + fieldProxy.getEmailAddress(VCardFieldProxy.email3) + "</c:email3>\n");
                updateBuffer.append("<c:facsimiletelephonenumber>" + fieldProxy.getPhoneNumber(VCardFieldProxy.workFax) + "</c:facsimiletelephonenumber>\n");
                updateBuffer.append("<c:fileas>" + fileAs + "</c:fileas>\n");
                updateBuffer.append("<c:gender>" + fieldProxy.getGender() + "</c:gender>\n");
                updateBuffer.append("<c:givenName>" + firstName + "</c:givenName>\n");
                updateBuffer.append("<c:governmentid>" + fieldProxy.getGovernmentIDNumber() + "</c:governmentid>\n");
                updateBuffer.append("<c:hobbies>" + fieldProxy.getHobbies() + "</c:hobbies>\n");
                updateBuffer.append("<c:homeCity>" + encoder.encode(homeAddress.getCity()) + "</c:homeCity>\n");
                updateBuffer.append("<c:homeCountry>" + encoder.encode(homeAddress.getCountry()) + "</c:homeCountry>\n");
                updateBuffer.append("<c:homefax>" + fieldProxy.getPhoneNumber(VCardFieldProxy.homeFax) + "</c:homefax>\n");
                updateBuffer.append("<c:homePhone>" + fieldProxy.getPhoneNumber(VCardFieldProxy.homePhone) + "</c:homePhone>\n");
                updateBuffer.append("<c:homePhone2>" + fieldProxy.getPhoneNumber(VCardFieldProxy.homePhone2) + "</c:homePhone2>\n");
                updateBuffer.append("<c:homePostalCode>" + encoder.encode(homeAddress.getPostalCode()) + "</c:homePostalCode>\n");
                updateBuffer.append("<c:homepostofficebox>" + encoder.encode(homeAddress.getPoBox()) + "</c:homepostofficebox>\n");
                updateBuffer.append("<c:homeState>" + encoder.encode(homeAddress.getState()) + "</c:homeState>\n");
                updateBuffer.append("<c:homeStreet>" + encoder.encode(homeAddress.getStreet1()) + "</c:homeStreet>\n");
                updateBuffer.append("<c:initials>" + initials + "</c:initials>\n");
                updateBuffer.append("<c:internationalisdnnumber>" + fieldProxy.getPhoneNumber(VCardFieldProxy.isdnPhone) + "</c:internationalisdnnumber>\n");
                updateBuffer.append("<c:l>" + encoder.encode(workAddress.getCity()) + "</c:l>\n");
                updateBuffer.append("<c:language>" + fieldProxy.getLanguage() + "</c:language>\n");
                updateBuffer.append("<c:manager>" + fieldProxy.getManagerName() + "</c:manager>\n");
                updateBuffer.append("<c:middlename>" + middleName + "</c:middlename>\n");
                updateBuffer.append("<c:mobile>" + fieldProxy.getPhoneNumber(VCardFieldProxy.cellPhone) + "</c:mobile>\n");
                updateBuffer.append("<c:namesuffix>" + suffix + "</c:namesuffix>\n");
                updateBuffer.append("<c:nickname>" + fieldProxy.getNickname() + "</c:nickname>\n");
                updateBuffer.append("<c:o>" + companyName + "</c:o>\n");
                updateBuffer.append("<c:organizationmainphone>" + fieldProxy.getPhoneNumber(VCardFieldProxy.organizationMainPhone) + "</c:organizationmainphone>\n");
                updateBuffer.append("<c:othercity>" + encoder.encode(otherAddress.getCity()) + "</c:othercity>\n");
                updateBuffer.append("<c:othercountry>" + encoder.encode(otherAddress.getCountry()) + "</c:othercountry>\n");
                updateBuffer.append("<c:otherfax>" + fieldProxy.getPhoneNumber(VCardFieldProxy.otherFax) + "</c:otherfax>\n");
                updateBuffer.append("<c:othermobile>" + fieldProxy.getPhoneNumber(VCardFieldProxy.carPhone) + "</c:othermobile>\n");
                updateBuffer.append("<c:otherpostalcode>" + encoder.encode(otherAddress.getPostalCode()) + "</c:otherpostalcode>\n");
                updateBuffer.append("<c:otherpostofficebox>" + encoder.encode(otherAddress.getPoBox()) + "</c:otherpostofficebox>\n");
                updateBuffer.append("<c:otherstate>" + encoder.encode(otherAddress.getState()) + "</c:otherstate>\n");
                updateBuffer.append("<c:otherstreet>" + encoder.encode(otherAddress.getStreet1()) + "</c:otherstreet>\n");
                updateBuffer.append("<c:otherTelephone>" + fieldProxy.getPhoneNumber(VCardFieldProxy.otherPhone) + "</c:otherTelephone>\n");
                updateBuffer.append("<c:pager>" + fieldProxy.getPhoneNumber(VCardFieldProxy.pagerPhone) + "</c:pager>\n");
                updateBuffer.append("<c:personalHomePage>" + fieldProxy.getURL(VCardFieldProxy.homeUrl) + "</c:personalHomePage>\n");
                updateBuffer.append("<c:postalcode>" + encoder.encode(workAddress.getPostalCode()) + "</c:postalcode>\n");
                updateBuffer.append("<c:organizationmainphone>" + fieldProxy.getPhoneNumber(VCardFieldProxy.organizationMainPhone) + "</c:organizationmainphone>\n");
                updateBuffer.append("<c:referredby>" + fieldProxy.getReferredBy() + "</c:referredby>\n");
                updateBuffer.append("<c:secretarycn>" + fieldProxy.getAssistantName() + "</c:secretarycn>\n");
                updateBuffer.append("<c:sn>" + lastName + "</c:sn>\n");
                updateBuffer.append("<c:spousecn>" + fieldProxy.getSpouse() + "</c:spousecn>\n");
                updateBuffer.append("<c:st>" + encoder.encode(workAddress.getState()) + "</c:st>\n");
                updateBuffer.append("<c:street>" + encoder.encode(workAddress.getStreet1()) + "</c:street>\n");
                updateBuffer.append("<mail:subject>" + fullName + "</mail:subject>\n");
                updateBuffer.append("<j:subject>" + fullName + "</j:subject>\n");
                updateBuffer.append("<c:telephoneNumber>" + fieldProxy.getPhoneNumber(VCardFieldProxy.workPhone) + "</c:telephoneNumber>\n");
                updateBuffer.append("<c:telephonenumber2>" + fieldProxy.getPhoneNumber(VCardFieldProxy.workPhone2) + "</c:telephonenumber2>\n");
                updateBuffer.append("<c:telexnumber>" + fieldProxy.getPhoneNumber(VCardFieldProxy.telexPhone) + "</c:telexnumber>\n");
                updateBuffer.append("<mail:textdescription>" + fieldProxy.getNotes() + "</mail:textdescription>\n");
                updateBuffer.append("<c:title>" + fieldProxy.getJobTitle() + "</c:title>\n");
                updateBuffer.append("<c:ttytddphone>" + fieldProxy.getPhoneNumber(VCardFieldProxy.ttytddPhone) + "</c:ttytddphone>\n");
                updateBuffer.append("<e:yomifirstname>" + fieldProxy.getYomiGivenName() + "</e:yomifirstname>\n");
                updateBuffer.append("<e:yomilastname>" + fieldProxy.getYomiFamilyName() + "</e:yomilastname>\n");
                updateBuffer.append("<e:yomiorganization>" + fieldProxy.getYomiOrganizationName() + "</e:yomiorganization>\n");
            }
            catch (EncodingException e)
            {
                throw new DataRepositoryException("Failed while encoding a field", e);
            }
        }
        else if (isCalendarFolder())
        {
            //set the content type and out the namespace prefix
            updateBuffer.append("<g:contentclass>urn:content-classes:appointment</g:contentclass>\n");

            updateBuffer.append("<e:outlookmessageclass>IPM.Appointment</e:outlookmessageclass>\n");

            ExchangeCalendarItem calendarItem = (ExchangeCalendarItem)repositoryItem;
            VCalendar vcalendar = calendarItem.getVCalendar();
            VEvent vevent = vcalendar.getEvent();

            XCalFormat xcalFormat = new XCalFormat(encoder, decoder);
            VEventFieldProxy fieldProxy = new VEventFieldProxy(vevent, xcalFormat);
            fieldProxy.setReturnNulls(false);

            updateBuffer.append("<mail:subject>" + fieldProxy.getSummary() + "</mail:subject>\n");
            updateBuffer.append("<cal:location>" + fieldProxy.getLocation() + "</cal:location>\n");
            updateBuffer.append("<mail:textdescription>" + fieldProxy.getDescription() + "</mail:textdescription>\n");

            // Meeting status and response-requested are fixed values on every write, whatever the
            // event held.
            updateBuffer.append("<cal:meetingstatus>TENTATIVE</cal:meetingstatus>\n");
            updateBuffer.append("<cal:responserequested b:dt=\"boolean\">0</cal:responserequested>\n");

            // The offset is the number of seconds from the reminder to the start. For example,
            // start 10:00 and reminder 09:45 differ by 900000 ms, giving 900. A reminder after the
            // start gives a negative value. If either date is missing, the property is removed.
            if ((fieldProxy.getReminderTime() != null) 
                && (fieldProxy.getStartDate() != null))
            {
                long reminderOffsetValue = fieldProxy.getStartDate().getTimeInMillis() - 
                                            fieldProxy.getReminderTime().getTimeInMillis(); 
                //convert it into seconds
                reminderOffsetValue = reminderOffsetValue / 1000;
                updateBuffer.append("<cal:reminderoffset b:dt=\"int\">" + reminderOffsetValue + "</cal:reminderoffset>\n");
            }
            else
            {
                deleteBuffer.append("<cal:reminderoffset/>");
            }

            // All-day dates are shifted with offsetTimeFromGMT before formatting. This reverses
            // the offsetTimeToGMT applied when the event is read.
            if (fieldProxy.getIsAllDayEvent())
            {
                //shift both dates from GMT for an all day event
                userTimeZone.offsetTimeFromGMT(fieldProxy.getStartDate());
                userTimeZone.offsetTimeFromGMT(fieldProxy.getEndDate());

                updateBuffer.append("<cal:alldayevent b:dt=\"boolean\">1</cal:alldayevent>\n");
            }
            else
            {
                updateBuffer.append("<cal:alldayevent b:dt=\"boolean\">0</cal:alldayevent>\n");
            }

            //if 1 then it's a master event
            if (fieldProxy.isRecurring())
            {
                //this is a recurring master so put out the recurrence info
                updateBuffer.append("<cal:instancetype b:dt=\"int\">1</cal:instancetype>\n");
                updateBuffer.append("<cal:rrule b:dt=\"mv.string\"><x:v>" + fieldProxy.getRecurrenceString() + "</x:v></cal:rrule>\n");

                RecurrenceRule recurrenceRule = fieldProxy.getRecurrenceRule();

                updateBuffer.append("<e:patternstart b:dt=\"dateTime.tz\">"
                                    + exchangeDateFormat.format(fieldProxy.getStartDate().getTime())
                                    + "</e:patternstart>\n");

                // A rule with no end date gets the fixed far-off patternend. Otherwise the rule's
                // own end date, counted from the start, is formatted in UTC.
                if (recurrenceRule.getRecurringEndDate(fieldProxy.getStartDate()) == null)
                {
                    updateBuffer.append("<e:patternend b:dt=\"dateTime.tz\">9999-12-31T06:00:00.000Z</e:patternend>\n");
                }
                else
                {
                    updateBuffer.append("<e:patternend b:dt=\"dateTime.tz\">"
                                        + exchangeDateFormat.format(recurrenceRule.getRecurringEndDate(fieldProxy.getStartDate()).getTime())
                                        + "</e:patternend>\n");
                }

                //add all of the date exclusions if we have any
                if ((fieldProxy.getExcludedDates() != null) && (fieldProxy.getExcludedDates().size() > 0))
                {
                    updateBuffer.append("<cal:exdate b:dt=\"mv.dateTime.tz\">\n");

                    //now put in a v for each date
                    for (int x = 0; x < fieldProxy.getExcludedDates().size(); x++)
                    {
                        GregorianCalendar excludedDate = (GregorianCalendar)fieldProxy.getExcludedDates().elementAt(x);
                        updateBuffer.append("<x:v>" + exchangeDateFormat.format(excludedDate.getTime()) + "</x:v>\n");
                    }

                    updateBuffer.append("</cal:exdate>\n");
                }
            }
            else
            {
                updateBuffer.append("<cal:instancetype b:dt=\"int\">0</cal:instancetype>\n");
                //delete the old recurrence rule if it is there
                deleteBuffer.append("<cal:rrule/>\n");
            }

            // Start and end dates are formatted here without a null check, so both must be set on
            // any event written to a calendar folder.
            updateBuffer.append("<cal:dtstart b:dt=\"dateTime.tz\">"
                                + exchangeDateFormat.format(fieldProxy.getStartDate().getTime())
                                + "</cal:dtstart>\n");
            updateBuffer.append("<cal:dtend b:dt=\"dateTime.tz\">"
                                + exchangeDateFormat.format(fieldProxy.getEndDate().getTime())
                                + "</cal:dtend>\n");
            // Busy status is always written as BUSY, whatever busystatus was read.
            updateBuffer.append("<cal:busystatus>BUSY</cal:busystatus>\n");
            updateBuffer.append("<cal:descriptionurl>" + fieldProxy.getURL() + "</cal:descriptionurl>\n");
            updateBuffer.append("<cal:billinginformation>" + fieldProxy.getBillingInformation() + "</cal:billinginformation>\n");

            //make sure that we check the priority and only put out good ones
            int priorityValue = 0;
            try
            {
                priorityValue = Integer.parseInt(fieldProxy.getPriority());
                if ((priorityValue < 0) || (priorityValue > 9))
                {
                    priorityValue = 0;
                }
            }
            catch (Exception e)
            {
                priorityValue = 0;
            }

            updateBuffer.append("<mail:priority b:dt=\"int\">" + priorityValue + "</mail:priority>\n");
        }
        else if (isTasksFolder())
        {
            ExchangeTaskItem taskItem = (ExchangeTaskItem)repositoryItem;
            VCalendar vcalendar = taskItem.getVCalendar();
            VToDo vtodo = vcalendar.getTodo();

            XCalFormat xcalFormat = new XCalFormat(encoder, decoder);
            VToDoFieldProxy fieldProxy = new VToDoFieldProxy(vtodo, xcalFormat);
            fieldProxy.setReturnNulls(false);

            updateBuffer.append("<g:contentclass>urn:content-classes:task</g:contentclass>\n");
            updateBuffer.append("<e:outlookmessageclass>IPM.Task</e:outlookmessageclass>\n");
            updateBuffer.append("<mail:subject>" + fieldProxy.getSummary() + "</mail:subject>\n");
            updateBuffer.append("<mail:textdescription>" + fieldProxy.getDescription() + "</mail:textdescription>\n");
            updateBuffer.append("<" + TASK_ACTUAL_WORK + " b:dt=\"int\">" + fieldProxy.getActualWork() + "</" + TASK_ACTUAL_WORK + ">\n");

            updateBuffer.append("<" + TASK_BILLING_INFORMATION + ">" + fieldProxy.getBillingInformation() + "</" + TASK_BILLING_INFORMATION + ">\n");

            //always have a false or true value here
            String completedString = "0";
            if (fieldProxy.getCompleted())
            {
                completedString = "1";
            }
            updateBuffer.append("<" + TASK_COMPLETE + " b:dt=\"boolean\">" + completedString + "</" + TASK_COMPLETE + ">\n");

            // The completed, due and start dates are shifted with offsetTimeToGMT before being
            // formatted in UTC. The read path in getRepositoryItemFromXmlNode applies
            // offsetTimeFromGMT.
            if (fieldProxy.getCompletedDate() != null)
            {
                userTimeZone.offsetTimeToGMT(fieldProxy.getCompletedDate());
                updateBuffer.append("<" + TASK_DATE_COMPLETED + " b:dt=\"dateTime.tz\">"
                                    + exchangeDateFormat.format(fieldProxy.getCompletedDate().getTime())
                                    + "</" + TASK_DATE_COMPLETED + ">\n");
            }
            else
            {
                deleteBuffer.append("<" + TASK_DATE_COMPLETED + "/>\n");
            }

            //for task due dates it is not considered a duration
            if (fieldProxy.getDueDate() != null)
            {
                userTimeZone.offsetTimeToGMT(fieldProxy.getDueDate());
                updateBuffer.append("<" + TASK_DUE_DATE + " b:dt=\"dateTime.tz\">"
                                    + exchangeDateFormat.format(fieldProxy.getDueDate().getTime()) 
                                    + "</" + TASK_DUE_DATE + ">\n");
                //common end does not work like due date nor like start date
                updateBuffer.append("<" + TASK_COMMON_END + " b:dt=\"dateTime.tz\">"
                                    + exchangeDateFormat.format(fieldProxy.getDueDate().getTime()) 
                                    + "</" + TASK_COMMON_END + ">\n");
            }
            else
            {
                deleteBuffer.append("<" + TASK_DUE_DATE + "/>\n");
                deleteBuffer.append("<" + TASK_COMMON_END + "/>\n");
            }

            updateBuffer.append("<" + TASK_MILEAGE + ">" + fieldProxy.getMileage() + "</" + TASK_MILEAGE + ">");

            updateBuffer.append("<" + TASK_OWNER + ">" + fieldProxy.getOrganizer() + "</" + TASK_OWNER + ">");

            // A whole percent becomes a fraction, so 75 gives 0.75. When the result is 0 the
            // property is neither set nor removed, so the server keeps whatever value it had.
            double percentComplete = 0;
            if (fieldProxy.getPercentCompleted() != null)
            {
                try
                {
                    percentComplete = fieldProxy.getPercentCompleted().doubleValue();
                    //convert it into exchange speak
                    percentComplete = percentComplete / 100;
                }
                catch(Exception e)
                {
                    //do nothing and just let this be zero
                }
            }
            //only add this if it has a better percent complete
            if (percentComplete > 0)
            {
                updateBuffer.append("<" + TASK_PERCENT_COMPLETE + " b:dt=\"float\">" + percentComplete + "</" + TASK_PERCENT_COMPLETE + ">\n");
            }

            // The reminder flag is always written as 1 or 0. The reminder time is removed when
            // there is none.
            if (fieldProxy.getReminderTime() != null)
            {
                updateBuffer.append("<" + TASK_REMINDER_TIME + " b:dt=\"dateTime.tz\">" 
                                    + exchangeDateFormat.format(fieldProxy.getReminderTime().getTime())
                                    + "</" + TASK_REMINDER_TIME + ">\n");
                updateBuffer.append("<" + TASK_REMINDER_SET + " b:dt=\"boolean\">1</" + TASK_REMINDER_SET + ">\n");
            }
            else
            {
                deleteBuffer.append("<" + TASK_REMINDER_TIME + "/>\n");
                updateBuffer.append("<" + TASK_REMINDER_SET + " b:dt=\"boolean\">0</" + TASK_REMINDER_SET + ">\n");
            }

            // The start date is written to both the start-date and common-start properties, and
            // both are removed together when it is missing.
            if (fieldProxy.getStartDate() != null)
            {
                userTimeZone.offsetTimeToGMT(fieldProxy.getStartDate());
                updateBuffer.append("<" + TASK_START_DATE + " b:dt=\"dateTime.tz\">" 
                                    + exchangeDateFormat.format(fieldProxy.getStartDate().getTime())
                                    + "</" + TASK_START_DATE + ">\n");
                
                updateBuffer.append("<" + TASK_COMMON_START + " b:dt=\"dateTime.tz\">" 
                                    + exchangeDateFormat.format(fieldProxy.getStartDate().getTime())
                                    + "</" + TASK_COMMON_START + ">\n");                                
            }
            else
            {
                deleteBuffer.append("<" + TASK_START_DATE + "/>\n");
                deleteBuffer.append("<" + TASK_COMMON_START + "/>\n");
            }

            // With no status, the status property is neither written nor removed.
            if (fieldProxy.getStatus() != null)
            {
                updateBuffer.append("<" + TASK_STATUS + ">" + fieldProxy.getStatus().toString() + "</" + TASK_STATUS + ">\n");
            }

            String teamTask = "0";
            if ((fieldProxy.getTeamTask() != null) && (fieldProxy.getTeamTask()))
            {
                teamTask = "1";
            }
            updateBuffer.append("<" + TASK_TEAM_TASK + " b:dt=\"boolean\">" + teamTask + "</" + TASK_TEAM_TASK + ">\n");
            updateBuffer.append("<" + TASK_TOTAL_WORK + " b:dt=\"int\">" + fieldProxy.getTotalWork() + "</" + TASK_TOTAL_WORK + ">\n");
        }
    }


    /**
     * Set the email address into the body based on the email node passed in
     *
     * @param fieldProxy Proxy of the vcard the address is set in
     * @param propertyNode Node holding the email elements
     * @param emailType Type of the email address to set
     */
    private void setEmailAddress(VCardFieldProxy fieldProxy, SimpleNode propertyNode, VCardFieldProxy.EmailType emailType,
                                 String elementName, boolean isDefault)
    {
        String emailValue = null;
        String tempEmailValue = propertyNode.getElementValue(elementName);
        if ((tempEmailValue != null) && (tempEmailValue.length() > 0))
        {
            //for the most part we have "name" <address> so we need to pull
            //out the email address
            if (tempEmailValue.indexOf("<") >= 0)
            {
                tempEmailValue = tempEmailValue.substring(tempEmailValue.indexOf("<") + 1);
                tempEmailValue = tempEmailValue.substring(0, tempEmailValue.indexOf(">"));
                emailValue = tempEmailValue;
            }
            else
            {
                emailValue = tempEmailValue;
            }
        }

        if (emailValue != null)
        {
            fieldProxy.setEmailAddress(emailType, emailValue, isDefault);
        }
    }


    /**
     * Get the content class that we should be for the type of item that this
     * particular class represents
     *
     * @return content class that we should be for the thing that we represent
     */
    private String getContentClass()
    {
        // This returns null for any item type other than the three listed.
        String contentClass = null;
        if (getItemType() == StoredItemType.contacts)
        {
            contentClass = "person";
        }
        else if (getItemType() == StoredItemType.calendar)
        {
            contentClass = "appointment";
        }
        else if (getItemType() == StoredItemType.tasks)
        {
            contentClass = "appointment";
        }

        return contentClass;
    }


    /**
     * Get the message that we send out at the end of every search request
     * we do. This will be the same for all of them.
     *
     * @return End search request that we always send to exchange.
     */
    public String getEND_SEARCH_REQUEST()
    {
        return END_SEARCH_REQUEST;
    }


    /**
     * Retrieve the node name associated with the fully qualified name passed
     * in. For example if we passed in set2:0x8104 we would return 0x8104.
     *
     * @param nodeWithNamespace XML node with the namespace, for example set2:0x8104
     * @return Non Qualified node name, for example 0x8104
     */
    public static String getNodeName(String nodeWithNamespace)
    {
        // Null and empty input are returned unchanged. Only the first ':' splits, so "a:b:c" gives
        // "b:c".
        if ((nodeWithNamespace == null) || (nodeWithNamespace.length() == 0))
        {
            return nodeWithNamespace;
        }
        else
        {
            int index = 0;

            index = nodeWithNamespace.indexOf(":");

            if (index > -1)
            {
                return nodeWithNamespace.substring( index + 1);
            }
            else
            {
                return nodeWithNamespace;
            }
        }
    }


    /**
     * This class simply wraps the HttpMethod object, since the WEBDav calls
     * require things like SEARCH and PROPFIND we can't use the get or
     * put methods provided by default.
     *
     */
    public static class WebDavMethod extends HttpMethodBase
    {
        /**
         * WebDavMethod is an HttpMethodBase whose verb and body are set by the caller. One
         * instance is built per request and executed once by sendRequest.
         */
        private String url;
        private String methodName = "";
        private String requestBody = "";

        /**
         * Build the WebDav method object
         * @param inUrl Url to connect to
         * @param inMethodName Method name to put in the HTTP header
         */
        public WebDavMethod(String inUrl, String inMethodName)
        throws IOException
        {
            this.url = inUrl;

            //get rid of the trailing slash
            if (url.endsWith("/"))
            {
                url = url.substring( 0, url.length() - 1);
            }

            this.methodName = inMethodName;

            setURI(new URI(url));

            //set the retry mechanism that is used
            getParams().setParameter("http.method.retry-handler",
                                     new DefaultHttpMethodRetryHandler(3, false));
            setDoAuthentication(true);
        }


        /**
         * Get the name of this particular method type.
         * @return Name of this WebDav method that is put in the HTTP header
         */
        public String getName()
        {
            // HttpMethodBase puts this name in the request line, which is how SEARCH, PROPFIND and
            // PROPPATCH reach the server.
            return methodName;
        }


        /**
         * Set the body that is written with the request
         *
         * @param inString Body of the request
         */
        public void setRequestBody(String inString)
        {
            this.requestBody = inString;
        }


        /**
         * Write the request body of this http method
         *
         * @param state HTTP state
         * @param conn Connection the body is written to
         * @return Always true
         * @throws IOException
         * @throws HttpException
         */
        protected boolean writeRequestBody(HttpState state, HttpConnection conn)
        throws IOException, HttpException
        {
            // The body is converted with the platform default charset. This is the same conversion
            // sendRequest uses to compute Content-Length.
            OutputStream out = conn.getRequestOutputStream();
            out.write(requestBody.getBytes());
            return true;
        }
    }
}
