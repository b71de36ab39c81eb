/*
 * Value wrapper for a layout option code. Equality and hashing use the int, and toString prints a
 * readable name.
 */
package unnamed;

public final class LayoutOption {
  public final int value;

  @Override
  public final boolean equals(Object other) {
    return other instanceof LayoutOption && this.value == ((LayoutOption) other).value;
  }

  public LayoutOption(int value) {
    this.value = value;
  }

  /**
   * Codes 0 to 3 map to names, and any other code, such as -1 or 4, gives Invalid. For example,
   * LayoutOption(2) prints Weight.
   */
  public static String labelOf(int value) {
    if (value == 0) return "None";
    if (value == 1) return "All";
    if (value == 2) return "Weight";
    return value == 3 ? "Style" : "Invalid";
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  @Override
  public final String toString() {
    return labelOf(this.value);
  }
}
