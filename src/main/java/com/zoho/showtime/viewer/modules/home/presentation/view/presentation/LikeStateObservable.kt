/*
 * Boolean value built on ObservableValue with the given dependencies; its result does not depend
 * on the like state it reads.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import unnamed.ObservableValue

/**
 * Reads [likeState] and always yields `true`.
 */
private class LikeStateObservable(
  private val likeState: ObservableBoolean,
  dependencies: Array<Observable>
) : ObservableValue<Boolean>(*dependencies) {
  override fun getValue(): Boolean {
    likeState.get()
    return true
  }
}
