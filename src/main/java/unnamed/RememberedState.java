/*
 * A state factory whose updatedStateOf wraps the given value in a new StaticValueHolder on every
 * call.
 */
package unnamed;

public final class RememberedState<T> extends StateFactory<T> {
    public RememberedState(CompletionCallback<? extends T> callback) {
        super(callback);
    }

    @Override
    public final ActionResult updatedStateOf(Object obj, StateHolder stateHolder) {
        // The holder is created inside a replaceable group but not remembered, so each call
        // returns a fresh holder.
        stateHolder.startReplaceableGroup(-1121811719);
        StaticValueHolder holder = new StaticValueHolder<>(obj);
        stateHolder.endReplaceableGroup();
        return holder;
    }
}
