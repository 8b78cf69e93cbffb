/*
 * Checks that the requested entity exists and that the user may view it, then queues the entity on
 * the transaction response, which writes its members later; either failed check throws instead of
 * adding anything.
 */
package com.peltetix.server.handlers;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.model.XCUser;
import com.peltetix.security.ItemAction;
import com.peltetix.security.PermissionDeniedException;

/**
 * <p>Description: Asks for the members of the entity named by the EntityGuid
 * attribute; the response writes them as EntityMemberListResults.</p>
 */
public class EntityMemberListRequestHandler extends AbstractRequestHandler {

    protected static final String NODE_NAME = "EntityMemberListRequest";

    public boolean canHandle(SimpleNode node) {
        return node.getName().equals(NODE_NAME);
    }

    public void processRequestItem(SimpleNode requestNode) throws XCException, DBException {
        String entityGuid = requestNode.getAttributeValue("EntityGuid");
        // The guid comes straight from the attribute, and the session resolves it through the
        // transaction's connection.
        XCUser entity = session.getEntityByGuid(entityGuid, dbConnection);

        // An entity object without an id is treated the same as no entity.
        if (entity == null || entity.getXCUserID() == null) {
            throw new NonexistentEntityException("Could not find the entity with guid: " + entityGuid);
        }
        if (!session.hasPermission(entity, ItemAction.View)) {
            throw new PermissionDeniedException("This user may not view the members of: " + entity.getUsername());
        }

        response.addEntityMemberListRequest(entity);
    }
}
