package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.PresentationData
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideData
import kotlinx.coroutines.CoroutineScope
import unnamed.AppGlobals
import unnamed.AppDatabase2
import unnamed.DebugFlags as Logging

/**
 * Displays the slide number, like count, and like state for the given slide by pushing
 * them into the [SlideDataViewModel]'s observables.
 */
private suspend fun CoroutineScope.displayCurrentSlideInfoSuspend(
  b: PresentationData,
  d: SlideData?,
  view: PresentationView
) {
  // Yields 0 when the slide is not in completedSlides, because indexOfFirst gives -1; d must be
  // non-null or the !! throws.
  val slideIndex =
    b.completedSlides.indexOfFirst { it.slideId == d!!.slideId } + 1 // convert 0-based index to 1-based
  // Only likes for which AppDatabase2.parseBoolean(response) is true count; e.g. three likes, one
  // with a false response, give 2.
  val slideLikesList =
    view.presentationLikes.filter { like ->
      like.slideId == d!!.slideId &&
        AppDatabase2.parseBoolean(like.response)
    }

  // The current user has liked the slide when exactly one of its likes is theirs
  val myLikeState =
    slideLikesList.filter { it.audienceInfoId == AppDatabase2.audienceTalkMappingId }.size == 1

  if (Logging.enabled) {
    try {
      AppGlobals.analytics.info(
        "${javaClass.simpleName}:${System.identityHashCode(this)}",
        "displayCurrentSlideInfo() :: " +
          "slideData=$d, " +
          "myLikeState=$myLikeState, " +
          "slideLikesList=${slideLikesList.size}"
      )
    } catch (e: Exception) {
    }
  }
  // Each ObservableInt/ObservableBoolean set notifies its observers only when the value differs
  // from the current one.
  b.slideDataViewModel.loadingVisibility.set(slideIndex)
  b.slideDataViewModel.engagedVisibility.set(slideLikesList.size)
  b.slideDataViewModel.likeState.set(myLikeState)
}
