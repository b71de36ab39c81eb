package unnamed;

/**
 * Disposable that, when disposed, removes the captured item from the holder's items collection.
 * Disposing again simply calls remove again.
 */
public final class RemoveFromListDisposable implements Disposable {
    public final ViewModelHolder list;
    public final Object item;

    @Override
    public final void dispose() {
        list.items.remove(item);
    }

    public RemoveFromListDisposable(ViewModelHolder list, Object item) {
        this.list = list;
        this.item = item;
    }
}
