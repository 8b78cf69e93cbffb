package com.jniwrapper.standin;

/**
 * Part of the JNIWrapper/ComfyJ stand-in: an object a host stand-in serves "on the native side"
 * of the proxies (IUnknownImpl holds it as its peer).
 */
public interface ComPeer {
    /** Whether the object answers the interface (its "{...}" identifier, upper case). */
    boolean supports(String iid);

    /**
     * Runs a member. member is the proxy method's name (getX / setX for properties, invokeGetClass
     * for Class, else the method name); args are Java values (String, Long, Boolean,
     * java.util.Date, Object[], a peer, or null). Returns such a value, or null.
     */
    Object invoke(String member, Object[] args);
}
