package com.peltetix.server.connectors.osx;

import com.peltetix.server.connectors.BaseStoredItem;

/**
 * <p>
 * This class represents a stored point of an item in an OSX synch folder.
 * </p>
 * 
 */
public class OSXStoredItem extends BaseStoredItem {

}
