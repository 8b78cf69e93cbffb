package com.Verisign.payment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * STAND-IN for the Verisign Payflow Pro client API (a billing service that can't be had here).
 * It answers like the gateway in form (NAME=value&amp;... replies), but it is a billing stand-in:
 * every transaction is declined (unpaid) unless a test's own call to {@link #setApproving(boolean)}
 * makes it approve sales; a refund is approved only for a reference this stand-in approved.
 */
public class PFProAPI
{
  private static boolean approving = false;
  private static final Set approvedReferences = new HashSet();
  private static int nextReference = 1;

  /** Only a test calls this: makes later sales approved (true) or declined (false). */
  public static synchronized void setApproving(boolean approve)
  {
    approving = approve;
  }

  /**
   * All connection arguments are ignored and 0 is always returned, whereas the Payflow Pro client
   * uses them to reach the gateway host.
   */
  public int CreateContext(String hostAddress, int hostPort, int timeOut, String proxyAddress,
                           int proxyPort, String proxyLogon, String proxyPassword)
  {
    return 0;
  }

  /**
   * The certificate path is ignored here.
   */
  public void SetCertPath(String certPath)
  {
  }

  public String SubmitTransaction(String parameterList)
  {
    HashMap parameters = parse(parameterList);
    String type = (String) parameters.get("TRXTYPE");
    synchronized (PFProAPI.class) {
      if ("C".equals(type)) {
        if (!approvedReferences.contains(parameters.get("ORIGID"))) {
          return "RESULT=19&RESPMSG=Original transaction ID not found";
        }
        return "RESULT=0&PNREF=" + newReference() + "&RESPMSG=Approved";
      }
      if ("S".equals(type) && approving) {
        String reference = newReference();
        approvedReferences.add(reference);
        return "RESULT=0&PNREF=" + reference + "&RESPMSG=Approved&AUTHCODE=" + reference.substring(1);
      }
      return "RESULT=12&PNREF=" + newReference() + "&RESPMSG=Declined";
    }
  }

  public void DestroyContext()
  {
  }

  private static String newReference()
  {
    return "V" + (100000 + nextReference++);
  }

  /** Splits NAME=value and length-tagged NAME[n]=value pairs joined by '&amp;'. */
  private static HashMap parse(String parameterList)
  {
    HashMap parameters = new HashMap();
    int position = 0;
    while (position < parameterList.length()) {
      int equals = parameterList.indexOf('=', position);
      if (equals < 0) {
        break;
      }
      String name = parameterList.substring(position, equals);
      int end;
      int bracket = name.indexOf('[');
      if (bracket >= 0) {
        int length = Integer.parseInt(name.substring(bracket + 1, name.indexOf(']')));
        name = name.substring(0, bracket);
        end = equals + 1 + length;
      }
      else {
        end = parameterList.indexOf('&', equals);
        if (end < 0) {
          end = parameterList.length();
        }
      }
      parameters.put(name, parameterList.substring(equals + 1, end));
      position = end + 1;
    }
    return parameters;
  }
}
