/*
 * Builds a WindowRecomposer for a view and ties it to the view's lifecycle. createRecomposer picks
 * a UI dispatcher for the calling thread and adds AndroidDispatchers.Main. It wraps any Job in
 * JobCallbacks and makes sure a FontScale element is present. It then creates the recomposer and a
 * scope on that context. A LifecycleOwner must exist in the view tree; the method registers an
 * attach-state listener and a lifecycle observer that receives the scope, job wrapper, recomposer
 * and holder.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

import android.os.Looper;
import android.view.View;

import androidx.compose.ui.platform.WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2;
import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

public final class DefaultWindowRecomposerFactory implements WindowRecomposerFactory {
    public static final DefaultWindowRecomposerFactory INSTANCE = new DefaultWindowRecomposerFactory();

    @Override
    public final WindowRecomposer createRecomposer(View view) {
        CoroutineContext coroutineContext;
        JobCallbacks jobCallbacks;
        Lifecycle lifecycle;
        LinkedHashMap cache = WindowRecomposerRegistry.cache;
        CoroutineContext coroutineContext2 = AndroidDispatchers.Main;
        AndroidUiDispatcher.Companion companion = AndroidUiDispatcher.COMPANION;
        // On the main looper the shared main dispatcher is used. Any other thread must get one
        // from threadDispatcher, or IllegalStateException is thrown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            coroutineContext = (CoroutineContext) AndroidUiDispatcher.MainDispatcher.getValue();
        } else {
            coroutineContext = (CoroutineContext) AndroidUiDispatcher.threadDispatcher.get();
            if (coroutineContext == null) {
                throw new IllegalStateException("no AndroidUiDispatcher for this thread".toString());
            }
        }
        // With plus, elements of AndroidDispatchers.Main replace those with the same key in the UI
        // context.
        CoroutineContext plus = coroutineContext.plus(coroutineContext2);
        Job job = plus.get(Job.Key.INSTANCE);
        if (job != null) {
            jobCallbacks = new JobCallbacks(job);
            PendingCallbacks pendingCallbacks = jobCallbacks.pendingCallbacks;
            // pendingCallbacks.enabled is cleared under its lock, so the JobCallbacks starts
            // disabled.
            synchronized (pendingCallbacks.lock) {
                pendingCallbacks.enabled = false;
            }
        } else {
            jobCallbacks = null;
        }
        PainterHolder holder = new PainterHolder();
        FontScale fontScale = plus.get(FontScale.Companion.INSTANCE);
        // A FontScale already in the context is reused and holder stays empty. Only a newly made
        // FloatStateElement is recorded in holder.
        if (fontScale == null) {
            fontScale = new FloatStateElement();
            holder.value = fontScale;
        }
        // Without a Job, AndroidDispatchers.Main goes into this slot again, which leaves the
        // context as it was.
        CoroutineContext plus2 = plus.plus(jobCallbacks != null ? jobCallbacks : coroutineContext2).plus(fontScale);
        WindowRecomposer windowRecomposer = new WindowRecomposer(plus2);
        CoroutineScope scopeOf = CoroutineScopes.scopeOf(plus2);
        LifecycleOwner owner = ViewTreeOwners.find(view);
        if (owner != null) {
            lifecycle = owner.getLifecycle();
        } else {
            lifecycle = null;
        }
        // A lifecycle is required. Without one, no listener or observer is registered and the
        // IllegalStateException names the view.
        if (lifecycle != null) {
            view.addOnAttachStateChangeListener(new RecomposerAttachListener(view, windowRecomposer));
            lifecycle.addObserver(new WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2(scopeOf, jobCallbacks, windowRecomposer, holder, view));
            return windowRecomposer;
        }
        throw new IllegalStateException(("ViewTreeLifecycleOwner not found from " + view).toString());
    }
}
