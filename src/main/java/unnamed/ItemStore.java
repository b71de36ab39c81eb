/*
 * Abstract keyed store of StoredItem values. Subclasses supply lookup by string key, a membership
 * check, a DataFlow to watch one key, and removal.
 */
package unnamed;

public abstract class ItemStore implements Store<StoredItem> {
    public abstract boolean containsKey(final String key);

    public abstract StoredItem getEntry(final String key);

    public abstract DataFlow<StoredItem> observe(final String key);

    public abstract void remove(final String key);
}
