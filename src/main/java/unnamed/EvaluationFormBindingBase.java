package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The views of the session evaluation form (session_evaluation_form_layout) that its binding
 * maps: the focus holder, the loading layout and animation, the form's name and fields, and the
 * scroll view around them.
 */
public abstract class EvaluationFormBindingBase extends ViewDataBinding {
    public final FrameLayout dummyFocusView;
    public final LinearLayout progressLayout;
    public final LinearLayout formLayout;
    public final VmTextView formName;
    public final LottieAnimationView progressBar;
    public final ScrollView scrollView;

    protected EvaluationFormBindingBase(DataBindingComponent bindingComponent, View root, FrameLayout dummyFocusView,
                                        LinearLayout progressLayout, LinearLayout formLayout, VmTextView formName,
                                        LottieAnimationView progressBar, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.dummyFocusView = dummyFocusView;
        this.progressLayout = progressLayout;
        this.formLayout = formLayout;
        this.formName = formName;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }
}
