/*
 * Holds a start, end and step triple of ints and shares fixed keyword sets built with lf2.m, plus
 * a pattern matching runs of whitespace.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ListMarkerStyle {
  static {
    int unused = lf2.q;
  }

  /**
   * In each of the four lf2.m calls, the first argument equals the number of strings after it.
   */
  public static final lf2<String> BULLET_STYLES = lf2.m(3, "dot", "sesame", "circle");
  public static final lf2<String> DISPLAY_TYPES = lf2.m(2, "auto", "none");
  public static final lf2<String> FILL_STYLES = lf2.m(2, "filled", "open");
  public static final lf2<String> POSITIONS = lf2.m(3, "after", "before", "outside");
  public static final Pattern WHITESPACE = Pattern.compile("\\s+");
  public final int markerEnd;
  public final int markerStart;
  public final int markerStep;

  public ListMarkerStyle(int markerStart, int markerEnd, int markerStep) {
    this.markerStart = markerStart;
    this.markerEnd = markerEnd;
    this.markerStep = markerStep;
  }
}
