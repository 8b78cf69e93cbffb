/*
 * Runs TestDistributionLists.main against an Outlook started by OutlookHost and checks what it
 * leaves behind in folder 10.
 */
package com.peltetix.server.connectors.outlook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.outlook.Outlook;
import standin.outlook.OutlookHost;

/**
 * The distribution list tool against the Outlook/Redemption stand-in.
 */
public class TestDistributionListsTest {
    @Test
    public void createsTheListWithItsMember() {
        Outlook outlook = OutlookHost.start();
        TestDistributionLists.main(new String[0]);
        Outlook.Item list = outlook.getNamespace("MAPI").getDefaultFolder(10).getItemList().get(0);
        assertEquals("Testing from Java", list.get("DLName"));
        // Each member is a string array whose column 1 holds the email address, the same layout
        // the repository test uses when adding members.
        assertEquals("nonexistent@mail.example", list.members.get(0)[1]);
    }
}
