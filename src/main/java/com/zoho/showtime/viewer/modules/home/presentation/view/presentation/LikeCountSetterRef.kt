/*
 * Function object that passes each int it is given straight to the wrapped ObservableInt's set.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import androidx.databinding.ObservableInt

internal class LikeCountSetterRef(private val observable: ObservableInt) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    observable.set(p1)
  }
}
