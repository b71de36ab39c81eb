/*
 * Checks and requests the camera and microphone runtime permissions for a FragmentActivity.
 * requestPermissions puts the enum names and a ResultReceiver into the arguments of a
 * PermissionFragment that has no view, then adds that fragment to the activity. On its first
 * resume, the fragment either starts the system permission request or shows a dialog that offers
 * the app settings screen. It sends one Boolean for each permission back through the receiver and
 * then removes itself. ViewerSessionManager's first-time marks decide whether a denied permission
 * is sent to settings or asked for again.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.launch

object PermissionHandler {
    @JvmStatic
    fun checkPermissions(context: Context, vararg permissionTypes: PermissionType): List<Boolean> {
        // Gives one Boolean for each type, in the order passed; for example (Mic, Camera) with
        // only the camera granted gives [false, true].
        return permissionTypes.map {
            return@map (PermissionChecker.checkSelfPermission(context, it.permissionName) == PermissionChecker.PERMISSION_GRANTED)
        }
    }

    /** Told the outcome of requestPermissions: each permission's name with whether it is granted. */
    interface PermissionCallback {
        fun onActionResult(permissions: List<Pair<String, Boolean>>)
    }

    /**
     * Asks for the permissions through a PermissionFragment added to the context's activity; the
     * callback gets one pair a permission, in the order given.
     */
    @JvmStatic
    fun requestPermissions(context: Context, permissionTypes: List<PermissionType>, callback: PermissionCallback) {
        // Pairs names with results by position, so it depends on the fragment sending one value
        // for each permission in the same order; zip cuts any extra values from the longer list.
        val resultReceiver = PermissionFragment.Companion.PermissionResultReceiver { granted ->
            callback.onActionResult(permissionTypes.map { it.permissionName }.zip(granted))
        }
        val fragment = PermissionFragment().apply {
            arguments = Bundle().apply {
                // Stores the enum constant names such as "Mic", not the Android permission
                // strings; the fragment rebuilds the types with valueOf.
                putStringArrayList("permissions", ArrayList(permissionTypes.map { it.name }))
                putParcelable("permission_result", resultReceiver)
            }
        }
        (context.findActivity() as FragmentActivity).doFragmentTransaction(PermissionFragmentAction(permissionTypes, fragment) as FragmentTransaction.() -> Unit)
    }

    class PermissionFragment() : BaseAnalyticsFragment() {
        private val tag = "PermissionFragment"
        /**
         * Stops onResume from starting a second flow when the fragment resumes again, for example
         * after the system dialog or the settings screen closes.
         */
        private var requested = false
        /**
         * Set while the settings screen is open, so requestPermissionsIfNeeded does not send a
         * result right after canRequestPermission has launched settings.
         */
        private var awaitingSettings = false

        /**
         * Lazy because the arguments are read on first use, not while the fragment is being built.
         */
        private val resultReceiver by lazy { requireArguments().getParcelable<ResultReceiver>("permission_result")!! }
        private val permissionList by lazy { requireArguments().getStringArrayList("permissions")!!.map { PermissionType.valueOf(it) } }

        private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                setResult(permissionList.map { result[it.permissionName] ?: checkPermissions(requireContext(), it).first() })
            }

        private val settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                awaitingSettings = false
                // Runs the check again after settings closes: if everything is now granted, the
                // list of unresolved permissions is empty and the system request is launched,
                // which returns the grant states; otherwise the dialog appears again.
                lifecycleScope.launch {
                    requestPermissionsIfNeeded()
                }
            }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? = null

        override fun onResume() {
            super.onResume()
            if (requested) return
            requested = true
            // The block runs only once the fragment is resumed, and canRequestPermission may
            // suspend inside it while the dialog waits.
            lifecycleScope.launchWhenResumed {
                requestPermissionsIfNeeded()
            }
        }

        private suspend fun requestPermissionsIfNeeded() {
            if (canRequestPermission()) {
                val permissionNames = permissionList.map { it.permissionName }
                permissionList.forEach {
                    // Marked before launching, so on a later call a permission that is still
                    // denied with no rationale counts as unresolved and goes the settings route.
                    ViewerSessionManager.INSTANCE.markFirstTimeDone(it.permissionName)
                }
                permissionLauncher.launch(permissionNames.toTypedArray())
            } else if (!awaitingSettings) {
                setResult(checkPermissions(requireContext(), *permissionList.toTypedArray()))
            }
        }

        // Returns true when the permissions can be requested directly; otherwise offers to open the app settings.
        private suspend fun canRequestPermission(): Boolean {
            // Unresolved means not granted, no rationale to show, and already asked once; for
            // example, a camera permission denied with "don't ask again" after an earlier request.
            val unResolvedPermissions =
                permissionList.filterNot {
                    checkPermissions(requireContext(), it).first() ||
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                it.permissionName
                            ) ||
                            ViewerSessionManager.INSTANCE.isFirstTime(it.permissionName)
                }

            if (unResolvedPermissions.isEmpty()) {
                return true
            }

            // One permission gets its own description followed by its settings message; two get
            // the combined camera-and-mic string.
            val description = if (unResolvedPermissions.size == 1) {
                val permission = unResolvedPermissions.first()
                getString(permission.descriptionRes()) + getString(permission.settingsMessageRes())
            } else {
                getString(R.string.request_camera_and_mic_permission_navigate_settings)
            }

            val dialog = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.permissions_required)
                setMessage(description)
                setCancelable(false)
            }

            // Suspends until the user picks a button; on cancel, awaitingSettings stays false, so
            // the caller reports the current grant states.
            if (dialog.waitForConfirmation(R.string.confirmation_ok, R.string.cancel)) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                awaitingSettings = true
                settingsLauncher.launch(intent)
            }
            // Returns false in both branches; when settings was opened, the result waits for the
            // settingsLauncher callback.
            return false
        }

        private fun setResult(granted: List<Boolean>) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.log(
                        PermissionFragment::class.java.simpleName + ":" + System.identityHashCode(this),
                        "setResult() called with: granted = [$granted]"
                    )
                } catch (e: Exception) {
                }
            }
            val bundle = Bundle().apply {
                putBooleanArray("result_values", granted.toBooleanArray())
            }
            // The receiver ignores result code 1; the fragment then removes itself so that no
            // finished fragment stays attached.
            resultReceiver.send(1, bundle)
            requireActivity().doFragmentTransaction { remove(this@PermissionFragment) }
        }

        override fun getAnalyticsName(): String =
            tag

        companion object {
            class PermissionResultReceiver(private val callback: (List<Boolean>) -> Unit) :
                ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    // With no boolean array in the bundle, the callback is never called.
                    val results = resultData?.getBooleanArray("result_values") ?: return
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.log(
                                PermissionResultReceiver::class.java.simpleName + ":" + System.identityHashCode(this),
                                "onReceiveResult() called with: resultCode = [$resultCode], resultData = [$resultData]"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    callback(results.toList())
                }
            }
        }
    }

    /**
     * Each constant ties an Android permission to the string resources used in the settings
     * dialog.
     */
    enum class PermissionType {
        Mic {
            override val permissionName: String
                get() = Manifest.permission.RECORD_AUDIO

            override fun descriptionRes(): Int {
                return R.string.request_opentok_mic_permission_description
            }

            override fun settingsMessageRes(): Int {
                return R.string.request_opentok_mic_permission_navigate_settings
            }
        },
        Camera {
            override val permissionName: String
                get() = Manifest.permission.CAMERA

            override fun descriptionRes(): Int {
                return R.string.request_opentok_camera_permission_description
            }

            override fun settingsMessageRes(): Int {
                return R.string.request_opentok_camera_permission_navigate_settings
            }
        };

        abstract val permissionName: String

        @StringRes
        abstract fun descriptionRes(): Int

        @StringRes
        abstract fun settingsMessageRes(): Int
    }
}
