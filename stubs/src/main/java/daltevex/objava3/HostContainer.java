/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * What a host panel lives in: the host adds its screen to it.
 */
package daltevex.objava3;

import java.awt.Component;

public interface HostContainer {
  Component add(Component screen);
}
