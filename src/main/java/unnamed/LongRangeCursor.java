/*
 * Inclusive cursor over first..last. next() advances one step and reports whether the new position
 * is still within range, and validateCurrent throws NoSuchElementException when the position is
 * outside it.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeCursor implements LongSequence {
  public final long first;
  public final long last;
  public long next;

  public LongRangeCursor(long first, long last) {
    this.first = first;
    this.last = last;
    // Starts one before first so that the first next() lands on first. For 3..5, next() returns
    // true for 3, 4 and 5, then false.
    this.next = first - 1;
  }

  public final void validateCurrent() {
    long currentNext = this.next;
    if (currentNext < this.first || currentNext > this.last) {
      throw new NoSuchElementException();
    }
  }

  @Override
  public final boolean next() {
    this.next = this.next + 1;
    if (this.next > this.last) {
      return false;
    }
    return true;
  }
}
