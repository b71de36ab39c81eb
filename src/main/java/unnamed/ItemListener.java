/*
 * Listener told when an Item is added or removed.
 */
package unnamed;

public interface ItemListener {
	void onItemAdded(Item item);
	void onItemRemoved(Item item);
}
