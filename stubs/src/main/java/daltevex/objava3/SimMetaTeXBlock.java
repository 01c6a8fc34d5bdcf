/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A text in the framework's small TeX-like markup, drawn at a point. The markup: \color{name} sets
 * the colour for the rest of its group (a leading # is allowed), \plain{...} and \italic{...} the
 * style, _{...} or _x a subscript, \: and \, spaces, \longminus a long dash; braces group, and
 * whitespace is not shown. The anchor is a sum of bits: 1 left, 2 right, 4 centred horizontally;
 * 8 top, 16 bottom, 32 centred vertically.
 */
package daltevex.objava3;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class SimMetaTeXBlock extends SimObject {

  private static final int SIZE = 12, SUB_SIZE = 9, SUB_SHIFT = 3;

  /** What a group sets for what it holds. */
  private static final class Style {
    int fontStyle = Font.PLAIN;
    Color color = Color.black;
    boolean sub;

    Style copy() {
      Style s = new Style();
      s.fontStyle = fontStyle;
      s.color = color;
      s.sub = sub;
      return s;
    }
  }

  /** A character in one font and colour, or, where text is null, a space of gap pixels. */
  private static final class Piece {
    String text;
    int gap;
    Font font;
    Color color;
    boolean sub;
  }

  private final int anchor;
  private final List<Piece> pieces = new ArrayList<>();

  public SimMetaTeXBlock(SimWindow window, Point position, String markup, int anchor) {
    super(window, position.x, position.y);
    this.anchor = anchor;
    setMarkup(markup);
  }

  void setMarkup(String markup) {
    pieces.clear();
    parse(markup, 0, new Style());
  }

  /** Parses up to the end of the current group; returns the index after its closing brace. */
  private int parse(String s, int i, Style style) {
    while (i < s.length()) {
      char c = s.charAt(i++);
      if (c == '}') return i;
      if (Character.isWhitespace(c)) continue;
      if (c == '{') i = parse(s, i, style.copy());
      else if (c == '_') {
        Style sub = style.copy();
        sub.sub = true;
        i = argument(s, i, sub);
      }
      else if (c != '\\') add(String.valueOf(c), 0, style);
      else {
        int start = i;
        while (i < s.length() && Character.isLetter(s.charAt(i))) i++;
        if (i == start && i < s.length()) i++;
        String command = s.substring(start, i);
        switch (command) {
          case ":": add(null, 4, style); break;
          case ",": add(null, 2, style); break;
          case "longminus": add("\u2014", 0, style); break;
          case "color": {
            i = skipSpace(s, i);
            int end = s.indexOf('}', i);
            style.color = color(s.substring(i + 1, end).trim());
            i = end + 1;
            break;
          }
          case "plain":
          case "italic": {
            Style styled = style.copy();
            styled.fontStyle = command.equals("italic") ? Font.ITALIC : Font.PLAIN;
            i = argument(s, i, styled);
            break;
          }
          default: break;
        }
      }
    }
    return i;
  }

  /** Parses a command's argument, a group or one character. */
  private int argument(String s, int i, Style style) {
    i = skipSpace(s, i);
    if (i >= s.length()) return i;
    if (s.charAt(i) == '{') return parse(s, i + 1, style);
    add(String.valueOf(s.charAt(i)), 0, style);
    return i + 1;
  }

  private static int skipSpace(String s, int i) {
    while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    return i;
  }

  private static Color color(String name) {
    try {
      return (Color)Color.class.getField(name.replace("#", "")).get(null);
    } catch (ReflectiveOperationException e) {
      return Color.black;
    }
  }

  private void add(String text, int gap, Style style) {
    Piece p = new Piece();
    p.text = text;
    p.gap = gap;
    p.font = new Font("Dialog", style.fontStyle, style.sub ? SUB_SIZE : SIZE);
    p.color = style.color;
    p.sub = style.sub;
    pieces.add(p);
  }

  protected void draw(Graphics g) {
    int width = 0;
    for (Piece p : pieces)
      width += (p.text == null) ? p.gap : g.getFontMetrics(p.font).stringWidth(p.text);
    FontMetrics base = g.getFontMetrics(new Font("Dialog", Font.PLAIN, SIZE));
    int ascent = base.getAscent(), descent = base.getDescent();
    int left = ((anchor & 2) != 0) ? x - width : ((anchor & 4) != 0) ? x - width / 2 : x;
    int baseline = ((anchor & 16) != 0) ? y - descent
                 : ((anchor & 32) != 0) ? y + (ascent - descent) / 2 : y + ascent;
    for (Piece p : pieces) {
      if (p.text == null) {
        left += p.gap;
        continue;
      }
      g.setFont(p.font);
      g.setColor(p.color);
      g.drawString(p.text, left, baseline + (p.sub ? SUB_SHIFT : 0));
      left += g.getFontMetrics().stringWidth(p.text);
    }
  }
}
