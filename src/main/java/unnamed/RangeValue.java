/*
 * A mutable start and end pair with a float fraction; the fields start as null, null and 0.
 */
package unnamed;

public final class RangeValue<T> {
    public T end;

    public float fraction;

    public T start;
}
