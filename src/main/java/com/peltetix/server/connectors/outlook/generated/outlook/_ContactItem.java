/*
 * Declares a contact item's automation interface as an IDispatch subtype, with one Java method per
 * property getter, property setter or item method. The first block repeats the general item
 * members also found on _AppointmentItem. The rest covers names, addresses, phone numbers, three
 * email slots and personal details, mostly as BStr getter and setter pairs. Several properties,
 * such as the combined name forms and the email display names and entry IDs, are exposed as
 * getters only. Every member declares ComException, and values pass through library wrapper types
 * rather than Java strings, booleans or dates, so callers convert on both sides of each call.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface _ContactItem extends IDispatch {

    /**
     * Braced GUID string naming this COM interface; a different value would ask the object for a
     * different interface than the one these methods describe.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063021-0000-0000-C000-000000000046}";

    /**
     * getApplication through saveAs match _AppointmentItem member for member, in order and
     * signature, but neither interface extends the other, so code that handles both item kinds
     * through these members needs a path for each type.
     */
    _Application getApplication()
            throws ComException;

    /**
     * invokeGetClass stands in for a getClass property because Object.getClass is final in Java
     * and cannot be redeclared; the result is an OlObjectClass enum value.
     */
    OlObjectClass invokeGetClass()
            throws ComException;

    _NameSpace getSession()
            throws ComException;

    /**
     * Parent is typed only as IDispatch, leaving the containing object's kind unknown at compile
     * time.
     */
    IDispatch getParent()
            throws ComException;

    Actions getActions()
            throws ComException;

    Attachments getAttachments()
            throws ComException;

    /**
     * BillingInformation, Body, Categories, Companies, MessageClass, Mileage and Subject are BStr
     * pairs; setting any of them takes a library BStr that the caller builds from a Java string.
     */
    BStr getBillingInformation()
            throws ComException;

    void setBillingInformation(BStr pBstr)
            throws ComException;

    BStr getBody()
            throws ComException;

    void setBody(BStr pBstr)
            throws ComException;

    BStr getCategories()
            throws ComException;

    void setCategories(BStr pBstr)
            throws ComException;

    BStr getCompanies()
            throws ComException;

    void setCompanies(BStr pBstr)
            throws ComException;

    /**
     * ConversationIndex, ConversationTopic, CreationTime, EntryID, LastModificationTime, Saved and
     * Size are among the members that are getter-only in this interface.
     */
    BStr getConversationIndex()
            throws ComException;

    BStr getConversationTopic()
            throws ComException;

    /**
     * Date is the library's COM date wrapper, not java.util.Date, so time values need converting
     * on the way in and out.
     */
    Date getCreationTime()
            throws ComException;

    BStr getEntryID()
            throws ComException;

    FormDescription getFormDescription()
            throws ComException;

    _Inspector getGetInspector()
            throws ComException;

    /**
     * Importance and Sensitivity are enum-typed in both directions, so only OlImportance or
     * OlSensitivity values can be passed.
     */
    OlImportance getImportance()
            throws ComException;

    void setImportance(OlImportance importanceParam)
            throws ComException;

    Date getLastModificationTime()
            throws ComException;

    /**
     * The MAPI object is returned as a bare IUnknown, which exposes no automation calls by itself.
     */
    IUnknown getMAPIOBJECT()
            throws ComException;

    BStr getMessageClass()
            throws ComException;

    void setMessageClass(BStr pBstr)
            throws ComException;

    BStr getMileage()
            throws ComException;

    void setMileage(BStr pBstr)
            throws ComException;

    /**
     * NoAging, Saved and UnRead use VariantBool, the COM boolean wrapper, instead of Java boolean.
     */
    VariantBool getNoAging()
            throws ComException;

    void setNoAging(VariantBool pfNoAging)
            throws ComException;

    Int32 getOutlookInternalVersion()
            throws ComException;

    BStr getOutlookVersion()
            throws ComException;

    VariantBool getSaved()
            throws ComException;

    OlSensitivity getSensitivity()
            throws ComException;

    void setSensitivity(OlSensitivity sensitivityParam)
            throws ComException;

    /**
     * Size is an Int32, so it is bounded by the signed 32-bit range.
     */
    Int32 getSize()
            throws ComException;

    BStr getSubject()
            throws ComException;

    void setSubject(BStr pBstr)
            throws ComException;

    VariantBool getUnRead()
            throws ComException;

    void setUnRead(VariantBool pb)
            throws ComException;

    UserProperties getUserProperties()
            throws ComException;

    /**
     * close takes an OlInspectorClose enum value rather than a boolean.
     */
    void close(OlInspectorClose save)
            throws ComException;

    /**
     * copy and move return plain IDispatch rather than _ContactItem, so contact members on the
     * result require obtaining that interface from it first.
     */
    IDispatch copy()
            throws ComException;

    void delete()
            throws ComException;

    /**
     * display takes a Variant and saveAs takes a BStr path plus a Variant, so callers wrap even
     * simple arguments in library types.
     */
    void display(Variant modal)
            throws ComException;

    IDispatch move(MAPIFolder destFldr)
            throws ComException;

    void printOut()
            throws ComException;

    void save()
            throws ComException;

    void saveAs(BStr path, Variant type)
            throws ComException;

    /**
     * Contact-specific members start here; most are BStr getter and setter pairs whose parameter
     * names mirror the property.
     */
    BStr getAccount()
            throws ComException;

    void setAccount(BStr pbstrAccount)
            throws ComException;

    /**
     * Anniversary and Birthday use the same COM Date wrapper as CreationTime, not java.util.Date.
     */
    Date getAnniversary()
            throws ComException;

    void setAnniversary(Date pptmAnniversary)
            throws ComException;

    BStr getAssistantName()
            throws ComException;

    void setAssistantName(BStr pbstrAssistantName)
            throws ComException;

    BStr getAssistantTelephoneNumber()
            throws ComException;

    void setAssistantTelephoneNumber(BStr pbstrAssistantTelephoneNumber)
            throws ComException;

    Date getBirthday()
            throws ComException;

    void setBirthday(Date pptmBirthday)
            throws ComException;

    /**
     * Business2TelephoneNumber, Home2TelephoneNumber and the other numbered phone properties are
     * separate fixed properties; this interface has no indexed or collection accessor for phone
     * numbers.
     */
    BStr getBusiness2TelephoneNumber()
            throws ComException;

    void setBusiness2TelephoneNumber(BStr pbstrBusiness2TelephoneNumber)
            throws ComException;

    /**
     * The business address is exposed both as one whole BStr and as six parts (city, country,
     * postal code, post office box, state, street); the home, mailing and other addresses repeat
     * this same set of seven getter and setter pairs.
     */
    BStr getBusinessAddress()
            throws ComException;

    void setBusinessAddress(BStr pbstrAddress)
            throws ComException;

    BStr getBusinessAddressCity()
            throws ComException;

    void setBusinessAddressCity(BStr pbstrCity)
            throws ComException;

    BStr getBusinessAddressCountry()
            throws ComException;

    void setBusinessAddressCountry(BStr pbstrCountry)
            throws ComException;

    BStr getBusinessAddressPostalCode()
            throws ComException;

    void setBusinessAddressPostalCode(BStr pbstrPostalCode)
            throws ComException;

    BStr getBusinessAddressPostOfficeBox()
            throws ComException;

    void setBusinessAddressPostOfficeBox(BStr pbstrPostOfficeBox)
            throws ComException;

    BStr getBusinessAddressState()
            throws ComException;

    void setBusinessAddressState(BStr pbstrState)
            throws ComException;

    BStr getBusinessAddressStreet()
            throws ComException;

    void setBusinessAddressStreet(BStr pbstrStreet)
            throws ComException;

    BStr getBusinessFaxNumber()
            throws ComException;

    void setBusinessFaxNumber(BStr pbstrBusinessFaxNumber)
            throws ComException;

    BStr getBusinessHomePage()
            throws ComException;

    void setBusinessHomePage(BStr pbstrBusinessHomePage)
            throws ComException;

    BStr getBusinessTelephoneNumber()
            throws ComException;

    void setBusinessTelephoneNumber(BStr pbstrBusinessTelephoneNumber)
            throws ComException;

    BStr getCallbackTelephoneNumber()
            throws ComException;

    void setCallbackTelephoneNumber(BStr pbstrCallbackTelephoneNumber)
            throws ComException;

    BStr getCarTelephoneNumber()
            throws ComException;

    void setCarTelephoneNumber(BStr pbstrCarTelephoneNumber)
            throws ComException;

    /**
     * Children is a single BStr, not a list type.
     */
    BStr getChildren()
            throws ComException;

    void setChildren(BStr pbstrChildren)
            throws ComException;

    /**
     * CompanyAndFullName, CompanyLastFirstNoSpace and CompanyLastFirstSpaceOnly are getter-only
     * combined name forms; the writable parts include CompanyName, FirstName, MiddleName,
     * LastName, FullName, Title and Suffix.
     */
    BStr getCompanyAndFullName()
            throws ComException;

    BStr getCompanyLastFirstNoSpace()
            throws ComException;

    BStr getCompanyLastFirstSpaceOnly()
            throws ComException;

    BStr getCompanyMainTelephoneNumber()
            throws ComException;

    void setCompanyMainTelephoneNumber(BStr pbstrCompanyMainTelephoneNumber)
            throws ComException;

    BStr getCompanyName()
            throws ComException;

    void setCompanyName(BStr pbstrCompanyName)
            throws ComException;

    BStr getComputerNetworkName()
            throws ComException;

    void setComputerNetworkName(BStr pbstrComputerNetworkName)
            throws ComException;

    /**
     * CustomerID, GovernmentIDNumber and OrganizationalIDNumber are plain BStr text, with no
     * numeric typing.
     */
    BStr getCustomerID()
            throws ComException;

    void setCustomerID(BStr pbstrCustomerID)
            throws ComException;

    BStr getDepartment()
            throws ComException;

    void setDepartment(BStr pbstrDepartment)
            throws ComException;

    /**
     * Each of the three email slots pairs Address and AddressType getters with setters, while
     * DisplayName and EntryID are getter-only; the slots are numbered properties, not a list.
     */
    BStr getEmail1Address()
            throws ComException;

    void setEmail1Address(BStr pbstrEmail1Address)
            throws ComException;

    BStr getEmail1AddressType()
            throws ComException;

    void setEmail1AddressType(BStr pbstrEmail1AddressType)
            throws ComException;

    BStr getEmail1DisplayName()
            throws ComException;

    BStr getEmail1EntryID()
            throws ComException;

    BStr getEmail2Address()
            throws ComException;

    void setEmail2Address(BStr pbstrEmail2Address)
            throws ComException;

    BStr getEmail2AddressType()
            throws ComException;

    void setEmail2AddressType(BStr pbstrEmail2AddressType)
            throws ComException;

    BStr getEmail2DisplayName()
            throws ComException;

    BStr getEmail2EntryID()
            throws ComException;

    BStr getEmail3Address()
            throws ComException;

    void setEmail3Address(BStr pbstrEmail3Address)
            throws ComException;

    BStr getEmail3AddressType()
            throws ComException;

    void setEmail3AddressType(BStr pbstrEmail3AddressType)
            throws ComException;

    BStr getEmail3DisplayName()
            throws ComException;

    BStr getEmail3EntryID()
            throws ComException;

    BStr getFileAs()
            throws ComException;

    void setFileAs(BStr pbstrFileAs)
            throws ComException;

    BStr getFirstName()
            throws ComException;

    void setFirstName(BStr pbstrFirstName)
            throws ComException;

    BStr getFTPSite()
            throws ComException;

    void setFTPSite(BStr pbstrFTPSite)
            throws ComException;

    /**
     * FullName has a setter, while FullNameAndCompany next to it is getter-only.
     */
    BStr getFullName()
            throws ComException;

    void setFullName(BStr pbstrName)
            throws ComException;

    BStr getFullNameAndCompany()
            throws ComException;

    /**
     * Gender is read and written as an OlGender enum value rather than text.
     */
    OlGender getGender()
            throws ComException;

    void setGender(OlGender pplongGender)
            throws ComException;

    BStr getGovernmentIDNumber()
            throws ComException;

    void setGovernmentIDNumber(BStr pbstrGovernmentIDNumber)
            throws ComException;

    BStr getHobby()
            throws ComException;

    void setHobby(BStr pbstrHobby)
            throws ComException;

    BStr getHome2TelephoneNumber()
            throws ComException;

    void setHome2TelephoneNumber(BStr pbstrHome2TelephoneNumber)
            throws ComException;

    BStr getHomeAddress()
            throws ComException;

    void setHomeAddress(BStr pbstrAddress)
            throws ComException;

    BStr getHomeAddressCity()
            throws ComException;

    void setHomeAddressCity(BStr pbstrCity)
            throws ComException;

    BStr getHomeAddressCountry()
            throws ComException;

    void setHomeAddressCountry(BStr pbstrCountry)
            throws ComException;

    BStr getHomeAddressPostalCode()
            throws ComException;

    void setHomeAddressPostalCode(BStr pbstrPostalCode)
            throws ComException;

    BStr getHomeAddressPostOfficeBox()
            throws ComException;

    void setHomeAddressPostOfficeBox(BStr pbstrPostOfficeBox)
            throws ComException;

    BStr getHomeAddressState()
            throws ComException;

    void setHomeAddressState(BStr pbstrState)
            throws ComException;

    BStr getHomeAddressStreet()
            throws ComException;

    void setHomeAddressStreet(BStr pbstrStreet)
            throws ComException;

    BStr getHomeFaxNumber()
            throws ComException;

    void setHomeFaxNumber(BStr pbstrHomeFaxNumber)
            throws ComException;

    BStr getHomeTelephoneNumber()
            throws ComException;

    void setHomeTelephoneNumber(BStr pbstrHomeTelephoneNumber)
            throws ComException;

    BStr getInitials()
            throws ComException;

    void setInitials(BStr pbstrInitials)
            throws ComException;

    /**
     * InternetFreeBusyAddress is a BStr pair separate from the three email slots.
     */
    BStr getInternetFreeBusyAddress()
            throws ComException;

    void setInternetFreeBusyAddress(BStr pbstrInternetFreeBusyAddress)
            throws ComException;

    BStr getISDNNumber()
            throws ComException;

    void setISDNNumber(BStr pbstrISDNNumber)
            throws ComException;

    BStr getJobTitle()
            throws ComException;

    void setJobTitle(BStr pbstrJobTitle)
            throws ComException;

    /**
     * Journal is a VariantBool flag, the only boolean among the contact-specific members.
     */
    VariantBool getJournal()
            throws ComException;

    void setJournal(VariantBool pfJournal)
            throws ComException;

    BStr getLanguage()
            throws ComException;

    void setLanguage(BStr pbstrLanguage)
            throws ComException;

    /**
     * LastFirstAndSuffix, the LastFirst variants and LastNameAndFirstName below are getter-only,
     * like the other combined name forms.
     */
    BStr getLastFirstAndSuffix()
            throws ComException;

    BStr getLastFirstNoSpace()
            throws ComException;

    BStr getLastFirstNoSpaceCompany()
            throws ComException;

    BStr getLastFirstSpaceOnly()
            throws ComException;

    BStr getLastFirstSpaceOnlyCompany()
            throws ComException;

    BStr getLastName()
            throws ComException;

    void setLastName(BStr pbstrLastName)
            throws ComException;

    BStr getLastNameAndFirstName()
            throws ComException;

    BStr getMailingAddress()
            throws ComException;

    void setMailingAddress(BStr pbstrAddress)
            throws ComException;

    BStr getMailingAddressCity()
            throws ComException;

    void setMailingAddressCity(BStr pbstrCity)
            throws ComException;

    BStr getMailingAddressCountry()
            throws ComException;

    void setMailingAddressCountry(BStr pbstrCountry)
            throws ComException;

    BStr getMailingAddressPostalCode()
            throws ComException;

    void setMailingAddressPostalCode(BStr pbstrPostalCode)
            throws ComException;

    BStr getMailingAddressPostOfficeBox()
            throws ComException;

    void setMailingAddressPostOfficeBox(BStr pbstrPostOfficeBox)
            throws ComException;

    BStr getMailingAddressState()
            throws ComException;

    void setMailingAddressState(BStr pbstrState)
            throws ComException;

    BStr getMailingAddressStreet()
            throws ComException;

    void setMailingAddressStreet(BStr pbstrStreet)
            throws ComException;

    BStr getManagerName()
            throws ComException;

    void setManagerName(BStr pbstrManagerName)
            throws ComException;

    BStr getMiddleName()
            throws ComException;

    void setMiddleName(BStr pbstrMiddleName)
            throws ComException;

    BStr getMobileTelephoneNumber()
            throws ComException;

    void setMobileTelephoneNumber(BStr pbstrMobileTelephoneNumber)
            throws ComException;

    /**
     * NetMeetingAlias and NetMeetingServer are BStr pairs; unlike _AppointmentItem, this interface
     * has no NetMeetingType or auto-start members.
     */
    BStr getNetMeetingAlias()
            throws ComException;

    void setNetMeetingAlias(BStr pbstrNetMeetingAlias)
            throws ComException;

    BStr getNetMeetingServer()
            throws ComException;

    void setNetMeetingServer(BStr pbstrNetMeetingServer)
            throws ComException;

    BStr getNickName()
            throws ComException;

    void setNickName(BStr pbstrNickName)
            throws ComException;

    BStr getOfficeLocation()
            throws ComException;

    void setOfficeLocation(BStr pbstrOfficeLocation)
            throws ComException;

    BStr getOrganizationalIDNumber()
            throws ComException;

    void setOrganizationalIDNumber(BStr pbstrOrganizationalIDNumber)
            throws ComException;

    BStr getOtherAddress()
            throws ComException;

    void setOtherAddress(BStr pbstrAddress)
            throws ComException;

    BStr getOtherAddressCity()
            throws ComException;

    void setOtherAddressCity(BStr pbstrCity)
            throws ComException;

    BStr getOtherAddressCountry()
            throws ComException;

    void setOtherAddressCountry(BStr pbstrCountry)
            throws ComException;

    BStr getOtherAddressPostalCode()
            throws ComException;

    void setOtherAddressPostalCode(BStr pbstrPostalCode)
            throws ComException;

    BStr getOtherAddressPostOfficeBox()
            throws ComException;

    void setOtherAddressPostOfficeBox(BStr pbstrPostOfficeBox)
            throws ComException;

    BStr getOtherAddressState()
            throws ComException;

    void setOtherAddressState(BStr pbstrState)
            throws ComException;

    BStr getOtherAddressStreet()
            throws ComException;

    void setOtherAddressStreet(BStr pbstrStreet)
            throws ComException;

    BStr getOtherFaxNumber()
            throws ComException;

    void setOtherFaxNumber(BStr pbstrOtherFaxNumber)
            throws ComException;

    BStr getOtherTelephoneNumber()
            throws ComException;

    void setOtherTelephoneNumber(BStr pbstrOtherTelephoneNumber)
            throws ComException;

    BStr getPagerNumber()
            throws ComException;

    void setPagerNumber(BStr pbstrPagerNumber)
            throws ComException;

    BStr getPersonalHomePage()
            throws ComException;

    void setPersonalHomePage(BStr pbstrPersonalHomePage)
            throws ComException;

    BStr getPrimaryTelephoneNumber()
            throws ComException;

    void setPrimaryTelephoneNumber(BStr pbstrPrimaryTelephoneNumber)
            throws ComException;

    BStr getProfession()
            throws ComException;

    void setProfession(BStr pbstrProfession)
            throws ComException;

    BStr getRadioTelephoneNumber()
            throws ComException;

    void setRadioTelephoneNumber(BStr pbstrRadioTelephoneNumber)
            throws ComException;

    BStr getReferredBy()
            throws ComException;

    void setReferredBy(BStr pbstrReferredBy)
            throws ComException;

    /**
     * SelectedMailingAddress is an OlMailingAddress enum value, separate from the BStr
     * MailingAddress members above.
     */
    OlMailingAddress getSelectedMailingAddress()
            throws ComException;

    void setSelectedMailingAddress(OlMailingAddress pplongSelectedMailingAddress)
            throws ComException;

    BStr getSpouse()
            throws ComException;

    void setSpouse(BStr pbstrSpouse)
            throws ComException;

    BStr getSuffix()
            throws ComException;

    void setSuffix(BStr pbstrSuffix)
            throws ComException;

    BStr getTelexNumber()
            throws ComException;

    void setTelexNumber(BStr pbstrTelexNumber)
            throws ComException;

    /**
     * Title sits with the name parts and has a setter, unlike the combined name forms.
     */
    BStr getTitle()
            throws ComException;

    void setTitle(BStr pbstrTitle)
            throws ComException;

    BStr getTTYTDDTelephoneNumber()
            throws ComException;

    void setTTYTDDTelephoneNumber(BStr pbstrTTYTDDTelephoneNumber)
            throws ComException;

    /**
     * User1 to User4 are four fixed BStr slots, each with a setter.
     */
    BStr getUser1()
            throws ComException;

    void setUser1(BStr pbstrUser1)
            throws ComException;

    BStr getUser2()
            throws ComException;

    void setUser2(BStr pbstrUser2)
            throws ComException;

    BStr getUser3()
            throws ComException;

    void setUser3(BStr pbstrUser3)
            throws ComException;

    BStr getUser4()
            throws ComException;

    void setUser4(BStr pbstrUser4)
            throws ComException;

    /**
     * UserCertificate is passed as BStr text in both directions.
     */
    BStr getUserCertificate()
            throws ComException;

    void setUserCertificate(BStr pbstrCertificateData)
            throws ComException;

    BStr getWebPage()
            throws ComException;

    void setWebPage(BStr pbstrWebPage)
            throws ComException;

    /**
     * The Yomi name members pair with CompanyName, FirstName and LastName, each with its own
     * setter.
     */
    BStr getYomiCompanyName()
            throws ComException;

    void setYomiCompanyName(BStr pbstrYomiCompanyName)
            throws ComException;

    BStr getYomiFirstName()
            throws ComException;

    void setYomiFirstName(BStr pbstrYomiFirstName)
            throws ComException;

    BStr getYomiLastName()
            throws ComException;

    void setYomiLastName(BStr pbstrYomiLastName)
            throws ComException;

    /**
     * forwardAsVcard returns a _MailItem, not a contact item.
     */
    _MailItem forwardAsVcard()
            throws ComException;

    /**
     * Links is the last member and has no setter here.
     */
    Links getLinks()
            throws ComException;
	
}
