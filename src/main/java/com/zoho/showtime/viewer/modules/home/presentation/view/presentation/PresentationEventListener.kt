package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import unnamed.AnalyticsHolder
import unnamed.LifecycleHolder
import unnamed.LifecycleListener
import unnamed.Logging

class PresentationEventListener : LifecycleListener {
  override fun onCreate(owner: LifecycleHolder) {
    if (Logging.enabled) {
      try {
        AnalyticsHolder.analytics
        throw NullPointerException()
      } catch (e: Exception) {
      }
    }
    throw NullPointerException()
  }

  override fun onResume(owner: LifecycleHolder) {}

  override fun onPause(owner: LifecycleHolder) {}

  override fun onStart(owner: LifecycleHolder) {}

  override fun onStop(owner: LifecycleHolder) {}

  override fun onDestroy() {}
}
