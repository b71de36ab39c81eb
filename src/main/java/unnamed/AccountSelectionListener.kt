package unnamed

import android.accounts.AccountManager
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity

/**
 * Updates feedback activity state when the user selects an item from the account spinner.
 *
 * Selecting the final item launches Android's account chooser. Selecting any other item
 * remembers the selected position directly.
 */
internal class AccountSelectionListener(
    private val activity: AppticsFeedbackActivity,
) : AdapterView.OnItemSelectedListener {
    /**
     * Launches account selection only when the choose-account row is selected.
     */
    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // prepare always adds the choose-account entry last. Picking it opens the chooser and
        // leaves the stored position unchanged.
        if (position == activity.viewModel.accountsList.size - 1) {
            val intent: Intent =
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    SELECTABLE_ACCOUNT_TYPES_METADATA_KEY,
                    null,
                    null,
                    null,
                    null,
                )

            // The chooser's result comes back to the activity under request code 502.
            activity.startActivityForResult(intent, ACCOUNT_SELECTION_REQUEST_CODE)
        } else {
            // remember the current account selection
            activity.viewModel.selectedAccountPosition = position
        }
    }

    /**
     * Nothing to do when the selection is cleared.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit

    private companion object {
        /** Account types offered by the account chooser. */
        private val SELECTABLE_ACCOUNT_TYPES_METADATA_KEY: Array<String> = arrayOf("com.google")

        /** Activity request code used while launching Android account chooser. */
        private const val ACCOUNT_SELECTION_REQUEST_CODE: Int = 502
    }
}
