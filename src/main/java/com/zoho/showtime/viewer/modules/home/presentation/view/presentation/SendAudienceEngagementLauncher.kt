/*
 * Runs sendAudienceEngagementSuspend on the IO dispatcher, so the network post and the
 * isSynchronized update happen off the caller's thread while the caller suspends until they
 * finish.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.PresentationData
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendAudienceEngagementLauncher(
  d: SlideData,
  b: PresentationData,
  view: PresentationView
) {
  withContext(Dispatchers.IO) { sendAudienceEngagementSuspend(d, b, view) }
}
