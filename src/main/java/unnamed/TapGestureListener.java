/*
 * Forwards each confirmed single tap from a GestureDetector to the host view's onScreenTapped
 * callback.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {



    public TapGestureListener(TrainerMaterialView trainerMaterialView) {
        this.host = trainerMaterialView;

    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning false reports the tap as not consumed.
        this.host.getOnScreenTapped().invoke();

        return false;
    }

    public final TrainerMaterialView host;
}
