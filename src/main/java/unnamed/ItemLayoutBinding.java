/*
 * Data binding base for a card item layout. The constructor stores the child views in public final
 * fields, and a subclass implements setViewModel to bind a TalkCardInfo into them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public ItemLayoutBinding(Object _bindingComponent,
                                View _root,
                                VmTextView titleText1,
                                View divider,
                                VmTextView subtitleText2,
                                VmTextView countText3,
                                TextView timeText4,
                                VmTextView descriptionText5,
                                LinearLayout actionContainer6,
                                TextView statusText7,
                                ImageView icon8
    ) {
        // ZERO is passed as the local field count of ViewDataBinding, so this binding registers no
        // observable local fields.
        super(_bindingComponent, _root, ZERO);
        titleText = titleText1;
        this.divider = divider;
        subtitleText = subtitleText2;
        countText = countText3;
        timeText = timeText4;
        descriptionText = descriptionText5;
        actionContainer = actionContainer6;
        statusText = statusText7;
        icon = icon8;
    }

    /**
     * Subclasses implement the actual binding of the card data to the views.
     */
    public abstract void setViewModel(TalkCardInfo talkCardInfo);
    public static final int ZERO = 0;

    public final VmTextView titleText;
    public final View divider;
    public final VmTextView subtitleText;
    public final VmTextView countText;
    public final TextView timeText;
    public final VmTextView descriptionText;
    public final LinearLayout actionContainer;
    public final TextView statusText;
    public final ImageView icon;
    /**
     * Unlike the view fields, this one is not final and starts as null.
     */
    public TalkCardInfo viewModel;
}
