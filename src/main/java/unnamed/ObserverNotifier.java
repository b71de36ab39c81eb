/*
 * Zero-argument callback that hands each observer in a list to a sink in index order, then returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ObserverNotifier extends Lambda implements CompletionCallback {
    public final MutableObserverList<Object> observers;
    public final ObserverSink target;

    public ObserverNotifier(MutableObserverList<Object> mutableObserverList, ObserverSink observerSink) {
        super(0);
        this.observers = mutableObserverList;
        this.target = observerSink;
    }

    @Override
    public final Object onComplete() {
        MutableObserverList<Object> mutableObserverList = this.observers;
        ObserverSink observerSink = this.target;
        // The size is read once before the loop, so observers added during dispatch are not
        // visited in this pass.
        int i = mutableObserverList.size;
        for (int i2 = 0; i2 < i; i2++) {
            observerSink.dispatch(mutableObserverList.get(i2));
        }
        return Unit.INSTANCE;
    }
}
