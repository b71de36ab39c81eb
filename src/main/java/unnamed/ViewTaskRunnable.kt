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

// Runs one of several small tasks, chosen by kind
class ViewTaskRunnable(
    val target: Object?,
    val argument: Object?,
    val kind: Int
) : Runnable {

    /**
     * Each kind casts target and argument to its own types, so a mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val context = argument as Context
                // Async main-looper handler where the platform supports it
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so the delay is 5000 to 5999 ms, for example 5000 +
                // 437 = 5437.
                val extraDelay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(DelayedTaskRunnable(context, 0), (extraDelay + 5000).toLong())
            }
            1 -> {
                val dispatcher = target as ErrorListener.Dispatcher
                dispatcher.listener.onError(argument as Exception)
            }
            2 -> {
                val dispatcher = target as DrmEventListener.Dispatcher
                (argument as DrmEventListener).onDrmEvent(dispatcher.index, dispatcher.periodId)
            }
            3 -> {
                val observer = target as StateObserver
                val listener = argument as StateObserver.Listener
                // State is read under the observer's lock, but the listener runs outside it.
                val state = synchronized(observer.lock) { observer.state }
                listener.onStateChanged(state)
            }
            4 -> {
                val dispatcher = target as SizeListener.Dispatcher
                dispatcher.listener.onSizeChanged(argument as ScaledSize)
            }
            5 -> {
                val activity = target as SessionBaseActivity
                val data = argument as Data
                // Nothing is sent unless the viewer has seen the answer and a listener is set.
                if (data.presenterAnswer.viewerSeen && activity.pexListener != null) {
                    val response = PEXMessageChangeResponse()
                    response.data = data
                    activity.pexListener?.onPexMessageChanged(response)
                }
            }
            6 -> {
                val binding = target as JoinScreenBinding
                val activity = argument as JoinScreenActivity
                val appBarLayout: ZAppBarLayout = binding.appBarLayout
                ViewSupport.Impl.setElevation(appBarLayout, 0.0f)
                // The app bar is sized to reach the bottom of the header view
                val location = IntArray(2)
                activity.binding.headerView.getLocationInWindow(location)
                // For example, a header 120 px tall at window y 200 gives bottom 320.
                val bottom = activity.binding.headerView.height + location[1]
                val view: View = activity.binding.appBarLayout
                val layoutParams = view.layoutParams
                layoutParams.height = activity.computeAppBarHeight(bottom)
                view.layoutParams = layoutParams
                // The follow-up task is posted, so it runs after this layout change is queued.
                binding.appBarLayout.post(LayoutTaskRunnable(activity, binding, 6))
            }
            else -> {
                // Any other kind lands here; a null view leaves the frame unchanged.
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
