package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.apptics.appupdates.AppticsInAppUpdates

/**
 * The update prompt (AppticsInAppUpdates.showUpdateAlert, and the update answer's alert): the new
 * version's title and features, "update now" (opens the store; a forced update, option "3", stays
 * open), "remind me later" (options "1" and "2") and "never" (option "1"). The update comes in
 * the "updateData" argument.
 */
class UpdateAlertDialogFragment : DialogFragment() {

    val updateData: AppUpdateAlertData
        get() = requireArguments().getParcelable("updateData")!!

    /** The prompt's other names for the update and its host. */
    val updateInfo: AppUpdateAlertData
        get() = updateData

    val viewModelStoreOwner: Activity
        get() = requireActivity()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = updateData
        val builder = AlertDialog.Builder(requireContext(), AppticsModule.dialogTheme)
            .setTitle(data.featureTitle)
            .setMessage(data.features)
            .setPositiveButton(data.updateNowText, null)
        if (data.option == "1" || data.option == "2") {
            builder.setNegativeButton(data.remindMeLaterText, DialogClickListener5(this, 2))
        }
        if (data.option == "1") {
            builder.setNeutralButton(data.neverAgainText, DialogClickListener3(this, 1))
        }
        val dialog = builder.create()
        // Set once shown, so that a forced update's prompt is not closed by its button.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickHandler(this, dialog, 0))
        }
        return dialog
    }

    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        @JvmField
        val NONE = 0

        @JvmField
        val NO_STATE = 0

        @JvmField
        val REQUEST_CODE = 500
    }
}
