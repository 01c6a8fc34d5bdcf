/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * Settings shared by the controls.
 */
package daltevex.objava3;

import java.awt.Font;

public class SimConfig {
  public static final Font CONTROL_FONT = new Font("Dialog", Font.PLAIN, 12);
}
