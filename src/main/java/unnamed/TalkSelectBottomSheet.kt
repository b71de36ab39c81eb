/*
 * Shows a bottom sheet listing talks taken from its arguments and reports the tapped talk back
 * through a ResultReceiver. Callers fill the bundle with the companion's keys. onCreateView
 * inflates the data-binding layout, and onViewCreated reads the arguments, fills the list adapter
 * and picks the title. A selection goes to TalkSelectCallback, which delivers RESULT_SELECTED_TALK
 * with the talk in one of three ways: it posts to the receiver's handler, calls the receiver
 * directly, or sends the result over its remote binder. The callback then dismisses the sheet.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.Talk

class TalkSelectBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TalkSelectBottomSheetBinding>(
            inflater,
            R.layout.talk_select_bottom_sheet,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val selectedTalkId = args.getString(ARG_SELECTED_TALK_ID, "")
        val resultReceiver = args.getParcelable<ResultReceiver>(ARG_RESULT_RECEIVER)
        // A missing array yields an empty list; each element is cast to Talk, so an entry of
        // another type throws ClassCastException.
        val talks = args.getParcelableArray(ARG_TALK_LIST) ?: emptyArray()
        val talkList = ArrayList<Talk>(talks.size)
        for (talk in talks) {
            talkList += talk as Talk
        }
        // The stored Int is used as an ordinal index, so a missing key reads 0, the first mode,
        // and an out-of-range value throws.
        val sessionViewMode = SessionDetailsViewModel.SessionViewMode.values()[
            args.getInt(ARG_SESSION_VIEW_MODE)
        ]
        // Relies on onCreateView having inflated through DataBindingUtil; otherwise getBinding
        // returns null and the !! throws.
        val binding = DataBindingUtil.getBinding<TalkSelectBottomSheetBinding>(view)!!
        val recyclerView = binding.talkList
        recyclerView.adapter = TalkSelectAdapter(
            selectedTalkId,
            talkList,
            sessionViewMode,
            TalkSelectCallback(resultReceiver, this)
        )

        // The title will be different based on the viewing mode
        val titleTextView = binding.title
        // SESSION_DETAILS puts the talk count into the title, e.g. four talks give the
        // all-sessions string formatted with 4.
        titleTextView.text = when (sessionViewMode) {
            SessionDetailsViewModel.SessionViewMode.WATCH_PAGE -> getString(
                R.string.choose_a_session
            )
            SessionDetailsViewModel.SessionViewMode.SESSION_DETAILS -> getString(
                R.string.all_sessions,
                talkList.size
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            TransitionHelper.setBottomSheetOnShowListener(this)
        }
    }

    companion object {
        const val ARG_RESULT_RECEIVER = "arg result receiver"

        /** Expects an [Array] of [Talk] */
        const val ARG_TALK_LIST = "arg talk list"

        /** Expects an [Int] of the index of [SessionDetailsViewModel.SessionViewMode] */
        const val ARG_SESSION_VIEW_MODE = "extra talk list ordinal"

        const val ARG_SELECTED_TALK_ID = "arg selected talk id"

        /**
         * Result code the receiver gets with each selection.
         */
        const val RESULT_SELECTED_TALK = 3892
    }

    class TalkSelectCallback(
        private val resultReceiver: ResultReceiver?,
        private val bottomSheet: TalkSelectBottomSheet
    ) : Function1<Talk, Unit> {
        override fun invoke(selectedTalk: Talk) {
            // With no receiver the selection is dropped, but the sheet is still dismissed.
            if (resultReceiver != null) {
                val resultData = Bundle().apply {
                    putParcelable("result receiver - selected talk", selectedTalk)
                }
                // Deliver in-process through the handler, otherwise through the remote receiver
                if (resultReceiver.mLocal) {
                    val handler = resultReceiver.mHandler
                    if (handler != null) {
                        handler.post(resultReceiver.MyRunnable(RESULT_SELECTED_TALK, resultData))
                    } else {
                        resultReceiver.onReceiveResult(RESULT_SELECTED_TALK, resultData)
                    }
                } else {
                    val receiver = resultReceiver.mReceiver
                    if (receiver != null) {
                        try {
                            // A RemoteException from the remote side is swallowed, so the dismiss
                            // below still runs.
                            receiver.s(resultData)
                        } catch (e: RemoteException) {
                        }
                    }
                }
            }
            bottomSheet.dismiss()
        }
    }
}
