/*
 * Starts an intent from the hosting activity and suspends until its result comes back. fetch
 * suspends the coroutine and wraps a one-shot callback in a result receiver. It puts the request
 * code, intent and receiver into a helper fragment's arguments, and adds that fragment once the
 * activity is started. The callback's first call resumes the coroutine with the result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ActivityResultFetcher(
        private val context: Context,
        private val intent: Intent,
        private val requestCode: Int,
        private val callback: ActivityResultHelper,
    ) {

    suspend fun fetch(): ActivityResultHelper.ActivityResult = suspendCoroutine { cont ->
        var called = false

        // Receives the request code, result code and data. Only the first call resumes the
        // coroutine, because resuming a suspendCoroutine continuation twice throws
        // IllegalStateException. Later calls are only logged.
        val endCallback: (Int, Int, Intent?) -> Unit = { requestCode, resultCode, data ->
            val activityResult = ActivityResultHelper.ActivityResult(requestCode, resultCode, data)

            if (called) {
                // Any exception thrown by the logging call is swallowed, so a repeated result
                // never crashes.
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            /*className = */"${callback::class.java.simpleName}:${System.identityHashCode(callback)}",
                            /*message = */"onActivityResult called multiple times: $activityResult",
                        )
                    } catch (e: Exception) {
                    }
                }
            } else {
                called = true
                cont.resume(activityResult)
            }
        }

        // Wrap the callback in a Parcelable object
        val resultReceiver = ActivityResultHelper.ActivityResultReceiver(endCallback)

        val fragment = ActivityResultHelper.ActivityResultFragment()
        fragment.arguments = Bundle().apply {
            putInt("arg request code", requestCode)
            putParcelable("arg intent", intent)
            putParcelable("arg result receiver", resultReceiver)
        }
        // The cast throws if the found activity isn't an AppCompatActivity.
        val activity = context.findActivity() as AppCompatActivity
        // With request code 5 the tag is "activity_bypass_fragment_5", so fetches with different
        // codes get distinct tags.
        val fragmentTag = "activity_bypass_fragment_$requestCode"
        val fragmentWithTag = Pair(fragment, fragmentTag)

        // Add the fragment from the activity's lifecycle scope
        activity.lifecycleScope.launchWhenStarted {
            activity.supportFragmentManager.beginTransaction()
                .add(fragmentWithTag.first, fragmentWithTag.second)
                .commit()
        }

        // Commit the fragment transaction immediately
        activity.supportFragmentManager.run {
            executePendingTransactions()
        }
    }

    /**
     * The shared helper instance passed here is used only to name it in the repeat-call log
     * message.
     */
    companion object {
        /** The result of [intent] started from [context]'s activity under [requestCode]. */
        suspend fun fetchResult(context: Context, intent: Intent, requestCode: Int): ActivityResultHelper.ActivityResult =
            ActivityResultFetcher(context, intent, requestCode, ActivityResultHelper.instance).fetch()
    }
}
