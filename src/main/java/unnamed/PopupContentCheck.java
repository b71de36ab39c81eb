/*
 * No-argument callback that returns true only when PopupLayout.j(owner) is non-null and the
 * owner's popup content size is also non-null, and false otherwise.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.window.PopupLayout;

public final class PopupContentCheck extends Lambda implements CompletionCallback {
    public final PopupLayout owner;

    public PopupContentCheck(PopupLayout popupLayout) {
        super(0);
        this.owner = popupLayout;
    }

    @Override
    public final Object onComplete() {
        return Boolean.valueOf((PopupLayout.j(this.owner) == null || this.owner.getPopupContentSize_bOM6tXw() == null) ? false : true);
    }
}
