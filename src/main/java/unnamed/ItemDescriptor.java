package unnamed;

/**
 * Supplies per-index functions for an item's key and type.
 */
public interface ItemDescriptor {
    q12<Integer, Object> getKey();

    q12<Integer, Object> getType();
}
