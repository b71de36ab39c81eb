/*
 * Abstract data-binding class that holds direct references to the views of one activity layout: a
 * Compose host, a title, two constraint layouts, a PDF view, a presentation view, a progress bar,
 * a status text, a frame container, a test-start view and a video container. The constructor only
 * passes the root to ViewDataBinding and stores each given view in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestStartView;
import com.zoho.showtime.viewer.view.custom.VideoViewContainer;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public abstract class ActivityViewBinding extends ViewDataBinding {
    public final VmTextView titleView;
    public final ConstraintLayout primaryLayout;
    public final ConstraintLayout secondaryLayout;
    public final AndroidPdfView pdfView;
    public final PresentationView presentationView;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final FrameLayout frameContainer;
    public final TestStartView testStartView;
    public final VideoViewContainer videoContainer;
    public final ComposeView composeView;
    /**
     * Assigned zero in the static block below, which is its only assignment since the field is
     * final.
     */
    public static final int NO_ID;

    public ActivityViewBinding(Object bindingComponent, View root, ComposeView composeView, VmTextView titleView, ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout, AndroidPdfView pdfView, PresentationView presentationView, ProgressBar progressBar, TextView statusText, FrameLayout frameContainer, TestStartView testStartView, VideoViewContainer videoContainer) {
        // The zero is the local field count, so this binding tracks no observable fields for
        // change notification.
        super(bindingComponent, root, 0);
        // Assignment order differs from declaration order, so callers must follow the
        // constructor's parameter order; the two ConstraintLayout parameters share a type, so
        // swapping them would still compile.
        this.composeView = composeView;
        this.titleView = titleView;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.pdfView = pdfView;
        this.presentationView = presentationView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.frameContainer = frameContainer;
        this.testStartView = testStartView;
        this.videoContainer = videoContainer;
    }

    static {
        NO_ID = 0;
    }
}
