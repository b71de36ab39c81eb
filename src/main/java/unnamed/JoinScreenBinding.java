/*
 * Inflates activity_join_screen, finds each view once by id, and exposes the views under two sets
 * of names. inflate is the entry point: it finds every view and hands them to the constructor,
 * which stores them and points the role-named fields at the same objects. setViewModel, or
 * setVariable with any id, stores one ButtonStateBinding under three names. No binding expressions
 * run, so the views change only when the screen updates them itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.application.util.customviews.ZAppBarLayout;
import com.zoho.showtime.viewer.application.util.customviews.ZNestedScrollView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * The views of the join screen (activity_join_screen) and its view model. The screen's helpers
 * name some views by their role (the URL field, the overlay over it, the header, the bar behind
 * the app bar ...); those fields hold the same views.
 */
public class JoinScreenBinding extends ViewDataBinding {
    /**
     * Holds one field per view id, in the constructor's order. constraintLayout is the view with
     * id join_content, and eventKeyInput is the one with id join_url_input.
     */
    public final ZAppBarLayout appBarLayout;
    public final CardView cardView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final View dummyAppbar;
    public final ConstraintLayout constraintLayout;
    public final ImageView headerImage;
    public final VmTextView joinError;
    public final VmTextView joinEventKey;
    public final Button joinButton;
    public final ZNestedScrollView nestedScrollView;
    public final VmTextView registeredTalksHeaderText;
    public final TextView serverDomain;
    public final RecyclerView sessionList;
    public final CardView sessionListContainer;
    public final EditText eventKeyInput;
    public final ImageView settings;
    public final LinearLayout showtimeHeader;
    public final Toolbar toolbar;
    public final ImageView toolbarUserProfileImage;
    public final VmTextView trainerCentralWelcomeText;
    public final VmTextView welcomeHeaderText;
    public final VmTextView welcomeToolbarText;

    /**
     * These are the role names the screen's helpers use. Each one except inputOverlay is a second
     * reference to a field above, so several names share one view: four name the event-key input
     * and three name the root.
     */
    public final EditText urlEditText;
    public final EditText joinCodeInput;
    public final EditText inputEditText;
    public final View callbackView;
    public final View inputOverlay;
    public final RecyclerView sessionsList;
    public final CardView sessionsContainer;
    public final VmTextView sessionsTitle;
    public final ZNestedScrollView scrollView;
    public final ZAppBarLayout appBar;
    public final View appBarBackground;
    public final LinearLayout headerView;
    public final LinearLayout headerContainer;
    public final CollapsingToolbarLayout headerLayout;
    public final ImageView logoView;
    public final Toolbar topView;
    public final View bottomView;
    public final View scrollIndicator;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout contentView;
    public final CoordinatorLayout container;
    public final CoordinatorLayout contentContainer;

    /**
     * Three names for one state object, all set together by setViewModel. They stay null until it
     * is first called.
     */
    public ButtonStateBinding viewModel;
    public ButtonStateBinding buttonState;
    public ButtonStateBinding joinViewModel;

