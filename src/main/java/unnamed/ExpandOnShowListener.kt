/*
 * When a bottom sheet dialog is shown, this finds the Material sheet container and sets its
 * behavior to expanded. The listener keeps no state, so the one INSTANCE can serve many dialogs.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet dialog fully expanded. */
class ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast throws for any dialog that is not a BottomSheetDialog. A sheet view that cannot
        // be found leaves the dialog as it opened.
        val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        @JvmField
        val INSTANCE = ExpandOnShowListener()
    }
}
