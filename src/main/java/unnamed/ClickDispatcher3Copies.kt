/*
 * Performs one of eight click actions chosen by type, casting target to the class that type
 * belongs to, so a target of the wrong class fails with a ClassCastException when clicked. Types 3
 * and 4 open the account chooser sheet or act on an in-app update prompt. Types 10 and 14 close
 * the password screen and the listing screen, 12 puts the preview back into preview mode, and 0, 1
 * and 2 hand the click to their targets. Any other type matches no branch and the click does
 * nothing.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.SQLException
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.application.activity.settings.AboutUsActivity
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity

/**
 * The kinds of ClickDispatcher3 that nothing in the app hands out: copies of library click
 * lambdas (ExoPlayer's settings list, the in-app update prompt) and listeners of views that the
 * app no longer has. Left out of the build (README).
 */
class ClickDispatcher3Copies(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {
            3 -> {
                // The account chooser of the accounts SDK as the privacy sheet's accept inlined
                // it; the app asks the SDK's stand-in instead (ClickDispatcher3).
                with(target as PrivacyPolicyBottomSheet) {
                    // Only the title account_chooser acts; any other title ends the click with
                    // nothing done.
                    when (titleText) {
                        "account_chooser" -> {
                            // A null activity, or one that is not an AppCompatActivity, makes this
                            // cast throw.
                            val activity = this.activity as AppCompatActivity
                            val responder = this.activity
                            // The stored login_params preferences become the map that the sheet
                            // receives under the key params.
                            val accountChooserParams = PrefsUtils.toMap(
                                PrefsUtils.getParams(
                                    appContext,
                                    "login_params"
                                )
                            )
                            val args = Bundle()
                            args.putSerializable("params", accountChooserParams)
                            val accountChooserSheet = AccountChooserSheet()
                            // Listener and arguments are set before show, so the sheet has both
                            // when it is added.
                            accountChooserSheet.listener = loginCallback
                            accountChooserSheet.arguments = args
                            accountChooserSheet.show(activity.supportFragmentManager, "")
                        }
                    }
                }
            }
            0 -> {
                (target as com.google.android.exoplayer2.ui.d.f).run {
                    val outer = `this$0`
                    // Branches on f(): 0 and 1 pass different fields of the outer object to its f,
                    // and any other value dismisses its A0.
                    when (f()) {
                        0 -> outer.f(outer.z0)
                        1 -> outer.f(outer.E0)
                        else -> outer.A0.dismiss()
                    }
                }
            }
            1 -> {
                FlowLayoutController.onItemClick(target as FlowLayoutController, view)
            }
            2 -> {
                (target as PopupStateHandler).closePopup()
            }
            4 -> {
                // 4: AppUpdateDialogFragment
                with(target as AppUpdateDialogFragment) {
                    val updates = AppticsInAppUpdates.instance
                    updates.sendUpdateStats(getUpdateData().updateId, 2)
                    // Alert type 2 starts the update check inside the app; any other alert type
                    // opens the store page through openPlayStore.
                    if (getUpdateData().alertType == 2) {
                        updates.checkForUpdate(requireActivity())
                    } else {
                        updates.openPlayStore(requireActivity(), getUpdateData())
                    }
                    // Option 3 leaves the dialog and back stack as they are; every other option
                    // dismisses the dialog, pops the back stack and only then notifies the update
                    // listener.
                    if (getUpdateData().option != "3") {
                        dismissDialog(false, false)
                        requireActivity().supportFragmentManager.popBackStack()
                        updates.invokeListener()
                    }
                }
            }
            12 -> {
                with(target as PreviewFragment) {
                    // Reading value creates the preview view model if it doesn't exist yet, then
                    // switches its mode back to Preview.
                    previewViewModelLazy.value.modeLiveData.value = PreviewMode.Preview
                }
            }
            10 -> {
                // 10: PasswordFragment
                with(target as PasswordFragment) {
                    // The close is tracked first, then the screen returns a null result.
                    analytics.trackEvent("SessionPassword-ClosedByUser", null)
                    returnResult(null)
                }
            }
            14 -> {
                (target as OnDemandListingActivity).onBackPressed()
            }
        }
    }

}
