package com.apple.cocoa.foundation;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Cocoa-Java's NSMutableDictionary (Mac OS X): objects by key.
 */
public class NSMutableDictionary {
	private Map objects = new HashMap();

	public Object objectForKey(Object key) {
		return objects.get(key);
	}

	public void setObjectForKey(Object object, Object key) {
		objects.put(key, object);
	}
}
