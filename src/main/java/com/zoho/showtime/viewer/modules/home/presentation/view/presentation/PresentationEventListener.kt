/*
 * Lifecycle listener that does nothing on start, resume, pause, stop or destroy. Only onCreate has
 * a body, and it runs only when the global debug flag is set.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import unnamed.AppGlobals
import androidx.lifecycle.LifecycleOwner as LifecycleHolder
import unnamed.LifecycleListener
import unnamed.DebugFlags as Logging

class PresentationEventListener : LifecycleListener {
  override fun onCreate(owner: LifecycleHolder) {
    if (Logging.enabled) {
      try {
        AppGlobals.analytics
        throw NullPointerException()
      } catch (e: Exception) {
      }
    }
  }

  override fun onResume(owner: LifecycleHolder) {}

  override fun onPause(owner: LifecycleHolder) {}

  override fun onStart(owner: LifecycleHolder) {}

  override fun onStop(owner: LifecycleHolder) {}

  override fun onDestroy() {}
}
