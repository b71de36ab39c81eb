/*
 * Runs one of several unrelated tasks chosen by kind, casting target and argument to the types
 * that task needs: posting a delayed task on the main looper, forwarding a value to a dispatcher's
 * listener, reporting an observer's state, or setting the view a frame layout shows. Any kind
 * other than 0 to 4 takes the last branch.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.profileinstaller.ProfileInstallerInitializer
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.application.util.customviews.ZAppBarLayout
import com.zoho.showtime.viewer.model.pex.Data
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse
import com.zoho.showtime.viewer.view.PresentationFrameLayout
import java.util.Random

/**
 * The kinds of ViewTaskRunnable that nothing in the app constructs: copies of library lambdas
 * (the profile installer's delayed write, ExoPlayer's listener dispatchers and state observer).
 * Left out of the build (README).
 */
class ViewTaskRunnableCopies(
    val target: Object?,
    val argument: Object?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = argument as Context
                // Async main-looper handler where the platform supports it
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so the extra delay is 0 to 999 ms and the task runs
                // 5000 to 5999 ms after posting; for example, an extra 250 gives 5250 ms.
                val extraDelay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(DelayedTaskRunnable(context, 0), (extraDelay + 5000).toLong())
            }
            1 -> {
                val dispatcher = target as ErrorListener.Dispatcher
                // A null argument is rejected by the cast before the listener is called.
                dispatcher.listener.onError(argument as Exception)
            }
            2 -> {
                val dispatcher = target as DrmEventListener.Dispatcher
                (argument as DrmEventListener).onDrmEvent(dispatcher.index, dispatcher.periodId)
            }
            3 -> {
                val observer = target as StateObserver
                val listener = argument as StateObserver.Listener
                // The state is read under the observer's lock, but the listener is called only
                // after the lock is released, so the callback never runs while holding it.
                val state = synchronized(observer.lock) { observer.state }
                listener.onStateChanged(state)
            }
            4 -> {
                val dispatcher = target as SizeListener.Dispatcher
                dispatcher.listener.onSizeChanged(argument as ScaledSize)
            }
            else -> {
                // When target is null nothing changes, but argument must still be a
                // PresentationFrameLayout, because its cast runs first.
                val view = target as View?
                val frameLayout = argument as PresentationFrameLayout
                if (view != null) {
                    frameLayout.currentView = view
                    frameLayout.updateView()
                }
            }
        }
    }
}
