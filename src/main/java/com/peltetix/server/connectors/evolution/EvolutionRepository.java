package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.DataRepository;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.StoredItemType;

import java.util.Vector;

/**
 * The data repository of an Evolution connector.
 */
public interface EvolutionRepository extends DataRepository
{
    /**
     * @return the names of the Evolution folders of the given type that the user may choose as
     * personal folder.
     */
    public Vector getAllowedPersonalFolderNames( StoredItemType folderType ) throws DataRepositoryException;

    /**
     * Initializes the repository; with force set, the CORBA references are looked up again.
     */
    public void initialize( boolean force ) throws DataRepositoryException;
}
