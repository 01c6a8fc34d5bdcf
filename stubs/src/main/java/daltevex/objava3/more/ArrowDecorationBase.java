/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * An arrow whose vector, from its reference point to its head, can be changed.
 */
package daltevex.objava3.more;

public interface ArrowDecorationBase {
  void setVector(int dx, int dy);
}
