package standin.outlook;

import com.jniwrapper.standin.ComPeer;
import com.jniwrapper.standin.ComRuntime;
import com.jniwrapper.win32.com.ComException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the Outlook 2003 + Redemption stand-in: the base of every object it serves to the COM
 * proxies. A member runs the public Java method of its name and arity; other getX / setX members
 * read and write the object's property bag.
 */
public class MapiObject implements ComPeer {
    /** MAPI_E_NOT_FOUND, Outlook's "object could not be found". */
    public static final int MAPI_E_NOT_FOUND = 0x8004010F;
    /** GetFolderFromID's answer for an entry ID that names no folder (the connector reads "...0604" as not found). */
    public static final int FOLDER_NOT_FOUND = 0x80040604;
    public static final int E_FAIL = 0x80004005;
    public static final int E_INVALIDARG = 0x80070057;
    /** Outlook's "None" date, returned for unset dates. */
    public static final java.util.Date NONE = new GregorianCalendar(4501, Calendar.JANUARY, 1).getTime();

    protected final Map<String, Object> props = new HashMap<String, Object>();
    private final Set<String> iids = new HashSet<String>();

    public MapiObject(String... iids) {
        for (String iid : iids) {
            this.iids.add(iid.toUpperCase());
        }
    }

    public boolean supports(String iid) {
        return iids.contains(iid.toUpperCase());
    }

    /** The public method serving a member, or null. */
    protected Method method(String member, int arity) {
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(member) && method.getParameterCount() == arity
                && method.getDeclaringClass() != Object.class) {
                return method;
            }
        }
        return null;
    }

    public Object invoke(String member, Object[] args) {
        Method method = method(member, args.length);
        if (method != null) {
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = coerce(args[i], types[i]);
            }
            try {
                method.setAccessible(true);
                return method.invoke(this, values);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new ComException(E_FAIL, e.getCause().toString());
            } catch (IllegalAccessException e) {
                throw new ComException(E_FAIL, e.toString());
            }
        }
        if (member.equals("invokeGetClass")) {
            return get("Class");
        } else if (member.startsWith("get") && args.length == 0) {
            return get(member.substring(3));
        } else if (member.startsWith("set") && args.length == 1) {
            set(member.substring(3), args[0]);
            return null;
        }
        throw new ComException(ComRuntime.E_NOTIMPL, "Not implemented: " + member + Arrays.asList(args));
    }

    private static Object coerce(Object value, Class<?> type) {
        if (type == long.class || type == int.class) {
            long number = value == null ? 0 : value instanceof Boolean ? (((Boolean) value) ? 1 : 0)
                : value instanceof String ? Long.parseLong((String) value) : ((Number) value).longValue();
            return type == int.class ? (Object) Integer.valueOf((int) number) : (Object) Long.valueOf(number);
        } else if (type == boolean.class) {
            return Boolean.valueOf(Boolean.TRUE.equals(value) || value instanceof Number && ((Number) value).longValue() != 0);
        } else if (type == String.class && value != null) {
            return value.toString();
        } else if (value != null && !type.isInstance(value)) {
            throw new ComException(E_INVALIDARG, "Type mismatch: " + value + " for " + type.getSimpleName());
        }
        return value;
    }

    /** A property; unset dates read as Outlook's "None" date. */
    public Object get(String name) {
        Object value = props.get(name);
        if (value == null && (name.contains("Date") || name.endsWith("Time") || name.equals("Start")
            || name.equals("End") || name.equals("Birthday") || name.equals("Anniversary"))) {
            return NONE;
        }
        return value;
    }

    public void set(String name, Object value) {
        props.put(name, value);
    }
}
