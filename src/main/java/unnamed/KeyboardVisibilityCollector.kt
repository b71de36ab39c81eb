/*
 * Applies a keyboard visibility event to the join screen. It logs the event, collapses the header
 * while the keyboard is visible, and then takes one of three branches. On a dismissal it restores
 * scrolling, the top margin, the header colour and the header, hides the scroll indicator and
 * posts a follow-up runnable. When the keyboard is visible, the activity gets the event's value.
 * On a system dismissal it tracks the event and sets the layout listeners up again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity

/**
 * This method will identify and set the actions to be done when the keyboard visibility changes
 * @param keyboardVisibilityEvent the status of keyboard
 */
internal fun collectKeyboardVisibility(
    keyboardVisibilityEvent: KeyboardVisibilityEvent,
    joinScreenActivity: JoinScreenActivity
) {
    // Debug logging is wrapped so that any exception it throws is swallowed and cannot stop the
    // handling below.
    try {
        if (DebugFlags.D) AppGlobals.analytics.logDebug(
            joinScreenActivity.javaClass.simpleName + ":" + System.identityHashCode(
                joinScreenActivity
            ),
            "setKeyboardListener() called with: " + "keyboardVisibilityEvent = [" + keyboardVisibilityEvent + "]"
        )
    } catch (ex: Exception) {
    }

    // isShowing is true when the keyboard is visible
    val isShowing = keyboardVisibilityEvent is KeyboardVisibilityEvent.Visible
    joinScreenActivity.isHeaderCollapsed = isShowing
    if (keyboardVisibilityEvent == KeyboardVisibilityEvent.Dismissed) {
        AppGlobals.analytics.trackEvent("VJoinScreen-KeyboardDismissed", null)
        try {
            if (DebugFlags.D) AppGlobals.analytics.logDebug(
                "JoinScreenActivity:" + System.identityHashCode(joinScreenActivity),
                "onKeyboardDismissed() called isScrollEnabled: " + joinScreenActivity.isScrollEnabled
            )
        } catch (ex: Exception) {
        }
        // A dismissal re-applies the scroll mode held in isScrollEnabled.
        if (joinScreenActivity.isScrollEnabled) {
            joinScreenActivity.enableScrolling()
        } else {
            joinScreenActivity.disableScrolling()
        }
        val binding = joinScreenActivity.binding
        val view: View = joinScreenActivity.binding.nestedScrollView
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The scroll view's top margin goes back to defaultTopMargin; assigning layoutParams again
        // makes the view apply the change.
        params.topMargin = joinScreenActivity.defaultTopMargin
        view.layoutParams = params
        binding.headerLayout.setBackgroundColor(joinScreenActivity.headerBackgroundColor)
        // joinViewModel is force-unwrapped, so a binding without a view model throws here.
        binding.joinViewModel!!.showHeader.update(true)
        binding.scrollIndicator.visibility = View.INVISIBLE
        // Runnable code 1 is posted to the scroll view, so it runs after the layout changes above
        // are queued.
        joinScreenActivity.binding.nestedScrollView.post(JoinScreenRunnable(joinScreenActivity, 1))
    } else if (isShowing) {
        AppGlobals.analytics.trackEvent("VJoinScreen-KeyboardOpened", null)
        joinScreenActivity.onKeyboardVisible2((keyboardVisibilityEvent as KeyboardVisibilityEvent.Visible).value)
    } else if (keyboardVisibilityEvent == KeyboardVisibilityEvent.DismissedBySystem) {
        AppGlobals.analytics.trackEvent(
            "VJoinScreen-KeyboardDismissedBySystemOnOpeningActivity",
            null
        )
        joinScreenActivity.setupLayoutListeners()
    } else {
        // Any event outside the three handled cases throws.
        throw NoWhenBranchMatchedException()
    }
}
