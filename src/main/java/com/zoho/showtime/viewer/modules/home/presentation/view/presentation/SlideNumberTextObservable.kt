/*
 * Turns a slide number into label text through ObservableValue. The number is logged when both
 * debug flags are on, and the label is built from the slide_number string resource.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideDataViewModel
import unnamed.AppGlobals
import unnamed.DebugFlags as Logging
import unnamed.ObservableValue

/**
 * "Slide N" text label. When [slideNumber] is 0 the label is hidden (empty string).
 */
private class SlideNumberTextObservable(
  private val slideNumber: ObservableInt,
  dependencies: Array<Observable>,
  private val viewModel: SlideDataViewModel
) : ObservableValue<String>(*dependencies) {
  override fun getValue(): String {
    val number = slideNumber.get()
    // Any exception from analytics is swallowed, so the label is still returned.
    if (viewModel.loggingEnabled && Logging.enabled) {
      try {
        AppGlobals.analytics.warn(
          "${viewModel.javaClass.simpleName}:${System.identityHashCode(viewModel)}",
          "SlideDataViewModel :: slideNoText -> $number"
        )
      } catch (e: Exception) {
      }
    }
    // Zero gives an empty label. Any other value, negative ones included, is formatted into the
    // slide_number resource with String.format; for example, 4 fills the resource's placeholder
    // with 4.
    return if (number == 0) ""
    else viewModel.context.getString(R.string.slide_number).format(number)
  }
}
