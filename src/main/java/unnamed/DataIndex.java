/*
 * Value wrapper around an int index. Two instances are equal when their values match, the hash is
 * the value itself, and toString prints, for example, DataIndex(value=7).
 */
package unnamed;

public final class DataIndex {
  public final int value;

  @Override
  public final boolean equals(Object other) {
    return other instanceof DataIndex && this.value == ((DataIndex) other).value;
  }

  public DataIndex(int value) {
    this.value = value;
  }

  @Override
  public final int hashCode() {
    return this.value;
  }

  @Override
  public final String toString() {
    return "DataIndex(value=" + this.value + ")";
  }
}
