/*
 * Headless fragment that runs the notification-permission flow and reports the outcome through a
 * ResultReceiver passed in its arguments. On its first start it runs checkAndRequestPermission,
 * which either sends true at once, requests the permission directly on a first attempt, or shows a
 * dialog leading to another request or to the app's settings screen. Both activity-result
 * launchers call the same check again when they return, so the cycle repeats until the permission
 * is granted or the dialog is declined. sendResult sends the answer and removes the fragment, and
 * BooleanResultReceiver is the matching receiving side for callers.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.launch
import unnamed.ViewerSessionManager.INSTANCE as AppDatabase

/**
 * The single runtime permission that every check, request and first-time flag in this file refers
 * to.
 */
private const val PERMISSION = Manifest.permission.POST_NOTIFICATIONS
/**
 * Argument key under which the caller must put the ResultReceiver that receives the outcome.
 */
private const val PERMISSION_RESULT = "permission_result"
/**
 * Bundle key shared by sendResult and BooleanResultReceiver for the granted flag.
 */
private const val RESULT_VALUE = "result_value"

class NotificationPermissionFragment : BaseAnalyticsFragment() {

    private val tag = "NotificationPermissionFragment"

    /**
     * Resolved on first use, and the !! makes the fragment throw if it was created without a
     * ResultReceiver under PERMISSION_RESULT.
     */
    private val resultReceiver: ResultReceiver by lazy {
        requireArguments().getParcelable<ResultReceiver>(PERMISSION_RESULT)!!
    }

    /**
     * Per-instance flag, so a recreated fragment starts true again and checks once more on its
     * first start.
     */
    private var firstLaunch = true

    /**
     * Registered while the fragment is being constructed, since activity-result registration must
     * happen before the fragment starts; the callback re-runs the full check, which decides from
     * the current permission state.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String?> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean? ->
            lifecycleScope.launch {
                checkAndRequestPermission()
            }

        }
    private val permissionSettingsLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // re-check after returning from the app settings
            lifecycleScope.launch {
                checkAndRequestPermission()
            }
        }

    override fun onStart() {
        super.onStart()
        // Checked at the first start only: back from the request or the app's settings, the
        // launchers' callbacks check again (each check that finds it granted sends the result).
        if (!firstLaunch) return
        firstLaunch = false
        // launchWhenStarted holds the check until the lifecycle is at least STARTED, so the dialog
        // and launchers run only while the host is started.
        lifecycleScope.launchWhenStarted {
            checkAndRequestPermission()
        }
    }

    /**
     * Returns true only when the permission is not granted and the platform asks for a rationale;
     * every other path, first time or not, yields false.
     */
    private fun shouldShowPermissionRationale(): Boolean {

        when {
            // already given, escape!
            helper.isGranted(requireContext()) -> {
                return false
            }
            // rationale requested? popup!
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), PERMISSION) -> {
                return true
            }
            // not the first time?
            !AppDatabase.isFirstTime(PERMISSION) -> {
                return false
            }
        }
        return false
    }

    /**
     * Called from onStart and from both launcher callbacks, and suspends while the dialog waits
     * for an answer. Example: when the permission is not granted, there is no rationale and it is
     * the first time, the flag is marked and the permission is requested; after a denial the flag
     * is no longer first-time, so the next pass lands in the dialog branch.
     */
    private suspend fun checkAndRequestPermission() {
        when {
            // already given: the caller goes on (granted)
            helper.isGranted(requireContext()) -> sendResult(true)
            // already given
            helper.isGranted(requireContext()) ||

                    // rationale not requested, and asking for the first time
                    (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), PERMISSION)
                            && AppDatabase.isFirstTime(PERMISSION)
                            ) -> {
                // request the permission directly
                AppDatabase.markFirstTimeDone(PERMISSION)
                // The first-time flag is marked just before this launch, so the direct request
                // happens once and later passes go through the dialog.
                requestPermissionLauncher.launch(PERMISSION)
            }


            else -> {
                //popup for additional information if rationale is required

                val isRationale = shouldShowPermissionRationale()
                // isRationale picks both texts: with a rationale the dialog explains and offers
                // allow_permission, otherwise it explains the settings route and offers
                // confirmation_ok.
                val builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.notification_permission_title)
                builder.setMessage(
                    if (isRationale) R.string.notification_permission_description
                    else R.string.notification_permission_description_with_settings_help
                )
                builder.setCancelable(false)
                val confirmed = builder.waitForConfirmation(
                    if (isRationale) R.string.allow_permission
                    else R.string.confirmation_ok,
                    R.string.cancel
                )
                if (confirmed) { // proceed to request the permission
                    // Re-evaluated after the dialog instead of reusing isRationale; without a
                    // rationale the user is sent to this app's details settings, and the return
                    // from there triggers another check.
                    if (shouldShowPermissionRationale()) {
                        AppDatabase.markFirstTimeDone(PERMISSION)
                        requestPermissionLauncher.launch(PERMISSION)
                    } else {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI built from this app's package name selects this app's
                        // own details page in Settings.
                        val uri: Uri =
                            Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        permissionSettingsLauncher.launch(intent)
                    }
                } else {
                    // Declining reports a refusal and removes the fragment.
                    sendResult(false)
                }


            }
        }
    }

    /**
     * Reports the outcome with result code 1 and then removes this fragment, which ends the cycle,
     * so each call site is a final step of the check.
     */
    private fun sendResult(granted: Boolean) {
        val bundle = bundleOf(RESULT_VALUE to granted)
        resultReceiver.send(1, bundle)
        requireActivity().doFragmentTransaction {
            remove(this@NotificationPermissionFragment)
        }
    }

    class PermissionHelper {
        internal fun isGranted(context: Context): Boolean {
            val checkSelfPermission =
                PermissionChecker.checkSelfPermission(context, PERMISSION)
            return checkSelfPermission == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Caller-side receiver created with Handler() on the constructing thread's Looper, so it
         * must be built on a thread that has one, and onReceiveResult runs on that thread.
         */
        class BooleanResultReceiver(val callback: (Boolean) -> Unit) :
            ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // Null only when no bundle arrives; a bundle lacking RESULT_VALUE gives false,
                // because Bundle.getBoolean defaults to false.
                val granted: Boolean? = resultData?.getBoolean(RESULT_VALUE)
                granted?.let {
                    if (DebugConfig.isLoggingEnabled) {
                        // Logging errors are swallowed so the callback below still runs.
                        try {
                            AppGlobals.analytics.logDebug(
                                this::class.java.simpleName + ":" + System.identityHashCode(this),
                                "onReceiveResult() called with: resultCode = [$resultCode], " +
                                        "resultData = [$resultData]"
                            )
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }
                    }
                    callback(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No view is created, because the fragment exists only to run the permission flow.
        return null
    }

    override fun getAnalyticsName(): String {
        return tag
    }

    companion object {
        /**
         * One stateless helper shared by all instances.
         */
        private val helper = PermissionHelper()
    }
}
