/*
 * Visibility value for the slide-info layout, derived through ObservableValue from the given
 * dependencies.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideDataViewModel
import unnamed.AppGlobals
import unnamed.DebugFlags as Logging
import unnamed.ObservableValue

/**
 * Visibility of the slide-info layout. Always `View.VISIBLE`; the orientation is only logged.
 */
private class PortraitVisibilityObservable(
  private val orientation: ObservableInt,
  dependencies: Array<Observable>,
  private val viewModel: SlideDataViewModel
) : ObservableValue<Int>(*dependencies) {
  override fun getValue(): Int {
    // The orientation is read only for the log message below; no branch uses it, so landscape and
    // portrait yield the same visibility.
    val orientationValue = orientation.get()
    // Logging needs both the view model's loggingEnabled and the global flag; exceptions from
    // analytics are dropped.
    if (viewModel.loggingEnabled && Logging.enabled) {
      try {
        AppGlobals.analytics.warn(
          "${viewModel.javaClass.simpleName}:${System.identityHashCode(viewModel)}",
          "SlideDataViewModel :: portraitVisibility -> orientation=$orientationValue"
        )
      } catch (e: Exception) {
      }
    }
    return View.VISIBLE
  }
}
