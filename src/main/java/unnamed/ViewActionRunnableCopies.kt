/*
 * Dispatches on actionId to one of several unrelated actions, each casting target to the type its
 * branch expects and calling into it. The id and target are fixed at construction, so every run of
 * the same object repeats the same action. A target of the wrong type for its id fails with a
 * ClassCastException, and ids without a branch (11, 13, 14 and any other unlisted value) make run
 * return without effect.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView
import kotlinx.coroutines.launch

/**
 * The kinds of ViewActionRunnable that nothing in the tree constructs: copies of library lambdas
 * (a DASH media source, the feedback screen's list selection, a context holder) and app lambdas
 * that no screen posts any more (the poll screen's reload, the polls tab, the presentation and its
 * slide list, the questions tab, dialogs). Left out of the build (README).
 */
class ViewActionRunnableCopies(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> (target as ReloadTarget).reload()
            1 -> (target as CompletionCallback).onComplete()
            2 -> (target as ListOwner).let { it.adapter.refresh() }
            3 -> (target as DashMediaSource).y(false)
            4 -> {
                (target as AppticsFeedbackActivity).let {
                    it.K().f = it.K().d.size - 2
                    it.J().Q.setSelection(it.K().f)
                }
            }

            5 -> {
                (target as BluetoothScoManager).run {
                    // SCO is torn down only when the profile is connected but SCO audio is not on;
                    // a null audioManager counts as not on, because null != true holds.
                    if (isProfileConnected && (audioManager?.isBluetoothScoOn != true)) {
                        if (LogConfig.isEnabled && LogConfig.isDebug) {
                            LogUtils.log(
                                BluetoothScoManager::class.java.simpleName, "-", System.identityHashCode(this),
                                "Bluetooth SCO audio connection is not connected within the specified time of 5000 ms and hence the Bluetooth SCO audio connection is stopped"
                            )
                        }
                        // The starting and audio-on flags are both cleared around disabling SCO,
                        // so afterwards the object reports neither a start in progress nor audio
                        // on.
                        isScoStarting = false
                        setScoEnabled(false)
                        isScoAudioOn = false
                        stateCallback.notifyChanged("android.media.ACTION_SCO_AUDIO_STATE_UPDATED", false)
                    }
                }
            }

            // The instance is cleared while holding the holder's lock, so the write is ordered
            // against any other block synchronized on that same lock.
            6 -> synchronized((target as ContextHolder2).lock) { target.instance = null }
            7 -> (target as PollDialogActivity).loadPoll()
            8 -> (target as PollsFragment).run {
                // The update runs only when no activity is attached or the attached one is not
                // finishing; the listener is told only when an activity is present.
                if (activity == null || !activity!!.isFinishing) {
                    updateUi()
                    isUpdatePending = false
                    if (activity != null) {
                        requireListener().onUpdated()
                    }
                }
            }

            9 -> (target as PresentationView).run {
                val layout = binding.fullScreenDetailLayout.presentationDetailsLayout
                // Only the bottom padding changes, to 15 dp converted to pixels; requestLayout
                // makes the new padding take effect.
                val bottomPadding = ViewerSessionManager.INSTANCE.dpToPx(AppContextProvider.getContext(), 15)
                layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, bottomPadding)
                layout.requestLayout()
            }

            10 -> (target as PresentedSlidesView).updateCurrentSlideGravity()
            12 -> (target as QuestionHomeFragment).let {
                // checkNewAnswers runs in the view's lifecycle scope, so it is cancelled if the
                // fragment's view is destroyed first.
                it.viewLifecycleOwner.lifecycleScope.launch {
                    it.checkNewAnswers()
                }
            }

            15 -> (target as DialogHolder).run {
                // prepare always runs first; the dialog is shown only if one exists afterwards and
                // the activity is not finishing.
                prepare()
                if (dialog != null && !activity.isFinishing) {
                    dialog!!.show()
                }
            }

        }
    }
}
