/*
 * BaseHolder that carries one Integer, which is null until assigned.
 */
package unnamed;

public final class IntegerHolder extends BaseHolder {
    public Integer value;
}
