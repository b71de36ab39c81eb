/*
 * Turns the like count into display text through ObservableValue, logging the count when both
 * debug flags allow it.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideDataViewModel
import unnamed.AppGlobals
import unnamed.DebugFlags as Logging
import unnamed.ObservableValue

/**
 * Like-count text. Hidden (empty string) when there are no likes.
 */
private class LikesCountTextObservable(
  private val likesCount: ObservableInt,
  dependencies: Array<Observable>,
  private val viewModel: SlideDataViewModel
) : ObservableValue<String>(*dependencies) {
  override fun getValue(): String {
    val likes = likesCount.get()
    // Analytics failures are caught and ignored, so logging can never stop the text from being
    // produced.
    if (viewModel.loggingEnabled && Logging.enabled) {
      try {
        AppGlobals.analytics.warn(
          "${viewModel.javaClass.simpleName}:${System.identityHashCode(viewModel)}",
          "SlideDataViewModel :: likesCountText -> $likes"
        )
      } catch (e: Exception) {
      }
    }
    // A count of 3 gives "3"; a count of 0, or any negative count, gives "" so that no number is
    // shown.
    return if (likes > 0) likes.toString() else ""
  }
}
