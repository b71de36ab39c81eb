package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.model.likeinfo.Like
import unnamed.AppGlobals
import unnamed.DebugFlags as Logging

/**
 * Replaces the like of the same slide and audience in [PresentationView.presentationLikes],
 * or adds it when there is none yet.
 */
private suspend fun presentationLikesChangedSuspend(view: PresentationView, like: Like) {
  // Slide id plus audience id is the key, so a second like from the same audience on a slide
  // replaces the first instead of adding a duplicate.
  val likeIndex = view.presentationLikes.indexOfFirst { it.slideId == like.slideId && it.audienceInfoId == like.audienceInfoId }
  if (Logging.enabled) {
    try {
      AppGlobals.analytics.info(
        "${view.presentationLikes.javaClass.simpleName}:${System.identityHashCode(view.presentationLikes)}",
        "onPresentationLikesChanged() :: likeIndex=$likeIndex"
      )
    } catch (e: Exception) {
    }
  }
  if (likeIndex < 0) {
    view.presentationLikes.add(like)
  } else {
    view.presentationLikes[likeIndex] = like
  }
}
