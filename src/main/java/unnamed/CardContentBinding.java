/*
 * Abstract data-binding holder that exposes three views of a card layout to a concrete subclass:
 * the card, its linear container and the title text view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class CardContentBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final VmTextView titleView;

    /**
     * The 0 given to ViewDataBinding is the count of observable local fields, so this binding
     * watches none.
     */
    public CardContentBinding(Object obj, View view, VmTextView vmTextView, LinearLayout linearLayout, CardView cardView2) {
        super(obj, view, 0);
        this.titleView = vmTextView;
        this.container = linearLayout;
        this.cardView = cardView2;
    }
}
