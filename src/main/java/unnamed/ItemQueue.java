/*
 * Collection contract for by4 items, covering adding, membership, copying, emptiness and removal.
 */
package unnamed;

public interface ItemQueue {
    void add(by4 item);

    boolean contains(by4 item);

    ItemQueue copy();

    boolean isEmpty();

    boolean offer(by4 item);

    void removeItem(by4 item);

    boolean remove(by4 item);
}
