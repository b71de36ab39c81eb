/*
 * Disposable handle that removes its Animation2 from the owning AnimationSet's animations
 * collection when disposed. Both fields must be non-null by then.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnimationDisposable2 implements Disposable {
    public final AnimationSet owner;

    public final AnimationSet.Animation2 animation;

    public AnimationDisposable2(AnimationSet a, AnimationSet.Animation2 b) {
        this.owner = a;
        this.animation = b;
    }

    @Override
    public final void dispose() {
        AnimationSet owner = this.owner;
        AnimationSet.Animation2 animation = this.animation;
        // These null checks run before the removal, so a null owner or animation fails here and
        // the collection is left unchanged.
        Objects.requireNonNull(owner);
        Intrinsics.checkNotNullParameter(animation, "animation");
        owner.animations.remove(animation);
    }
}
