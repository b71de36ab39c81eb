package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

/**
 * Creates the {@link BindingWeakReference} for a local field of a {@link ViewDataBinding}.
 */
public interface BindingFactory {
    /**
     * Called with the binding, its local field id and the reference queue.
     */
    BindingWeakReference createBinding(
            ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue
    );
}
