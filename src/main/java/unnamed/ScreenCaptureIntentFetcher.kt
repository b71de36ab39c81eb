/*
 * Returns the member's screen capture intent and throws a NullPointerException if it is null.
 */
package unnamed

import android.content.Intent

internal fun LocalMember.ScreenCaptureIntentFetcher(): Intent {
    return screenCaptureIntent!!
}
