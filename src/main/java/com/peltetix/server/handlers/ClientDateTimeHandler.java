package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.server.TransactionHandler;

/**
 * <p>Description: Takes the client's clock time (an ical Zulu date), so that
 * the modification times the client sends are adjusted to the server's
 * clock.</p>
 */
public class ClientDateTimeHandler extends AbstractRequestHandler {

    protected static final String NODE_NAME = "ClientDateTime";

    public boolean canHandle(SimpleNode node) {
        return node.getName().equals(NODE_NAME);
    }

    public void processRequestItem(SimpleNode dateTimeNode) throws XCException, DBException {
        try {
            // The value is trimmed before parsing, so whitespace around the date is accepted. A
            // parse failure becomes an XCException that quotes the untrimmed value.
            session.setClientDateTime(TransactionHandler.getCalendarFromIcalDate(dateTimeNode.getValue().trim()));
        } catch (ParserException e) {
            throw new XCException("Could not read the client date time: " + dateTimeNode.getValue(), e);
        }
    }
}
