/*
 * Suspending extension on PresentationView that returns at once without doing any work.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView

suspend fun PresentationView.refreshData() {
}
