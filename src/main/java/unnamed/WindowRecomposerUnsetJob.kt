package unnamed
import androidx.compose.runtime.Recomposer

import android.view.View

class WindowRecomposerUnsetJob(private val recomposer: Recomposer, private val view: View) {
    /**
     * The finally block clears the view's recomposer even when the wait is cancelled or fails.
     */
    suspend fun unset() {
        try {
            // Suspends until the recomposer's state satisfies the predicate.
            recomposer.job.awaitFirstMatching(RecomposerStatePredicate()::matches)
        } finally {
            // If the recomposer changed, do not update it here.
            if (ViewRecomposerHolder.getRecomposer(view) === recomposer) {
                ViewRecomposerHolder.setRecomposer(view, null)
            }
        }
    }
}
