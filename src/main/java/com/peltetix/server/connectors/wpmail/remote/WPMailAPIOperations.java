/*
 * Declares the remote contract for address-book and calendar access: folders travel as
 * FolderReference values, items as ItemReference values, and item content as strings. Each folder
 * kind offers create, delete and rename, and each item kind offers list, get, update and delete.
 * Every operation declares RequestFailedException; the single-item get and delete operations also
 * declare the matching Nonexistent exception.
 */
package com.peltetix.server.connectors.wpmail.remote;

public abstract interface WPMailAPIOperations
{
    public abstract String getDocumentRepositoryPath()
            throws RequestFailedException;

    public abstract FolderReference[] getFolderList()
            throws RequestFailedException;

    public abstract FolderReference createAddressBook(String paramString)
            throws RequestFailedException;

    public abstract void deleteAddressBook(FolderReference paramFolderReference)
            throws RequestFailedException;

    public abstract FolderReference renameAddressBook(FolderReference paramFolderReference, String paramString)
            throws RequestFailedException;

    public abstract ItemReference[] getContacts(FolderReference paramFolderReference)
            throws RequestFailedException;

    public abstract String getContact(FolderReference paramFolderReference, String paramString)
            throws NonexistentContactException,
            RequestFailedException;

    /**
     * In the implementation above, paramString1 is the document ID, which the store may replace,
     * and paramString2 is the vCard text; the returned reference carries the ID actually saved.
     */
    public abstract ItemReference updateContact(FolderReference paramFolderReference, String paramString1, String paramString2)
            throws RequestFailedException;

    public abstract void deleteContact(FolderReference paramFolderReference, String paramString)
            throws NonexistentContactException,
            RequestFailedException;

    public abstract FolderReference createCalendar(String paramString)
            throws RequestFailedException;

    public abstract void deleteCalendar(FolderReference paramFolderReference)
            throws RequestFailedException;

    public abstract FolderReference renameCalendar(FolderReference paramFolderReference, String paramString)
            throws RequestFailedException;

    public abstract ItemReference[] getEvents(FolderReference paramFolderReference)
            throws RequestFailedException;

    /**
     * Same argument order as updateContact, with paramString2 holding the event text.
     */
    public abstract ItemReference updateEvent(FolderReference paramFolderReference, String paramString1, String paramString2)
            throws RequestFailedException;

    public abstract String getEvent(FolderReference paramFolderReference, String paramString)
            throws NonexistentEventException,
            RequestFailedException;

    public abstract void deleteEvent(FolderReference paramFolderReference, String paramString)
            throws NonexistentEventException,
            RequestFailedException;
}
