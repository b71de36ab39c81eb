/*
 * Animation listener that shows the fragment's newQuestionsLayout once the animation ends; the
 * start and repeat callbacks only check that the animation is non-null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.Animation;

public final class ViewVisibilityAnimationListener implements Animation.AnimationListener {
    public final QuestionHomeFragment fragment;

    public ViewVisibilityAnimationListener(QuestionHomeFragment questionHomeFragment) {
        this.fragment = questionHomeFragment;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View view = this.fragment.newQuestionsLayout;
        // The layout must exist by the time the animation ends; a null view throws here.
        Intrinsics.checkNotNull(view);
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
