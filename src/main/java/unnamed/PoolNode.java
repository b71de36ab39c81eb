/*
 * Linked record node stamped at construction with the id of the current snapshot. Subclasses
 * define how nodes are linked and copied.
 */
package unnamed;

public abstract class PoolNode {

    public int id;
    public PoolNode next;

    public PoolNode() {
        this.id = SnapshotObservers.current().getId();
    }

    public abstract void link(PoolNode poolNode);

    public abstract PoolNode duplicate();
}
