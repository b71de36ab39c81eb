/*
 * Function1 callback that takes a Boolean and shows the activity's chat members info view when it
 * is true, or hides it with GONE when it is false.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class ProgressVisibilityLambda extends Lambda implements Function1 {
    public final PresentationHomeActivity activity;

    public ProgressVisibilityLambda(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // GONE, unlike INVISIBLE, also frees the view's layout space. A value that is not a
        // Boolean throws ClassCastException.
        this.activity.getChatMembersInfo().setVisibility(((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
