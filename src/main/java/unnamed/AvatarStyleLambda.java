/*
 * Supplies a ShapeAppearanceModel built from the CircleImageView style in the avatar view's own
 * context, through the no-argument onComplete callback.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.zoho.showtime.viewer.view.custom.AvatarView;

public final class AvatarStyleLambda extends Lambda implements CompletionCallback {
    public final AvatarView view;

    @Override
    public final Object onComplete() {
        // Passing 0 as the last argument applies no overlay style on top of the CircleImageView
        // style.
        return ShapeAppearanceModel.builder(this.view.getContext(), com.zoho.showtime.viewer.R.style.CircleImageView, 0).build();
    }

    public AvatarStyleLambda(AvatarView avatarView) {
        super(0);
        this.view = avatarView;
    }
}
