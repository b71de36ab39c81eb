/*
 * Data-binding holder for the fragment_during_session_test_questions layout. inflate builds it
 * through DataBindingUtil, and a subclass implements setViewModel to bind a FillInBlankViewModel.
 * The constructor stores each view it is given. The included controls and content bindings are
 * each stored under two names, toolbarBar and audioVideoControls, and contentHolder and
 * remoteConnectionStatus, which refer to the same objects. getDrawerLayout and
 * getQuestionNumberLabel return drawer and labelView6.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ContentViewDataBinding contentHolder;
    public final DrawerLayout drawer;
    public final TextView footerView1;
    public final TextView footerView2;
    public final Flow flow;
    public final ImageView imageView;
    public final TextView labelView1;
    public final TextView labelView2;
    public final TextView labelView3;
    public final TextView labelView4;
    public final TextView labelView5;
    public final TextView labelView6;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final PublishControlsBinding toolbarBar;
    /** The included controls and status under their include names (the same bindings). */
    public final PublishControlsBinding audioVideoControls;
    public final ContentViewDataBinding remoteConnectionStatus;
    /**
     * The model the layout's expressions read; set through setViewModel.
     */
    public FillInBlankViewModel viewModel;

    /**
     * The arguments are not in field order: the first TextView is the title, the next six are
     * labels 1 to 6, and the last two are footers.
     */
    public DrawerLayoutBinding(Object obj, View view, TextView textView, PublishControlsBinding publishControlsBinding, DrawerLayout drawerLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ConstraintLayout constraintLayout, Flow flow, ImageView imageView, Toolbar toolbar, ContentViewDataBinding contentViewDataBinding, TextView textView8, TextView textView9) {
        // The 3 is the number of local fields that ViewDataBinding observes for changes.
        super(obj, view, 3);
        this.titleView = textView;
        this.toolbarBar = publishControlsBinding;
        this.drawer = drawerLayout;
        this.labelView1 = textView2;
        this.labelView2 = textView3;
        this.labelView3 = textView4;
        this.labelView4 = textView5;
        this.labelView5 = textView6;
        this.labelView6 = textView7;
        this.rootLayout = constraintLayout;
        this.flow = flow;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.contentHolder = contentViewDataBinding;
        this.footerView1 = textView8;
        this.footerView2 = textView9;
        this.audioVideoControls = publishControlsBinding;
        this.remoteConnectionStatus = contentViewDataBinding;
    }

    /** The drawer, as the questions screen names it. */
    public final DrawerLayout getDrawerLayout() {
        return drawer;
    }

    /** The shown question's number (label 6). */
    public final TextView getQuestionNumberLabel() {
        return labelView6;
    }

    /** Inflates fragment_during_session_test_questions with its binding. */
    public static DrawerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent. With false, parent only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, com.zoho.showtime.viewer.R.layout.fragment_during_session_test_questions, parent, attachToParent);
    }

    /**
     * Implemented by a subclass, which stores the model and schedules the bound views to refresh.
     */
    public abstract void setViewModel(FillInBlankViewModel fillInBlankViewModel);
}
