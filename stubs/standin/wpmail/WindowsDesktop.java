package standin.wpmail;

import com.jniwrapper.standin.ComRuntime;

import java.util.Arrays;

/**
 * Stands in for the Windows desktop the WPMail connector runs on: puts the http open command into
 * the registry stand-in (HKEY_LOCAL_MACHINE\SOFTWARE\Classes\http\shell\open\command; system
 * property standin.browser, default "xdg-open %1") and runs the given main class in this JVM:
 * <pre>java -cp ... standin.wpmail.WindowsDesktop &lt;main class&gt; [args]</pre>
 */
public class WindowsDesktop {
    public static void main(String[] args) throws Exception {
        ComRuntime.setRegistryValue("HKEY_LOCAL_MACHINE\\SOFTWARE\\Classes\\http\\shell\\open\\command", "",
            System.getProperty("standin.browser", "xdg-open %1"));
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
