/*
 * Simulates a COM runtime inside the JVM: static tables hold class factories, running objects,
 * registry values and dispatch names, each read or changed only in synchronized methods. invoke
 * turns in-parameters into Java values, runs the peer's member, and writes its result into the
 * out-only parameter.
 */
package com.jniwrapper.standin;

import com.jniwrapper.Const;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Part of the JNIWrapper/ComfyJ stand-in: the in-process "COM runtime". A host stand-in fills its
 * class table (registered CLSIDs), running-object table and registry; the proxies' calls are
 * marshalled here between JNIWrapper parameters and the peers' Java values.
 */
public class ComRuntime {
    public static final int E_NOTIMPL = 0x80004001;
    public static final int E_NOINTERFACE = 0x80004002;
    public static final int E_POINTER = 0x80004003;
    public static final int REGDB_E_CLASSNOTREG = 0x80040154;

    private static final Map<CLSID, Supplier<?>> classes = new HashMap<CLSID, Supplier<?>>();
    private static final Map<CLSID, Object> running = new HashMap<CLSID, Object>();
    private static final Map<String, Map<String, Object>> registry = new HashMap<String, Map<String, Object>>();
    private static final List<String> dispNames = new ArrayList<String>();

    /** Registers a creatable class ("installs" it). */
    public static synchronized void registerClass(String clsid, Supplier<?> factory) {
        classes.put(CLSID.create(clsid), factory);
    }

    /** Registers (or with null removes) the running object of a class. */
    public static synchronized void registerActiveObject(String clsid, Object peer) {
        if (peer == null) {
            running.remove(CLSID.create(clsid));
        } else {
            running.put(CLSID.create(clsid), peer);
        }
    }

    public static synchronized Object getActiveObject(CLSID clsid) {
        return running.get(clsid);
    }

    public static synchronized Object createInstance(CLSID clsid) {
        Supplier<?> factory = classes.get(clsid);
        if (factory == null) {
            throw new ComException(REGDB_E_CLASSNOTREG, "Class not registered " + clsid);
        }
        return factory.get();
    }

    /** Sets a registry value; key is e.g. "HKEY_CLASSES_ROOT\\Outlook.Application\\CurVer", "" the default value. */
    public static synchronized void setRegistryValue(String key, String name, Object value) {
        registry.computeIfAbsent(key.toUpperCase(), k -> new HashMap<String, Object>()).put(name, value);
    }

    /** The values of a registry key, or null when the key does not exist. */
    public static synchronized Map<String, Object> getRegistryValues(String key) {
        return registry.get(key.toUpperCase());
    }

    /**
     * Unlike COM, where each object assigns its own DISPIDs, this stub numbers names from 1 in one
     * table shared by all objects, ignoring case.
     */
    public static synchronized int dispId(String name) {
        int id = dispNames.indexOf(name.toLowerCase());
        if (id < 0) {
            dispNames.add(name.toLowerCase());
            id = dispNames.size() - 1;
        }
        return id + 1;
    }

    public static synchronized String dispName(int dispId) {
        return dispNames.get(dispId - 1);
    }

    public static boolean supports(Object peer, IID iid) {
        return iid.equals(IUnknownImpl.IID_IUNKNOWN) || iid.equals(IDispatchImpl.IID_IDISPATCH)
            || (peer instanceof ComPeer && ((ComPeer) peer).supports(iid.toString()));
    }

    /** Runs a proxy call: in-parameters to Java values, the peer's member, its result into the out-parameter. */
    public static void invoke(IUnknownImpl target, String member, Parameter[] params) {
        List<Object> in = new ArrayList<Object>();
        Parameter out = null;
        for (Parameter param : params) {
            if (param instanceof Pointer.OutOnly) {
                out = ((Pointer) param).getReferencedObject();
            } else {
                in.add(toJava(param));
            }
        }
        call(target, member, in.toArray(), out);
    }

    public static void call(IUnknownImpl target, String member, Object[] args, Parameter out) {
        Object peer = target.getPeer();
        if (peer == null) {
            throw new ComException(E_POINTER, "Null interface pointer calling " + member);
        }
        if (!(peer instanceof ComPeer)) {
            throw new ComException(E_NOTIMPL, "Not implemented: " + member);
        }
        Object result = ((ComPeer) peer).invoke(member, args);
        if (out != null) {
            store(out, result);
        }
    }

    private static Object toJava(Parameter param) {
        if (param instanceof Const) {
            return toJava(((Const) param).getValue());
        } else if (param instanceof BStr) {
            return ((BStr) param).getValue();
        } else if (param instanceof VariantBool) {
            return Boolean.valueOf(((VariantBool) param).getBooleanValue());
        } else if (param instanceof Date) {
            return ((Date) param).toDate();
        } else if (param instanceof IntegerParameter) {
            return Long.valueOf(((IntegerParameter) param).getValue());
        } else if (param instanceof IUnknownImpl) {
            return ((IUnknownImpl) param).getPeer();
        } else if (param instanceof Variant) {
            Object value = ((Variant) param).getValue();
            return value instanceof IUnknownImpl ? ((IUnknownImpl) value).getPeer() : value;
        }
        return param instanceof Pointer.Void ? null : param;
    }

    private static void store(Parameter out, Object value) {
        if (value instanceof IUnknownImpl) {
            value = ((IUnknownImpl) value).getPeer();
        }
        if (out instanceof IUnknownImpl) {
            ((IUnknownImpl) out).setPeer(value);
        } else if (out instanceof BStr) {
            ((BStr) out).setValue(value == null ? null : value.toString());
        } else if (out instanceof VariantBool) {
            ((VariantBool) out).setBooleanValue(Boolean.TRUE.equals(value));
        } else if (out instanceof Date) {
            ((Date) out).setValue((java.util.Date) value);
        } else if (out instanceof IntegerParameter) {
            ((IntegerParameter) out).setValue(value == null ? 0 : value instanceof Boolean
                ? (((Boolean) value).booleanValue() ? -1 : 0) : ((Number) value).longValue());
        } else if (out instanceof Variant) {
            if (value instanceof ComPeer) {
                IDispatchImpl dispatch = new IDispatchImpl();
                dispatch.setPeer(value);
                value = dispatch;
            }
            ((Variant) out).setValue(value);
        } else {
            throw new ComException(E_NOTIMPL, "Cannot return into " + out.getClass().getName());
        }
    }
}
