/*
 * Wraps a VCalendar as an Evolution item typed as tasks; the format converter sets the parsed
 * VCalendar through setVCalendar and formats the one that getVCalendar returns.
 */
package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VCalendar;

/**
 * An Evolution task item, held as a VCalendar.
 */
public class EvolutionTaskItem extends EvolutionBaseItem
{
    private VCalendar vcalendar = null;

    public EvolutionTaskItem()
    {
        // A new item starts with an empty VCalendar rather than null.
        this( new VCalendar() );
    }

    public EvolutionTaskItem( VCalendar inCalendar )
    {
        super( StoredItemType.tasks );
        vcalendar = inCalendar;
    }

    public VCalendar getVCalendar()
    {
        return vcalendar;
    }

    public void setVCalendar( VCalendar inCalendar )
    {
        vcalendar = inCalendar;
    }
}
