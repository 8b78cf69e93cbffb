/*
 * Holds an event's text string together with its last modification date, both as public fields.
 */
package com.peltetix.server.connectors.evolution.dataserver;

import java.util.GregorianCalendar;

public class EvolutionEventInstance
{
	public GregorianCalendar modificationDate;
	public String eventString;

}
