/*
 * Asks for a session password and hands the outcome to the caller through the
 * CallbackResultReceiver in its arguments. The button rejects a blank entry locally; otherwise it
 * launches verifySessionCoroutine, which either returns the password or shows an error. Back press
 * and toolbar navigation both end in returnResult(null), and returnResult removes this fragment
 * after sending.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.launch

internal class PasswordFragment : BaseAnalyticsFragment() {

    val screenTag = "PasswordFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        "onCreateView() called ".let {
            if (DebugFlags.enabled) {
                try {
                    // The tag holds the class name and identity hash so instances can be told
                    // apart, and an exception from logging is ignored.
                    AppGlobals.analytics.logDebug("${PasswordFragment::class.java.simpleName}:${System.identityHashCode(this)}", it)
                } catch (e: Exception) {
                }
            }
        }
        return FragmentPasswordBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        "onViewCreated() called ".let {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug("${PasswordFragment::class.java.simpleName}:${System.identityHashCode(this)}", it)
                } catch (e: Exception) {
                }
            }
        }
        // The callback is tied to this fragment's lifecycle, and a back press is tracked as the
        // user closing the prompt and returns null.
        requireActivity().onBackPressedDispatcher.addCallback(this@PasswordFragment) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logInfo(
                            "${this@PasswordFragment.javaClass.simpleName}:${System.identityHashCode(this@PasswordFragment)}",
                            "${PasswordFragment::class.java.simpleName} closed by back press.."
                    )
                } catch (e: Exception) {
                }
            }
            AppGlobals.analytics.trackEvent("SessionPassword-ClosedByUser")
            returnResult(null)
        }
        val sessionId = requireArguments().getString("session id")!!
        with(DataBindingUtil.getBinding<FragmentPasswordBinding>(view)!!) {
            requireArguments().run {
                subtitleView.text = getString("org name")
                errorView.text = getString("session name")
                val portalUrl = getString("portal logo url")
                // The logo is requested only for a non-blank URL, and LogoLoadListener calls
                // show() on it once it has loaded.
                if (portalUrl.isNotBlankText()) {
                    Glide.with(companyLogo).load(portalUrl).listener(LogoLoadListener(companyLogo)).into(companyLogo)
                }
            }
            // Each tap clears the old error first, and a blank entry gets a local message with no
            // server call.
            viewSession.setOnClickListener {
                error.hideError()
                password.text?.toString()?.let { enteredPassword ->
                    if (enteredPassword.isBlankText())
                        error.setErrorText(getString(R.string.password_unprovided_error_message))
                    else
                        lifecycleScope.launch {
                            verifySessionCoroutine(this@with, enteredPassword, sessionId)
                        }
                }
            }
            // The password toggle icon is offered only while there is text, and the checks skip
            // resetting a mode that has not changed.
            password.addTextChangedListener(TextChangeWatcher {
                error.hideError()
                if (it.isBlank()) {
                    if (inputLayout.endIconMode != TextInputLayout.END_ICON_NONE) {
                        inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    }
                } else if (inputLayout.endIconMode != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                    inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                }
            })
            // This goes through the activity's back handling, so the callback above gives the same
            // null result.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    /**
     * message wins over messageRes, and the !! throws if both are null; the parent must be a
     * ViewGroup for the transition.
     */
    fun TextView.setErrorText(message: String? = null, messageRes: Int? = null) {
        TransitionManager.beginDelayedTransition(parent as ViewGroup)
        text = message ?: getString(messageRes!!)
        show()
    }

    /**
     * It only animates when visible, so per-keystroke calls do nothing once the view is hidden.
     */
    fun TextView.hideError() {
        if (visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(parent as ViewGroup)
            visibility = View.GONE
        }
    }

    /**
     * Result code 1 carries the token under "result data", and null means the prompt was closed.
     */
    fun returnResult(token: String?) {
        requireArguments().getParcelable<CallbackResultReceiver>("result receiver")!!.send(1, Bundle().apply {
            putString("result data", token)
        })
        requireActivity().doFragmentTransaction {
            remove(this@PasswordFragment)
        }
    }

    override fun getAnalyticsName() = screenTag

    companion object {

        /**
         * Handler() uses the creating thread's looper, so the callback runs there, and only for a
         * non-null bundle.
         */
        class CallbackResultReceiver(val callback: (String?) -> Unit) : ResultReceiver(Handler()) {

            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultData != null)
                    callback.invoke(resultData.getString("result data"))
            }
        }
    }
}
