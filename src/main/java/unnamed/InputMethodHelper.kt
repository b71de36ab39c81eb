/*
 * Forwards each input-method callback to the system InputMethodManager. The manager is looked up
 * from the context on first use and then reused.
 */
package unnamed

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

class InputMethodHelper(context: Context) : InputMethodCallbacks {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access must not race across threads.
     */
    private val lazyInputMethodManager =
        lazy(LazyThreadSafetyMode.NONE, InputMethodManagerProvider(context))

    /**
     * Passing 0 sets none of the hide flags.
     */
    override fun onWindowToken(windowToken: IBinder) {
        getInputMethodManager().hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onFocusChanged(view: View) {
        getInputMethodManager().showSoftInput(view, 0)
    }

    override fun onLayoutChanged(
        view: View,
        candidatesStart: Int,
        candidatesEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        getInputMethodManager().updateSelection(
            view,
            candidatesStart,
            candidatesEnd,
            compositionStart,
            compositionEnd
        )
    }

    override fun onExtractedText(view: View, token: Int, text: ExtractedText?) {
        getInputMethodManager().updateExtractedText(view, token, text)
    }

    override fun onViewDetached(view: View) {
        // Makes the manager restart its input connection for this view.
        getInputMethodManager().restartInput(view)
    }

    fun getInputMethodManager(): InputMethodManager = lazyInputMethodManager.value

    private class InputMethodManagerProvider(val context: Context) : () -> InputMethodManager {
        override fun invoke(): InputMethodManager {
            return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }
}
