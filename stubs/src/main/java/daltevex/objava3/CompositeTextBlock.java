/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A markup text, a value that can be replaced and a markup postfix, drawn as one block.
 */
package daltevex.objava3;

import java.awt.Point;

public class CompositeTextBlock extends SimMetaTeXBlock {

  private final String markup, postfix;

  public CompositeTextBlock(SimWindow window, Point position, String markup, String value,
                            String postfix, int anchor) {
    super(window, position, markup + "{" + value + "}" + postfix, anchor);
    this.markup = markup;
    this.postfix = postfix;
  }

  public void setString(String value) {
    setMarkup(markup + "{" + value + "}" + postfix);
  }
}
