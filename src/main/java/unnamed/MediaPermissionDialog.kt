/*
 * A non-cancellable dialog fragment shows mic and/or camera switches, depending on the request it
 * was given. When a switch is turned on, it asks for the matching runtime permissions. It sends
 * the final switch states back through a ResultReceiver. Callers use the suspending companion
 * function requestPermissionResult, which builds the dialog with its arguments, shows it once the
 * activity is resumed, and resumes when PermissionResultReceiver receives the result. Switch
 * listeners run their permission requests through permissionRequestScope, which waits for the
 * previous request job. requestPermissions hides the dialog while the system prompt is up and
 * shows it again afterwards.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import unnamed.ViewUtil.hide
import unnamed.ViewUtil.show

class MediaPermissionDialog : BaseBindingDialogFragment() {

    /**
     * Read lazily from the arguments on first use; the cast throws if the argument is missing, so
     * the dialog must be created through requestPermissionResult or with the same bundle.
     */
    private val permissionRequest by lazy { requireArguments().getSerializable(ARG_PERMISSION_REQUEST) as PermissionRequest }
    /**
     * Throws if no receiver was passed; the receiver is the only way a result leaves the dialog.
     */
    private val callback by lazy { requireArguments().getParcelable<ResultReceiver>(ARG_CALLBACK)!! }
    /**
     * The latest request coroutine, so a new request can join it first; the job clears the field
     * itself when its block returns.
     */
    private var permissionJob: Job? = null
    override fun getScreenName() = "MediaPermissionDialog"

    init {
        // Back presses and outside taps do not dismiss the dialog, so a result leaves only through
        // the secondary button.
        isCancelable = false
    }

    /**
     * The secondary button is kept enabled exactly when this returns true.
     */
    fun isAnySwitchOn(binding: MediaPermissionDialogBinding): Boolean {
        return binding.cameraSwitch.isChecked || binding.micSwitch.isChecked
    }

    private fun hasMicPermission() = PermissionHandler.checkPermissions(requireContext(), PermissionHandler.PermissionType.Mic).first()

    private fun hasCameraPermission() = PermissionHandler.checkPermissions(requireContext(), PermissionHandler.PermissionType.Camera).first()

    // Bundle sent back through the callback with the outcome of the dialog
    fun resultBundle(micEnabled: Boolean, camEnabled: Boolean): Bundle {
        // For example, micEnabled true and camEnabled false gives MicEnabled; both false gives
        // Cancelled.
        val result = if (micEnabled && camEnabled) {
            PermissionResult.MicAndCamEnabled
        } else if (micEnabled) {
            PermissionResult.MicEnabled
        } else if (camEnabled) {
            PermissionResult.CamEnabled
        } else {
            PermissionResult.Cancelled
        }
        return bundleOf(RESULT to result)
    }

    enum class PermissionRequest {
        Mic, Cam, MicAndCam;

        /**
         * Cam alone does not include the mic.
         */
        fun includesMic(): Boolean {
            return this == Mic || this == MicAndCam
        }
    }

    enum class PermissionResult {
        MicEnabled, CamEnabled, MicAndCamEnabled, Cancelled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the view having been inflated through the data-binding layout in
        // onCreateViewBinding.
        val binding = DataBindingUtil.getBinding<MediaPermissionDialogBinding>(view)!!
        val isCamRequest = permissionRequest == PermissionRequest.Cam || permissionRequest == PermissionRequest.MicAndCam
        val isMicRequest = permissionRequest.includesMic()
        with(binding) {
            if (isCamRequest) show(cameraTitle) else hide(cameraTitle)
            if (isCamRequest) show(cameraDescription) else hide(cameraDescription)
            if (isCamRequest) show(cameraSwitch) else hide(cameraSwitch)
            if (isMicRequest) show(micTitle) else hide(micTitle)
            if (isMicRequest) show(micDescription) else hide(micDescription)
            if (isMicRequest) show(micSwitch) else hide(micSwitch)
            // Finishes the host activity without sending anything through the callback.
            primaryButton.setOnClickListener { activity?.finish() }
            secondaryButton.setOnClickListener {
                // The result code is ignored by PermissionResultReceiver; only the two checked
                // states decide the result.
                callback.send(0, resultBundle(micSwitch.isChecked, cameraSwitch.isChecked))
                dismiss()
            }
            // These are seeded before the change listeners are attached, so matching the current
            // grants does not start a permission request.
            micSwitch.isChecked = isMicRequest && hasMicPermission()
            cameraSwitch.isChecked = isCamRequest && hasCameraPermission()
            secondaryButton.isEnabled = isAnySwitchOn(binding)
            // Tapping a title or description flips its switch, which then runs the change listener
            // below.
            micTitle.setOnClickListener { micSwitch.isChecked = !micSwitch.isChecked }
            micDescription.setOnClickListener { micSwitch.isChecked = !micSwitch.isChecked }
            cameraTitle.setOnClickListener { cameraSwitch.isChecked = !cameraSwitch.isChecked }
            cameraDescription.setOnClickListener { cameraSwitch.isChecked = !cameraSwitch.isChecked }
            micSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    permissionRequestScope {
                        // If the mic permission is denied, the switch is turned back off, which
                        // fires this listener again with false and only refreshes the button.
                        requestPermissions(arrayOf(PermissionHandler.PermissionType.Mic)).also { result ->
                            buttonView.isChecked = result.first()
                        }
                        secondaryButton.isEnabled = isAnySwitchOn(binding)
                    }
                } else {
                    secondaryButton.isEnabled = isAnySwitchOn(binding)
                }
            }
            cameraSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    permissionRequestScope {
                        // When the mic switch is already on, camera and mic are requested together
                        // and the camera switch stays on only if both are granted.
                        if (isMicRequest && micSwitch.isChecked) {
                            requestPermissions(arrayOf(PermissionHandler.PermissionType.Camera, PermissionHandler.PermissionType.Mic)).also { result ->
                                buttonView.isChecked = result[0] && result[1]
                                if (result[0] && result[1]) {
                                    micSwitch.isChecked = true
                                    secondaryButton.isEnabled = true
                                }
                            }
                        } else {
                            requestPermissions(arrayOf(PermissionHandler.PermissionType.Camera)).also { result ->
                                buttonView.isChecked = result.first()
                            }
                            secondaryButton.isEnabled = isAnySwitchOn(binding)
                        }
                    }
                } else {
                    secondaryButton.isEnabled = isAnySwitchOn(binding)
                }
            }
        }
    }

    /**
     * Not attached to the container here; the base dialog class places the returned binding's
     * root.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return MediaPermissionDialogBinding.inflate(inflater, container, false)
    }

    // Runs the block only after any previous permission request has finished
    private fun permissionRequestScope(block: suspend CoroutineScope.() -> Unit) {
        // The block waits until the view's lifecycle is resumed before it runs.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // This diagnostic is logged only when the debug flag is on, and any logging exception
            // is swallowed.
            if (permissionJob != null && DebugFlags.isEnabled) {
                try {
                    analytics.logError(
                        "${MediaPermissionDialog::class.java.simpleName}:${System.identityHashCode(this@MediaPermissionDialog)}",
                        "requestPermission is trying to be called while another permission request is still in progress. Waiting for the previous job to finish.."
                    )
                } catch (e: Exception) {
                }
            }
            // Suspends until the earlier request finishes, so its result is applied to the
            // switches first.
            permissionJob?.join()
            // The child job is launched in the lifecycle coroutine, so it is cancelled with the
            // view; the field is reset only when block returns normally.
            permissionJob = launch {
                block()
                permissionJob = null
            }
        }
    }

    /**
     * Returns one Boolean per entry of permissionTypes, in the same order, true meaning granted.
     */
    private suspend fun requestPermissions(permissionTypes: Array<PermissionHandler.PermissionType>): List<Boolean> {
        if (DebugFlags.isEnabled) {
            try {
                analytics.logDebug(
                    "${MediaPermissionDialog::class.java.simpleName}:${System.identityHashCode(this)}",
                    "requestPermissions() called with: permissionTypes = [${permissionTypes.toList()}]"
                )
            } catch (e: Exception) {
            }
        }
        val host = requireActivity()
        val fm = host.supportFragmentManager
        // Hides the dialog so the system permission prompt is not covered; it is shown again in
        // the also block below.
        fm.beginTransaction().hide(this).commit()
        // If every type is already granted, no prompt is shown and the answer is all true.
        return if (PermissionHandler.checkPermissions(host, *permissionTypes).all { it }) {
            List(permissionTypes.size) { true }
        } else {
            // Only the permissions not granted yet are asked for
            val permissionToAsk = mutableListOf<PermissionHandler.PermissionType>()
            for (permissionType in permissionTypes) {
                if (!PermissionHandler.checkPermissions(host, permissionType).first()) {
                    permissionToAsk.add(permissionType)
                }
            }
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<List<Boolean>> { continuation ->
                    PermissionHandler.requestPermissions(host, permissionToAsk, object : PermissionHandler.PermissionCallback {
                        override fun onActionResult(permissions: List<Pair<String, Boolean>>) {
                            continuation.resume(permissions.map { it.second }.toMutableList().apply {
                                // The answer only covers permissionToAsk, so true is inserted at
                                // the first already-granted index. For example, [Camera, Mic] with
                                // Camera granted asks only for Mic, gets [false], and becomes
                                // [true, false].
                                val missingPermissionIndex = permissionTypes.indexOfFirst { it !in permissionToAsk }
                                while (size < permissionTypes.size) {
                                    add(missingPermissionIndex, true)
                                }
                            })
                        }
                    })
                }
            }
        }.also {
            // The debug flag is read again here because the earlier check may be stale after the
            // prompt.
            DebugFlags.refresh()
            if (DebugFlags.isEnabled) {
                try {
                    analytics.logError(
                        "${javaClass.simpleName}:${System.identityHashCode(this)}",
                        "requestPermissions() called with: permissionTypes = [$permissionTypes] and result: $it"
                    )
                } catch (e: Exception) {
                }
            }
            // Runs on both paths, so the dialog reappears whether or not a prompt was shown.
            fm.beginTransaction().show(this).commit()
        }
    }

    companion object {
        private const val ARG_CALLBACK = "arg_callback"
        private const val ARG_PERMISSION_REQUEST = "arg_permission_request"
        private const val RESULT = "result_permission"

        /**
         * Suspends until the dialog reports its result through the receiver; the host context must
         * resolve to an AppCompatActivity, or the cast throws.
         */
        suspend fun requestPermissionResult(context: Context, permissionRequest: PermissionRequest): PermissionResult {
            val activity = context.findActivity() as AppCompatActivity
            return suspendCancellableCoroutine { cont ->
                val resultReceiver = PermissionResultReceiver {
                    cont.resume(it)
                }
                val dialog = MediaPermissionDialog().apply {
                    arguments = bundleOf(
                        ARG_CALLBACK to resultReceiver,
                        ARG_PERMISSION_REQUEST to permissionRequest
                    )
                }
                // Defers showing the dialog until the activity is resumed, so the fragment
                // transaction is not committed while the activity is stopped.
                activity.lifecycleScope.launchWhenResumed {
                    dialog.show(activity.supportFragmentManager, null)
                }
                // If the caller is cancelled, the dialog is removed; commitAllowingStateLoss lets
                // this happen even after the activity's state is saved.
                cont.invokeOnCancellation {
                    activity.supportFragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
                }
            }
        }

        internal suspend fun getMicPermission(context: Context): Boolean {
            // A Mic request hides the camera switch, so the result is either MicEnabled or
            // Cancelled.
            return requestPermissionResult(context, PermissionRequest.Mic) == PermissionResult.MicEnabled
        }

        internal suspend fun getCameraPermission(context: Context): Boolean {
            return requestPermissionResult(context, PermissionRequest.Cam) == PermissionResult.CamEnabled
        }

        /**
         * Handler() binds to the calling thread's looper, and onReceiveResult is posted there.
         */
        class PermissionResultReceiver(private val onResult: (PermissionResult) -> Unit) : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // A result without a bundle is ignored, which leaves the caller's coroutine
                // suspended.
                if (resultData == null) return
                onResult(resultData.getSerializable(RESULT) as PermissionResult)
            }
        }
    }
}
