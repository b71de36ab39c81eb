/*
 * Moves the viewer to the slide with a given id, within the PresentationData it wraps.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.PresentationData
import unnamed.AppGlobals
import unnamed.DebugFlags as Logging

/**
 * Reference to `PresentationData.moveToSlide`. Resolves the slide by id, switches
 * [PresentationData.currentDisplayedSlide], refreshes the slide info, and syncs the audience
 * engagement when the slide is not the one currently running.
 */
private class MoveToSlideFunction(
  private val p: PresentationData
) : (String) -> Unit {
  override fun invoke(slideId: String) {
    if (Logging.enabled) {
      try {
        AppGlobals.analytics.debug(
          "${PresentationData::class.java.simpleName}:${System.identityHashCode(p)}",
          "moveToSlide() called with: slideId = [$slideId]"
        )
      } catch (e: Exception) {
      }
    }
    // Takes the first completed slide whose id matches; if there is none, the slide is null.
    val slideDataModel = p.completedSlides.find { it.slideId == slideId }

    val slideData = if (slideDataModel != null) slideDataModel.toSlideData(p.presentationView) else null
    // An unknown id is only logged: the shown slide, currentDisplayedSlide and isEngaged all stay
    // as they were.
    if (slideData == null) {
      if (Logging.enabled) {
        try {
          AppGlobals.analytics.error(
            "${PresentationData::class.java.simpleName}:${System.identityHashCode(p)}",
            "moveToSlide() slide not found."
          )
        } catch (e: Exception) {
        }
      }
    } else {
      // The slide is shown first, then recorded as currentDisplayedSlide, and only then are its
      // number, likes and like state refreshed.
      p.presentationView.showSlide(slideId, 100, false)
      p.currentDisplayedSlide = slideData
      p.displayCurrentSlideInfo(slideData)
      // Engaged only when the target is the slide currently running in the talk. For example, if
      // "s2" is running and "s1" is requested, isEngaged becomes false and syncAudienceEngagement
      // is called; requesting "s2" sets true and skips the sync.
      val isEngaged = p.presentationView.currentRunningTalk.slideId == slideId
      p.isEngaged = isEngaged
      if (!isEngaged) {
        p.syncAudienceEngagement()
      }
    }
  }
}
