/*
 * Holds one data-bound layout's views as public final fields so callers reach each view directly;
 * the constructor only stores the references it is given and does no lookup itself.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class ActivityBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final VmTextView titleView, subtitleView;
    public final ConstraintLayout container;
    public final WebView webView;
    public final VmTextView footerView;

    public ActivityBinding(Object obj, View view, LinearLayout layout, VmTextView titleView, VmTextView subtitleView, ConstraintLayout container, WebView webView, VmTextView footerView) {
        // Zero is passed as the local field count, so the base class tracks no observable fields
        // for this binding.
        super(obj, view, 0);
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.webView = webView;
        this.footerView = footerView;
    }
}
