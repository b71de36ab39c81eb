package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import androidx.databinding.ObservableInt

/** Reference to [ObservableInt.set]: forwards one int to the observable. */
internal class SlideIndexSetterRef(private val observable: ObservableInt) : (Int) -> Unit {
  /**
   * ObservableInt.set notifies observers only when the value changes.
   */
  override fun invoke(p1: Int) {
    observable.set(p1)
  }
}
