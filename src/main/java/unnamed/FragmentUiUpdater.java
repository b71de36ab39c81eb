/*
 * Adapts the presentation home screen to the fragment now shown, identified by a tag string. It
 * first clears the layout's obstacle and FAB views, then the matching case sets the title,
 * registers that screen's obstacle or FAB views and refreshes the timer text. Finally it sets the
 * toolbar navigation icon and posts the poll refresh runnable. Debug logging happens only when a
 * global flag is on.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.Objects;

public final class FragmentUiUpdater extends Lambda implements Function1 {
  public final PresentationHomeActivity activity;

  public FragmentUiUpdater(PresentationHomeActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o) {
    String currentFragment = (String) o;

    // A null tag fails here, before the string switch below, which would also throw on null.
    Intrinsics.checkNotNullParameter(currentFragment, "currentFragment");

    PresentationHomeActivity this_ = activity;
    PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
    Objects.requireNonNull(this_);
    // Logging runs only when DebugFlags.enabled is set. Any exception is swallowed, including the
    // one thrown when AppGlobals.analytics was never set, so the UI update continues.
    if (DebugFlags.enabled) {
      try {
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }

        analytics.logDebug(this_.getClass().getSimpleName() + ":" + System.identityHashCode(this_), "updateUiForCurrentFragment() called with: currentFragment = [" + currentFragment + "]");
      } catch (Exception ignored) {
      }
    }

    PresentationFrameLayout layout = (PresentationFrameLayout) activity.getBinding().presentationLayout;
    // All three layout slots are cleared first so views registered for the previous fragment do
    // not linger. Each case below sets only the ones its screen has, and an unknown tag leaves all
    // three null.
    layout.topObstacleView = null;
    layout.bottomObstacleView = null;
    layout.bottomFabView = null;
    String title;
    View view;
    // Every case except presentation_detail refreshes the timer text. presentation_detail sets the
    // yet-to-start title instead, view_presentation keeps the current title, and an unknown tag
    // changes neither.
    switch (currentFragment) {
      case "handouts_home":
        title = activity.getString(com.zoho.showtime.viewer.R.string.handouts);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.handouts)");
        activity.setTitleText(title);
        activity.updateTimerText(activity.getElapsedTimeText());
        break;
      case "question_home":
        layout.setTopObstacleView(activity.findViewById(com.zoho.showtime.viewer.R.id.fragment_question_sp_filter_question));
        view = activity.findViewById(com.zoho.showtime.viewer.R.id.questionAddFab);
        layout.setBottomFabView(view);
        title = activity.getString(com.zoho.showtime.viewer.R.string.questions_screen);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.questions_screen)");
        activity.setTitleText(title);
        activity.updateTimerText(activity.getElapsedTimeText());
        activity.updateQuestionsBadge();
        break;
      case "view_presentation":
        activity.updateTimerText(activity.getElapsedTimeText());
        break;
      case "poll_home":
        layout.setTopObstacleView(activity.findViewById(com.zoho.showtime.viewer.R.id.fragment_poll_tab_layout));
        title = activity.getString(com.zoho.showtime.viewer.R.string.polls_header);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.polls_header)");
        activity.setTitleText(title);
        activity.updateTimerText(activity.getElapsedTimeText());
        activity.runOnUiThread(activity.getPollRefreshRunnable());
        break;
      case "presentation_detail":
        title = activity.getString(com.zoho.showtime.viewer.R.string.yet_to_start_string);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.yet_to_start_string)");
        activity.setTitleText(title);
        break;
      case "chat_home":
        layout.setTopObstacleView(activity.findViewById(com.zoho.showtime.viewer.R.id.chat_tab_layout));
        layout.setBottomObstacleView(activity.findViewById(com.zoho.showtime.viewer.R.id.chat_edit_layout));
        title = activity.getString(com.zoho.showtime.viewer.R.string.chats);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.chats)");
        activity.setTitleText(title);
        activity.updateTimerText(activity.getElapsedTimeText());
        break;
      default:
        break;
    }

    // Only presentation_detail gets the back icon and a BackNavigationListener; every other tag,
    // including unknown ones, clears the icon.
    if (Intrinsics.areEqual(currentFragment, "presentation_detail")) {
      activity.getToolbar().setNavigationIcon(com.zoho.showtime.viewer.R.drawable.ic_back);
      activity.getToolbar().setNavigationOnClickListener(new BackNavigationListener(activity, 1));
    } else {
      activity.getToolbar().setNavigationIcon(null);
    }

    // Runs for every tag, after the toolbar has been updated.
    activity.runOnUiThread(activity.getPollRefreshRunnable());
    return Unit.INSTANCE;
  }
}
