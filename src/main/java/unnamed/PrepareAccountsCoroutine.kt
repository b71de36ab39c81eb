package unnamed

import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the account list of [AppticsFeedbackActivity] and picks the default selection.
 *
 * Entries are added in this order:
 *
 * 1. optional anonymous label,
 * 2. current user's account,
 * 3. "choose account" entry.
 */
internal class PrepareAccountsCoroutine(
    private val activity: AppticsFeedbackActivity,
) {
    /**
     * Loads the current user account name off the main thread and populates spinner state / UI.
     */
    suspend fun prepare() {
        // CurrentUserCoroutine blocks its thread with runBlocking, so it runs on the IO dispatcher
        // to keep the UI thread free.
        val accountNames: String? = withContext(Dispatchers.IO) {
            CurrentUserCoroutine()()
        }

        // The list is filled only while empty, so calling prepare again keeps the existing entries
        // instead of adding them twice.
        if (activity.viewModel.accountsList.isEmpty()) {
            if (AppticsFeedback.isAccountPickerEnabled) {
                // Anonymous Login
                activity.viewModel.accountsList.add(activity.getString(R.string.apptics_feedback_label_title_anonymous))
            }

            if (!accountNames.isNullOrBlank()) {
                // Current user's account
                activity.viewModel.accountsList.add(accountNames)
            }

            // Add account option
            activity.viewModel.accountsList.add(activity.getString(R.string.apptics_choose_account_name))
        }

        activity.binding.accountSpinner.adapter = activity.AccountsAdapter()
        activity.binding.accountSpinner.onItemSelectedListener = AccountSelectionListener(activity)

        // A value of -1 means no position is stored yet. A stored position is restored as it is.
        if (activity.viewModel.selectedAccountPosition != -1) {
            activity.binding.accountSpinner.setSelection(activity.viewModel.selectedAccountPosition)
        } else {
            if (AppticsFeedback.isAccountPickerEnabled) {
                val statusCode = AppDependencies.INSTANCE.sessionManager.trackingState
                var status = 0

                // SettingsValues.allValues() entries are compared through toStored, and the first match
                // wins. status stays 0 when nothing matches.
                for (value in SettingsValues.allValues()) {
                    if (SettingsValues.toStored(value) == statusCode) {
                        status = value
                        break
                    }
                }

                // status 8 is used when no status matches the code
                if (status == 0) {
                    status = 8
                }

                if (!accountNames.isNullOrBlank()) {
                    // statuses 2, 4 and 7 select the first entry
                    when (status) {
                        2, 4, 7 -> {
                            activity.viewModel.selectedAccountPosition = ANONYMOUS_POSITION
                        }
                        else -> {
                            activity.viewModel.selectedAccountPosition = ACCOUNT_POSITION
                        }
                    }
                } else {
                    // No current user, so the anonymous entry is used
                    activity.viewModel.selectedAccountPosition = ANONYMOUS_POSITION
                }
            } else {
                // Without the anonymous label, position 0 holds the account entry when one was
                // added.
                activity.viewModel.selectedAccountPosition = ANONYMOUS_POSITION
            }

            activity.binding.accountSpinner.setSelection(activity.viewModel.selectedAccountPosition)
        }
    }

    companion object {
        /** Position of the first entry, the anonymous option when it is shown. */
        private const val ANONYMOUS_POSITION = 0

        /** Position of the current account entry when the anonymous option is shown. */
        private const val ACCOUNT_POSITION = 1
    }
}
