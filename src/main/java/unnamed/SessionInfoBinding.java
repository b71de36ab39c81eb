/*
 * Abstract data binding for the apptics_attachment_item layout, holding its five views and a
 * FeedbackAttachment view model whose setter subclasses supply; inflate delegates to
 * ViewDataBinding.inflateInternal with no binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final RelativeLayout container;
    public final ImageView logoImage;
    public FeedbackAttachment viewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SessionInfoBinding(Object obj, View view, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView2) {
        // The 0 is the count of observed local fields passed to ViewDataBinding.
        super(obj, view, 0);
        // Parameters are not in field order: the first ImageView becomes logoImage and the last
        // becomes avatarImage, so keep callers in this order.
        this.logoImage = imageView;
        this.container = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.avatarImage = imageView2;
    }

    public abstract void setViewModel(FeedbackAttachment feedbackAttachment);

    public static SessionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.zoho.showtime.viewer.R.layout.apptics_attachment_item, root, attachToRoot, null);
    }
}
