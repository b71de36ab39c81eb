/*
 * Data-binding holder for a presentation item with three views: a text, a plain view and an image.
 * Each view is stored under two field names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPresentationBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView label;
    public final View divider;
    public final ImageView icon;
    /** The same views under the names the thumbnail list uses: the "presenting" label, the selection mark, the image. */
    public final TextView presentingSlideText;
    public final View selected;
    public final ImageView thumbnail;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The same three arguments fill both sets of fields, so label and presentingSlideText are the
     * same TextView object.
     */
    public ItemPresentationBinding(Object obj, View view, TextView textView, View view2, ImageView imageView) {
        // Passes 0 as the third argument to ViewDataBinding, and DEFAULT_FLAGS is likewise 0.
        super(obj, view, 0);
        this.label = textView;
        this.divider = view2;
        this.icon = imageView;
        this.presentingSlideText = textView;
        this.selected = view2;
        this.thumbnail = imageView;
    }
}
