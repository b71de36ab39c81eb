/*
 * Derived drawable value for the like icon, built on ObservableValue with the dependencies given
 * at construction. getValue reads the like state, optionally logs it, and picks one of two
 * drawable resources from it.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideDataViewModel
import unnamed.AppGlobals
import unnamed.DebugFlags as Logging
import unnamed.ObservableValue
import unnamed.resolveDrawableAttr

/**
 * Heart icon — "hearted" if the user has liked the current slide, outlined otherwise.
 */
private class LikeStateDrawableObservable(
  private val likeState: ObservableBoolean,
  dependencies: Array<Observable>,
  private val viewModel: SlideDataViewModel
) : ObservableValue<Any>(*dependencies) {
  override fun getValue(): Any? {
    val state = likeState.get()
    // Logs only when both the view model's own flag and the global debug flag are on; any
    // exception from analytics is swallowed so a drawable is still returned.
    if (viewModel.loggingEnabled && Logging.enabled) {
      try {
        AppGlobals.analytics.warn(
          "${viewModel.javaClass.simpleName}:${System.identityHashCode(viewModel)}",
          "SlideDataViewModel :: likeStateDrawable -> $state"
        )
      } catch (e: Exception) {
      }
    }
    // The resource id is passed through resolveDrawableAttr with the view model's context, so the
    // result is whatever that helper yields rather than the raw id; for example, true selects
    // ic_hearted and false selects unlike_slide_ic.
    return resolveDrawableAttr(
      viewModel.context,
      if (state) R.drawable.ic_hearted else R.drawable.unlike_slide_ic
    )
  }
}
