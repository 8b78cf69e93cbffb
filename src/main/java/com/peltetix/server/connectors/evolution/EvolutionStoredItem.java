package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.BaseStoredItem;

import java.util.Map;

/**
 * A stored item of the Evolution connector: keeps the CRC of the item as Evolution last returned
 * it and the CRC of the item as seen in a calendar view.
 */
public class EvolutionStoredItem extends BaseStoredItem
{
    /**
     * -1 is the value until a CRC is set or read.
     */
    private int itemCRC = -1;
    private int itemViewCRC = -1;

    public int getItemCRC()
    {
        return itemCRC;
    }

    public void setItemCRC( int inValue )
    {
        itemCRC = inValue;
    }

    /**
     * The view CRC has no getter; it is only saved and loaded.
     */
    public void setItemViewCRC( int inValue )
    {
        itemViewCRC = inValue;
    }

    protected void putAdditionalParameters( Map additionalParameters )
    {
        additionalParameters.put( "ItemCRC", Integer.toString( itemCRC ) );
        additionalParameters.put( "ItemViewCRC", Integer.toString( itemViewCRC ) );
    }

    protected void populateAdditionalParameters( Map parameterMap )
    {
        // A missing or non-numeric parameter keeps the current value, which is -1 on a fresh item.
        itemCRC = parse( ( String )parameterMap.get( "ItemCRC" ), itemCRC );
        itemViewCRC = parse( ( String )parameterMap.get( "ItemViewCRC" ), itemViewCRC );
    }

    private static int parse( String value, int defaultValue )
    {
        try
        {
            return Integer.parseInt( value );
        }
        catch( Exception e )
        {
            return defaultValue;
        }
    }
}
