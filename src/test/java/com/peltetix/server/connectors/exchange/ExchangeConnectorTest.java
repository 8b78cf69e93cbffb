package com.peltetix.server.connectors.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.XCardFormat;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The connector's calls against the Exchange stand-in: folder lists, the connection check, items over WebDAV. */
public class ExchangeConnectorTest {
    static exchange.ExchangeServer standIn;
    static ConnectorExternalServer server = new ConnectorExternalServer();

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new exchange.ExchangeServer(0);
        standIn.addUser("testuser", "secret", "Eastern Standard Time");
        standIn.start();
        server.setBaseUrl("http://127.0.0.1:" + standIn.getPort() + "/exchange/");
        server.setServerVersion("2003");
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    static ConnectorAccount account(String password) {
        ConnectorAccount account = new ConnectorAccount();
        account.setUsername("testuser");
        account.setPassword(password);
        return account;
    }

    @Test
    public void availableFoldersArePrivateThenPublicOfTheType() {
        Vector folders = new ExchangeConnector().getAvailableFolders(account("secret"), server, StoredItemType.calendar);
        assertEquals(2, folders.size());
        ConnectorExternalFolder mine = (ConnectorExternalFolder)folders.elementAt(0);
        ConnectorExternalFolder shared = (ConnectorExternalFolder)folders.elementAt(1);
        assertEquals("Calendar", mine.getExternalID());
        assertFalse(mine.getIsPublicFolder());
        assertEquals("Projects/Team Calendar", shared.getExternalID());
        assertEquals("Team Calendar", shared.getDisplayName());
        assertTrue(shared.getIsPublicFolder());
    }

    @Test
    public void connectionCheckFailsOnAWrongPassword() {
        assertFalse(new ExchangeConnector().checkConnection(account("wrong"), server));
        assertTrue(new ExchangeConnector().checkConnection(account("secret"), server));
    }

    /** A PROPPATCH body with non-ASCII text is sent whole (Content-Length counts bytes) and reads back. */
    @Test
    public void nonAsciiContactIsStoredAndReadBack() throws Exception {
        String folderUrl = server.getBaseUrl() + "testuser/Contacts";
        ExchangeFolder folder = new ExchangeFolder(folderUrl, "testuser", "secret", StoredItemType.contacts, null, null);
        ExchangeContactItem item = new ExchangeContactItem();
        item.setItemXml("<xCard><vCard><n><family>Müller</family><given>Jürgen</given></n></vCard></xCard>");
        item.setServerGuid("server-1");
        folder.createItem(new ExchangeFormatConverter().convert((com.peltetix.server.connectors.SynchableItem)item));

        Vector created = new Vector();
        folder.getChangedItems(new java.util.HashMap(), created, new Vector(), new Vector(), null);
        assertTrue(created.contains(item.getLocalGuid()));
        ExchangeContactItem back = (ExchangeContactItem)folder.getItem(item.getLocalGuid(), null);
        XCardFormat xcard = new XCardFormat(new XmlEncoder(), new XmlEncoder());
        assertEquals("Jürgen", new VCardFieldProxy(back.getVCard(), xcard).getName().getFirst());
        assertEquals("Müller", new VCardFieldProxy(back.getVCard(), xcard).getName().getLast());
    }
}
