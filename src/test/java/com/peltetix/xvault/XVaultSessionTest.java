/*
 * Exercises the vault session classes against the database, using users and sessions from
 * VaultFixture. One test follows a file from encrypted upload through another member's download,
 * check-out locking, name search and background content search. Another checks that upload
 * encryption uses the key from the vault properties file, and a third checks which folders a guest
 * session can reach. The two members' sessions meet only through database rows, so bob's session
 * clears its cache before it can see alice's check-out.
 */
package com.peltetix.xvault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserSecurityPreferences;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * Vault jobs of XVaultSession behind the licence check: upload (encrypted), download, check-out, search
 * (by name, and in the background by content); guest access to a public folder.
 */
public class XVaultSessionTest {
    @Test
    public void uploadDownloadCheckOutSearch() throws Exception {
        XCUser company = VaultFixture.company();
        XCUser alice = VaultFixture.member(company);
        XCUser bob = VaultFixture.member(company);
        // the company stores its files encrypted
        XCUserSecurityPreferences preferences = new XCUserSecurityPreferences();
        preferences.setXCUserID(company.getXCUserID());
        preferences.setXCCompanyUserID(company.getXCUserID());
        preferences.setStorePassword(1L);
        // With EncryptFiles set for the company, the members' sessions report encryptFiles() as
        // true.
        preferences.setEncryptFiles(1L);
        preferences.setDateCreated(new GregorianCalendar());
        XCDatabaseManager.getConnection().executeInsert(preferences);
        StringBuffer content = new StringBuffer();
        // 300 entries of "figures x;" make the file; the last entry, figures 299;, is the term for
        // the content search.
        for (int x = 0; x < 300; x++) {
            content.append("figures " + x + ";");
        }

        XVaultSession aliceSession = VaultFixture.session(XVaultSession.class, alice, company);
        XVaultSession bobSession = VaultFixture.session(XVaultSession.class, bob, company);
        Folder shared = VaultFixture.rootFolder(aliceSession, company);
        // nanoTime makes the name unique, so searching by its first 15 characters ("report" plus
        // nine digits) finds only this file.
        String name = "report" + System.nanoTime() + ".txt";

        // upload into the company folder (encrypted as the web page's upload does)
        String directory = XVaultProperties.getProperties().getRootDirectory();
        MultipartRequest.File upload = new MultipartRequest.File(name, directory);
        FileOutputStream out = new FileOutputStream(upload.getFile());
        out.write(content.toString().getBytes("UTF-8"));
        out.close();
        assertTrue(aliceSession.encryptFiles());
        // encryptUploadedFile returns a new upload object for the encrypted file, which replaces
        // the plain one.
        upload = XVaultSession.encryptUploadedFile(upload, directory);
        Vector uploads = new Vector();
        uploads.add(upload);
        Vector failed = new Vector();
        Vector succeeded = new Vector();
        aliceSession.setCurrentFolderID(shared.getXCFolderID());
        aliceSession.addUploadedFiles(uploads, failed, succeeded);
        assertEquals(1, succeeded.size());
        File file = (File) aliceSession.getCurrentFileList().elementAt(0);
        assertEquals(name, file.getDisplayName());
        // The recorded size equals the plain text length, since the content is ASCII and one byte
        // per character.
        assertEquals(content.length(), file.getSize().intValue());

        // download
        final ByteArrayOutputStream downloaded = new ByteArrayOutputStream();
        HttpServletResponse response = mock(HttpServletResponse.class);
        // Only write(int) is overridden, so every byte of the download passes through it into the
        // buffer.
        when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
            public void write(int b) {
                downloaded.write(b);
            }
        });
        bobSession.setCurrentFolderID(shared.getXCFolderID());
        bobSession.handleFileDownload(file.getXCFileID().toString(), response);
        // bob's download must come back decrypted and identical to the text alice uploaded.
        assertEquals(content.toString(), downloaded.toString("UTF-8"));

        // a file checked out by one user cannot be checked out by another
        aliceSession.checkOutFileByID(file.getXCFileID());
        // Clearing the cache makes bob's session see alice's check-out instead of its earlier view
        // of the file.
        bobSession.clearCache();
        try {
            bobSession.checkOutFileByID(file.getXCFileID());
            fail("checked out twice");
        } catch (XVaultException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("checked out by another user"));
        }

        // search by name
        Vector results = bobSession.getFileSearchResults(name.substring(0, 15), null, null);
        assertEquals(1, results.size());
        assertEquals(name, ((File) results.elementAt(0)).getDisplayName());

        // background search of the (decrypted) content, with progress up to 100%
        SearchRequest request = new SearchRequest();
        request.setNameQuery(name.substring(0, 15));
        request.setContainsQuery("figures 299;");
        SearchProcessor.startSearch(request, bobSession);
        SearchResult result = SearchProcessor.getResult(request.getRequestID());
        // Waits at most 100 times 50 ms, about five seconds, for the background search to
        // complete.
        for (int x = 0; x < 100 && !result.getComplete(); x++) {
            Thread.sleep(50);
        }
        assertEquals(100, result.getPercentComplete());
        assertEquals(1, result.getSearchResults().size());
    }

    @Test
    public void uploadIsEncryptedWithTheKeyOfTheVaultProperties() throws Exception {
        byte[] content = new byte[1024];
        // The file name is switched and the cached properties are cleared, so getProperties loads
        // the key file. The finally block restores both so other tests read xvault.properties
        // again.
        XVaultProperties.PROPERTIES_FILENAME = "xvault-key.properties";
        XVaultProperties.properties = null;
        try {
            String directory = XVaultProperties.getProperties().getRootDirectory();
            MultipartRequest.File upload = new MultipartRequest.File("key.txt", directory);
            Files.write(upload.getFile().toPath(), content);
            upload = XVaultSession.encryptUploadedFile(upload, directory);
            byte[] stored = Files.readAllBytes(upload.getFile().toPath());
            upload.deleteFile();
            // Decrypting the stored bytes with the key from that properties file must return
            // exactly the bytes written.
            assertArrayEquals(content, XCEncrypt.decrypt(stored, "key of the test vault"));
        } finally {
            XVaultProperties.PROPERTIES_FILENAME = "xvault.properties";
            XVaultProperties.properties = null;
        }
    }

    /**
     * Inserts a company-owned folder; parentID 0 makes it a root folder, and globallyPublic 1
     * opens it to guests.
     */
    private static Folder folder(XCUser company, Long parentID, String name, long globallyPublic) throws Exception {
        Folder folder = new Folder();
        folder.setXCUserID(company.getXCUserID());
        folder.setXCCompanyUserID(company.getXCUserID());
        folder.setParentFolderID(parentID);
        folder.setDisplayName(name);
        folder.setCreatedByUserID(company.getXCUserID());
        folder.setGloballyPublic(globallyPublic);
        folder.setDateCreated(new GregorianCalendar());
        XCDatabaseManager.getConnection().executeInsert(folder);
        return folder;
    }

    @Test
    public void guestSeesThePublicFolderTree() throws Exception {
        XCUser company = VaultFixture.company();
        Folder open = folder(company, 0L, "Public", 1);
        folder(company, open.getXCFolderID(), "Brochures", 0);
        Folder closed = folder(company, 0L, "Private", 0);

        // A guest session on the public folder is valid and sees that folder as its single root,
        // with its non-public child folder listed beneath it.
        GuestXVaultSession guest = new GuestXVaultSession(open.getXCFolderID());
        assertTrue(guest.sessionValid());
        assertEquals(1, guest.getRootFolderList().size());
        Folder root = (Folder) guest.getRootFolderList().elementAt(0);
        assertEquals("Brochures", ((Folder) root.getChildFolders().elementAt(0)).getDisplayName());
        // A guest session on a folder that is not public is not valid.
        assertFalse(new GuestXVaultSession(closed.getXCFolderID()).sessionValid());
    }
}
