/*
 * Scroll listener for a TestResultFragment that hides the subtitle while the score view lies
 * inside the scroll view's visible area and shows it otherwise. The two Rect objects are supplied
 * by the owner and refilled on every scroll, so no rectangles are allocated per event.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollBoundsListener implements NestedScrollView.OnScrollChangeListener {
  public final Object scrollBounds;
  public final Object owner;
  public final Object scoreBounds;

  @Override
  public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    Rect scrollRect = (Rect)this.scrollBounds;
    TestResultFragment fragment = (TestResultFragment)this.owner;
    Rect scoreRect = (Rect)this.scoreBounds;
    TestResultFragment.Companion companion = TestResultFragment.Companion;
    Intrinsics.checkNotNullParameter(scrollRect, "$scrollBounds");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(scoreRect, "$scoreBounds");
    Intrinsics.checkNotNullParameter(scrollView, "scrollView");
    // The drawing rect follows the scroll position: at scrollY 500 on a 1080x1920 view it is (0,
    // 500, 1080, 2420). A score hit rect of (0, 100, 1080, 400) then misses it, and the subtitle
    // is shown.
    scrollView.getDrawingRect(scrollRect);
    fragment.getBinding()
        .scoreView.getHitRect(scoreRect);
    // intersect overwrites scrollRect with the overlap when it returns true, which is harmless
    // because both rects are refilled on the next event.
    if (scrollRect.intersect(scoreRect)) {
      TextView subTitle = fragment.getBinding()
          .subTitle;
      Intrinsics.checkNotNullExpressionValue(subTitle, "binding.subTitle");
      ViewVisibilityKt.hide(subTitle);
    } else {
      TextView subTitle = fragment.getBinding()
          .subTitle;
      Intrinsics.checkNotNullExpressionValue(subTitle, "binding.subTitle");
      ViewVisibilityKt.show(subTitle);
    }

  }

  public ScrollBoundsListener(Rect $scrollBounds, TestResultFragment owner, Rect $scoreBounds) {
    this.scrollBounds = $scrollBounds;
    this.owner = owner;
    this.scoreBounds = $scoreBounds;
  }

  public ScrollBoundsListener(OnDemandListingActivity $packageName, Object $bagModel, Object $bagScreenshot) {
    this.scrollBounds = $packageName;
    this.scoreBounds = $bagModel;
    this.owner = $bagScreenshot;
  }
}
