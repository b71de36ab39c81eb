package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a {@link ViewDataBinding} together with an observed value and the
 * observer that receives it when the reference is released.
 *
 * @param <T> The type of the observed value
 */
public final class BindingWeakReference<T> extends WeakReference<ViewDataBinding> {
    public final int localFieldId;
    public final SingleResultObserver<T> observer;
    public T value;

    /**
     * Registered with referenceQueue, so this reference is enqueued once the binding has been
     * collected.
     */
    public BindingWeakReference(ViewDataBinding binding, int localFieldId,
                                SingleResultObserver<T> observer, ReferenceQueue<ViewDataBinding> referenceQueue) {
        super(binding, referenceQueue);
        this.localFieldId = localFieldId;
        this.observer = observer;
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding binding = get();
        // The binding was collected. Any held value is passed to the observer before null is
        // returned, so it is not lost.
        if (binding == null) {
            release();
        }
        return binding;
    }

    // Passes the current value to the observer, clears it and reports whether there was one.
    public final boolean release() {
        boolean result = false;
        if (value != null) {
            observer.onSuccess(value);
            result = true;
        }
        value = null;
        return result;
    }
}
