@file:JvmName("ViewScopeKt")

package unnamed

import android.view.View
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The coroutine scope of a view's own work, on the main thread: made on first use, kept in the
 * view's tags, and cancelled when the view is detached from its window (the next use makes a new
 * one).
 */
val View.viewScope: CoroutineScope
    get() {
        (getTag(R.id.view_scope) as? CoroutineScope)?.let { return it }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        setTag(R.id.view_scope, scope)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            override fun onViewDetachedFromWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                if (view.getTag(R.id.view_scope) === scope) view.setTag(R.id.view_scope, null)
                scope.cancel()
            }
        })
        return scope
    }

/** The view's [viewScope], as a call. */
fun View.viewScope(): CoroutineScope = viewScope