    /**
     * Takes views that are already found. bindingComponent may be null, which is what inflate
     * passes.
     */
    public JoinScreenBinding(Object bindingComponent, View root, ZAppBarLayout appBarLayout, CardView cardView,
            CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, View dummyAppbar,
            ConstraintLayout constraintLayout, ImageView headerImage, VmTextView joinError, VmTextView joinEventKey,
            Button joinButton, ZNestedScrollView nestedScrollView, VmTextView registeredTalksHeaderText,
            TextView serverDomain, RecyclerView sessionList, CardView sessionListContainer, EditText eventKeyInput,
            ImageView settings, LinearLayout showtimeHeader, Toolbar toolbar, ImageView toolbarUserProfileImage,
            VmTextView trainerCentralWelcomeText, VmTextView welcomeHeaderText, VmTextView welcomeToolbarText) {
        // The third argument is ViewDataBinding's count of observable local fields. No change to
        // them is ever acted on, since onFieldChange returns false.
        super(bindingComponent, root, 5);
        this.appBarLayout = appBarLayout;
        this.cardView = cardView;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.dummyAppbar = dummyAppbar;
        this.constraintLayout = constraintLayout;
        this.headerImage = headerImage;
        this.joinError = joinError;
        this.joinEventKey = joinEventKey;
        this.joinButton = joinButton;
        this.nestedScrollView = nestedScrollView;
        this.registeredTalksHeaderText = registeredTalksHeaderText;
        this.serverDomain = serverDomain;
        this.sessionList = sessionList;
        this.sessionListContainer = sessionListContainer;
        this.eventKeyInput = eventKeyInput;
        this.settings = settings;
        this.showtimeHeader = showtimeHeader;
        this.toolbar = toolbar;
        this.toolbarUserProfileImage = toolbarUserProfileImage;
        this.trainerCentralWelcomeText = trainerCentralWelcomeText;
        this.welcomeHeaderText = welcomeHeaderText;
        this.welcomeToolbarText = welcomeToolbarText;
        // The URL, join code and input names, and the callback view, are all the event-key
        // EditText. Text or listeners set through one of them show through all.
        urlEditText = eventKeyInput;
        joinCodeInput = eventKeyInput;
        inputEditText = eventKeyInput;
        callbackView = eventKeyInput;
        // This is the only role field looked up rather than aliased. It is null if the layout has
        // no view with the input_overlay id.
        inputOverlay = root.findViewById(R.id.input_overlay);
        sessionsList = sessionList;
        sessionsContainer = sessionListContainer;
        sessionsTitle = registeredTalksHeaderText;
        scrollView = nestedScrollView;
        appBar = appBarLayout;
        appBarBackground = dummyAppbar;
        headerView = showtimeHeader;
        headerContainer = showtimeHeader;
        headerLayout = collapsingToolbar;
        logoView = headerImage;
        topView = toolbar;
        // bottomView is the join button and scrollIndicator is the event-key text view, not
        // separate views.
        bottomView = joinButton;
        scrollIndicator = joinEventKey;
        contentLayout = constraintLayout;
        // The three container names all refer to the root CoordinatorLayout.
        contentView = coordinatorLayout;
        container = coordinatorLayout;
        contentContainer = coordinatorLayout;
    }

    public static JoinScreenBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must attach the root itself, for
        // example with setContentView.
        View root = inflater.inflate(R.layout.activity_join_screen, null, false);
        // The root is cast to CoordinatorLayout, so the layout's top view must be one. A view of
        // another type under any of these ids throws ClassCastException, and a missing id leaves
        // its field null.
        return new JoinScreenBinding(null, root, root.findViewById(R.id.app_bar_layout), root.findViewById(R.id.card_view),
                root.findViewById(R.id.collapsing_toolbar), (CoordinatorLayout) root, root.findViewById(R.id.dummy_appbar),
                root.findViewById(R.id.join_content), root.findViewById(R.id.header_image), root.findViewById(R.id.join_error),
                root.findViewById(R.id.join_event_key), root.findViewById(R.id.join_button), root.findViewById(R.id.nested_scroll_view),
                root.findViewById(R.id.registered_talks_header_text), root.findViewById(R.id.server_domain),
                root.findViewById(R.id.session_list), root.findViewById(R.id.session_list_container),
                root.findViewById(R.id.join_url_input), root.findViewById(R.id.settings), root.findViewById(R.id.showtime_header),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.toolbar_user_profile_image),
                root.findViewById(R.id.trainer_central_welcome_text), root.findViewById(R.id.welcome_header_text),
                root.findViewById(R.id.welcome_toolbar_text));
    }

    /** Sets the join button's state; the screen binds it by hand, so it is kept here. */
    public boolean setViewModel(Object viewModel) {
        // A value that is not a ButtonStateBinding throws ClassCastException; null clears all
        // three fields.
        this.viewModel = (ButtonStateBinding) viewModel;
        this.buttonState = this.viewModel;
        this.joinViewModel = this.viewModel;
        // Always returns true, so any value is reported as accepted.
        return true;
    }

    /**
     * Does nothing, so setting the view model changes no view on its own.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always reports nothing pending, which matches executeBindings doing no work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The id is not checked, so any variable, including ItemBindingAdapter.ITEM, goes to
        // setViewModel and is cast to ButtonStateBinding there.
        return setViewModel(value);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a change in an observed field never leads to a rebind.
        return false;
    }
}
