/*
 * Stand-in for the OBJAVA3 framework's controls, which can't be had: written from its callers in
 * this repo.
 */
package daltevex.controls;

import java.util.Locale;

public class CUtil {

  /** The value with that many decimals, rounded, with a dot. */
  public static String fString(double value, int digits) {
    return String.format(Locale.ROOT, "%." + digits + "f", value);
  }
}
