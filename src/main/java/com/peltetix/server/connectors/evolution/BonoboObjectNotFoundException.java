package com.peltetix.server.connectors.evolution;

/**
 * Thrown when Bonobo knows no object with the requested implementation id.
 */
public class BonoboObjectNotFoundException extends Exception
{
    public BonoboObjectNotFoundException( String message )
    {
        // The message is kept as the exception's detail message.
        super( message );
    }
}
