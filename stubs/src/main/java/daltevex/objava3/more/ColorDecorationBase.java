/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A drawn object whose colour can be changed.
 */
package daltevex.objava3.more;

import java.awt.Color;

public interface ColorDecorationBase {
  void setColor(Color color);
}
