package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;
import com.zoho.showtime.viewer.view.custom.VideoViewContainer;

/**
 * The views of the trainer's material area (trainer_material_view), the layout whose views
 * ActivityViewBinding holds: one layer a kind of material (a PDF page, the presentation, a video,
 * a shared screen, a test or breakout start, a compose panel) and the loading and error layers.
 * TrainerMaterialView and the home screen's handlers name them by their role; those fields hold
 * the same views.
 */
public class TrainerMaterialViewBinding extends ActivityViewBinding {
    public final FrameLayout rootFrame;
    public final AndroidPdfView androidPdfView;
    public final AndroidPdfView pdfPageView;
    public final VideoViewContainer videoMaterialContainer;
    public final VideoViewContainer zoomLayout;
    public final FrameLayout screenShareZoomLayout;
    public final View materialLoadingContainer;
    public final View materialRenderingError;
    public final View breakoutStartView;

    public TrainerMaterialViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.compose_view), root.findViewById(R.id.title_view),
                root.findViewById(R.id.material_loading_container), root.findViewById(R.id.material_rendering_error),
                root.findViewById(R.id.android_pdf_view), root.findViewById(R.id.presentation_view),
                root.findViewById(R.id.progress_bar), root.findViewById(R.id.retry_rendering),
                root.findViewById(R.id.screen_share_zoom_layout), root.findViewById(R.id.test_start_view),
                root.findViewById(R.id.video_material_container));
        rootFrame = (FrameLayout) root;
        androidPdfView = pdfView;
        pdfPageView = pdfView;
        videoMaterialContainer = videoContainer;
        zoomLayout = videoContainer;
        screenShareZoomLayout = frameContainer;
        materialLoadingContainer = primaryLayout;
        materialRenderingError = secondaryLayout;
        breakoutStartView = root.findViewById(R.id.breakout_start_view);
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
