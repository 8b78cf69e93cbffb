package com.peltetix.event;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.EventException;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCUser;
import com.peltetix.server.ServerSession;
import com.peltetix.xvault.XVaultSession;

/**
 * Follow-up work after a user or group was created, renamed or removed, run by the
 * EventProcessor.  Removing deletes the entity's synchronisation and vault data.  Creating and
 * renaming need no work here: the vault session creates or renames the entity's root folder
 * when it next loads the folders.
 */
public class UserEvent extends AbstractEvent {

	private static final Logger logger = Logger.getLogger(UserEvent.class.getName());
	/**
	 * These values index ACTION_NAMES, so the order of the names must match them.
	 */
	private static final int CREATE = 0;
	private static final int REMOVE = 1;
	private static final int RENAME = 2;
	private static final String[] ACTION_NAMES = { "created", "removed", "renamed" };

	private XCUser user;
	private int action;

	/**
	 * The constructor is private, so events come only from the three factories and action is
	 * always 0, 1 or 2.
	 */
	private UserEvent(XCUser inUser, int inAction) {
		super(PRIORITY_MEDIUM);
		user = inUser;
		action = inAction;
	}

	public static UserEvent getCreateEvent(XCUser user) {
		return new UserEvent(user, CREATE);
	}

	public static UserEvent getRemoveEvent(XCUser user) {
		return new UserEvent(user, REMOVE);
	}

	public static UserEvent getRenameEvent(XCUser user) {
		return new UserEvent(user, RENAME);
	}

	public String getDescription() {
		return "User " + user.getUsername() + " " + ACTION_NAMES[action];
	}

	protected void processEvent() throws EventException {
		logger.debug(getDescription());
		// Only removal does any work. Create and rename events are logged and nothing more.
		if (action == REMOVE) {
			try {
				IDBConnection dbConnection = XCDatabaseManager.getConnection();
				// Both deletions share one connection. The server data is deleted first; if that
				// throws, the vault data is left in place.
				ServerSession.deleteUserData(user, dbConnection);
				XVaultSession.deleteUserData(user, dbConnection);
			} catch (Exception e) {
				throw new EventException("Could not remove the data of the user: " + user.getUsername(), e);
			}
		}
	}
}
