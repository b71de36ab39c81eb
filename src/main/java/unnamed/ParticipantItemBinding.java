/*
 * Holds references to the views of one participant row, all supplied through the constructor, plus
 * the view model bound to them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.custom.CircleImageView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class ParticipantItemBinding extends ViewDataBinding {
    public final VmTextView titleText;
    public final VmTextView subtitleText;
    public final View divider;
    public final LinearLayout container;
    public final CircleImageView avatarImage;
    public final VmTextView nameText;
    public final ImageView iconImage;
    /**
     * Neither final nor set by the constructor, so it stays null until assigned after
     * construction.
     */
    public ParticipantViewModel viewModel;

    public ParticipantItemBinding(Object obj, View view, VmTextView vmTextView, VmTextView vmTextView2, View view2, LinearLayout linearLayout, CircleImageView circleImageView, VmTextView vmTextView3, ImageView imageView) {
        // The trailing 0 is ViewDataBinding's count of local field bindings, so this binding
        // observes no fields of its own.
        super(obj, view, 0);
        this.titleText = vmTextView;
        this.subtitleText = vmTextView2;
        this.divider = view2;
        this.container = linearLayout;
        this.avatarImage = circleImageView;
        this.nameText = vmTextView3;
        this.iconImage = imageView;
    }
}
