/*
 * Implements j55 with fixed answers that read no input: d is true, a does nothing, k sets buffer.o
 * to 4 and returns -4, and n returns 0.
 */
package unnamed;

public final class EmptySampleStream implements j55
{
  @Override
  public final boolean d() {
    return true;
  }

  @Override
  public final void a() {
  }

  @Override
  public final int k(yp5 formatHolder, az0 buffer, int readFlags) {
    buffer.o = 4;
    return -4;
  }

  @Override
  public final int n(long positionUs) {
    return 0;
  }
}
