package com.peltetix.server.connectors.outlook;

import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VToDo;

/**
 * Repository item for a task. Its content is the to-do held in the vCalendar.
 */
public class OutlookTaskItem extends DataItem {

    /**
     * The vCalendar associated with this item.
     */
    VCalendar vCalendar = null;

    /**
     * Constructor
     */
    public OutlookTaskItem() {
        super(StoredItemType.tasks);
        vCalendar = new VCalendar();
        try {
            // If adding the to-do fails, the calendar stays empty and later code that reads the
            // to-do may get nothing.
            vCalendar.addChild(new VToDo());
        } catch (Exception e) {
            // Ignored; the calendar is left without a to-do...
        }
    }

    /**
     * Constructor
     *
     * @param inCalendar Assigns an initial value to the vCalendar.
     */
    public OutlookTaskItem(VCalendar inCalendar) {
        super(StoredItemType.tasks);
        // The given calendar is kept as is; no to-do is added, so the caller must supply one.
        vCalendar = inCalendar;
    }

    /**
     * Gets the vCalendar associated with this task item.
     *
     * @return <code>VCalendar</code> The vCalendar object.
     */
    public VCalendar getVCalendar() {
        return vCalendar;
    }

    /**
     * Sets the value of the VCalendar for this repository item.
     *
     * @param inValue The value to assign to this item.
     */
    public void setVCalendar(VCalendar inValue) {
        vCalendar = inValue;
    }
}
