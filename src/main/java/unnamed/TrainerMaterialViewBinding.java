package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestStartView;
import com.zoho.showtime.viewer.view.custom.VideoViewContainer;

/**
 * The views of the trainer's material area (trainer_material_view): one layer a kind of material
 * (a PDF page, the presentation, a video, a shared screen, a test or breakout start, a compose
 * panel) and the loading and error layers. The PDF page view and the video container are also
 * named by their role (pdfPageView, zoomLayout).
 */
public class TrainerMaterialViewBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final AndroidPdfView androidPdfView;
    public final AndroidPdfView pdfPageView;
    public final PresentationView presentationView;
    public final VideoViewContainer videoMaterialContainer;
    public final VideoViewContainer zoomLayout;
    public final FrameLayout screenShareZoomLayout;
    public final View materialLoadingContainer;
    public final TextView titleView;
    public final View materialRenderingError;
    public final TestStartView testStartView;
    public final View breakoutStartView;
    public final ComposeView composeView;

    public TrainerMaterialViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rootFrame = root.findViewById(R.id.root_frame);
        androidPdfView = root.findViewById(R.id.android_pdf_view);
        pdfPageView = androidPdfView;
        presentationView = root.findViewById(R.id.presentation_view);
        videoMaterialContainer = root.findViewById(R.id.video_material_container);
        zoomLayout = videoMaterialContainer;
        screenShareZoomLayout = root.findViewById(R.id.screen_share_zoom_layout);
        materialLoadingContainer = root.findViewById(R.id.material_loading_container);
        titleView = root.findViewById(R.id.title_view);
        materialRenderingError = root.findViewById(R.id.material_rendering_error);
        testStartView = root.findViewById(R.id.test_start_view);
        breakoutStartView = root.findViewById(R.id.breakout_start_view);
        composeView = root.findViewById(R.id.compose_view);
        root.setTag(R.id.dataBinding, this);
    }

    public static TrainerMaterialViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.trainer_material_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TrainerMaterialViewBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
