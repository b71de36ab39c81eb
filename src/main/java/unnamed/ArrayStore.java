/*
 * Pairs two parallel arrays of equal fixed capacity, one of values and one of pending context
 * elements, with their owning context and a size count that starts at zero.
 */
package unnamed;

public final class ArrayStore {
    public final ExecutionContext owner;
    public int size;
    public final Object[] values;

    public final ContextElement<Object>[] pending;

    public ArrayStore(ExecutionContext executionContext, int i) {
        this.owner = executionContext;
        this.values = new Object[i];
        this.pending = new ContextElement[i];
    }
}
