/*
 * Setup block for a progress state on a ProgressButton: after rejecting a null receiver, it copies
 * the button's saved text into the IntegerHolder receiver, sets savedWidth to -1 and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.view.custom.progress.ProgressButton;

public final class ShowProgressAction extends Lambda implements Function1 {
    public final ProgressButton $progressButton;

    public ShowProgressAction(ProgressButton progressButton) {
        super(1);
        this.$progressButton = progressButton;
    }

    @Override 
    public final Object invoke(Object obj) {
        IntegerHolder showProgress = (IntegerHolder) obj;
        Intrinsics.checkNotNullParameter(showProgress, "$this$showProgress");
        showProgress.savedText = this.$progressButton.getSavedText();
        showProgress.savedWidth = -1;
        return Unit.INSTANCE;
    }
}
