/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A text whose value can be replaced.
 */
package daltevex.objava3;

public interface TextRegion {
  void setString(String value);
}
