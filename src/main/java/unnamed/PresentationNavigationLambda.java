/*
 * One-argument Kotlin function for the home activity that takes a Boolean and, when it is true,
 * selects the presentation screen item in the bottom navigation view; false leaves the selection
 * untouched.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PresentationNavigationLambda extends Lambda implements Function1 {

    public final PresentationHomeActivity activity;

    public PresentationNavigationLambda(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed here, so a null argument throws.
        if ((Boolean) obj) {
            this.activity.getBottomNavigationView().setSelectedItemId(com.zoho.showtime.viewer.R.id.navigation_presentation_screen);
        }
        return Unit.INSTANCE;
    }
}
