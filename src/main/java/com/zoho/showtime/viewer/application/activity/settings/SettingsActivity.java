/*
 * Builds and runs a settings screen. It inflates the layout through data binding, attaches click,
 * long-click, editor and text listeners to the views, and shows the saved profile name, email and
 * picture, the dark-mode label and the accent check mark, all read from ViewerSessionManager and
 * EncryptionPrefStore. Users who are not logged in can tap overlay views to enter an edit mode.
 * Edit mode fills the fields, dims and disables the theme chooser, and turns the menu item into a
 * save action; back press restores the saved values and leaves it. Login events refresh the
 * profile, rebuild the options menu or show toasts. initViews2 must run before refreshProfile and
 * the menu callbacks, because they use the views it looks up.
 */
package com.zoho.showtime.viewer.application.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

import unnamed.AccentTheme;
import unnamed.ActionLongClickListener;
import unnamed.Analytics;
import unnamed.CardContentBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.DialogClickListener4;
import unnamed.DebugFlags;
import unnamed.AuthErrorCode;
import unnamed.DispatchRunnable3;
import unnamed.EncryptionPrefStore;
import unnamed.IndexedAction;
import unnamed.IndexedClickListener;
import unnamed.LinkUtils;
import unnamed.MultiActionRunnable;
import unnamed.QualityClickListener;
import unnamed.ServerSettingsDialog;
import unnamed.SessionBaseActivity;
import unnamed.SettingsClickListener;
import unnamed.SettingsEditorActionListener;
import unnamed.SettingsScrollRunnable;
import unnamed.SimpleTextWatcher;
import unnamed.StringBuilderFactory;
import unnamed.ThemeAttrResolver.AppTheme;
import unnamed.ThemeSelectionClickListener;
import unnamed.ThemeSelectionListener;
import unnamed.ToastUtils;
import unnamed.ViewerSessionManager;
import androidx.browser.customtabs.CustomTabsIntent;

public class SettingsActivity extends SessionBaseActivity {

    /**
     * Scroll offset used when the launching intent has no scroll_view_position extra, so a plain
     * launch starts at the top.
     */
    public static final int DEFAULT_SCROLL_POSITION = 0;
    /**
     * Set by enterEditMode and cleared by onBackPressed. While it is true, onResume leaves the
     * keyboard alone, and back restores the saved data instead of leaving the screen.
     */
    public boolean isEditing = false;
    /**
     * Assigned in onCreate before initViews2 runs, because initViews2 reads its titleView.
     */
    public CardContentBinding binding;

    /**
     * onOptionsItemSelected invokes this with a null view when the edit or save item is chosen.
     */
    public final SettingsClickListener editClickListener = new SettingsClickListener(this,0);

    public EditText nameEdit;
    public EditText emailEdit;

    /**
     * Overlays on the name and email fields. Tapping one while logged out starts edit mode.
     * setBlankViewsVisible hides them during editing and shows them again on exit.
     */
    public View userNameBlankView;
    public View userEmailBlankView;

    public View chooseThemeLayout;

    /**
     * Null until onCreateOptionsMenu inflates the guest menu, and reset to null whenever the
     * logged-in menu is built, so exitEditMode checks it before use.
     */
    public MenuItem editMenuItem;
    /**
     * Resolved from two theme attributes in array order: index 0 is the edit icon and index 1 is
     * the save icon.
     */
    public TypedArray editIcons;
    public ScrollView scrollView;
    public View themeLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;

    /**
     * Checks only the chunk being inserted, not the whole resulting text. Returning an empty
     * string drops that chunk and shows an error on the name layout; returning null keeps it.
     * Deletions pass an empty source and are always accepted.
     */
    public InputFilter userNameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String userName = source.toString();
            if (userName.length() <= 0 || ViewerSessionManager.INSTANCE.isValidName(userName)) {
                return null;
            }
            nameLayout.setError(getString(R.string.join_by_user_name_invalid));
            return "";
        }
    };

    /**
     * Looks up the views, attaches listeners and fills in the profile, dark-mode label and accent
     * mark. Runs from onCreate and again from onNewIntent.
     */
    public final void initViews2() {
        editIcons = obtainStyledAttributes(new int[]{R.attr.ic_action_edit, R.attr.ic_action_save});
        scrollView = findViewById(R.id.settings_scrollview);
        // Restores the offset that restartActivity stored. The scroll is posted to mainHandler, so
        // it runs on a later turn of the main looper, after this setup finishes.
        int scrollPosition = getIntent().getIntExtra("scroll_view_position", DEFAULT_SCROLL_POSITION);

        mainHandler.post(new SettingsScrollRunnable(this, scrollPosition));
        chooseThemeLayout = findViewById(R.id.choose_theme_layout);
        themeLayout = findViewById(R.id.theme_layout);

        findViewById(R.id.terms_of_service_text).setOnClickListener(clickListener);

        findViewById(R.id.privacy_policy_text).setOnClickListener(clickListener);
        findViewById(R.id.about_us_text).setOnClickListener(clickListener);
        final View aboutUs = findViewById(R.id.about_us_text);
        // Long-pressing the about text runs this action, built with index 8. A normal click still
        // opens the about screen through clickListener.
        IndexedAction aboutUsClickAction = new IndexedAction(this, 8);
        CharSequence[] serverItems = ServerSettingsDialog.items;
        if (aboutUs != null) {
            aboutUs.setOnLongClickListener(new ActionLongClickListener(aboutUsClickAction, aboutUs));
        }

        findViewById(R.id.feedback_text).setOnClickListener(clickListener);
        final View rateUs = findViewById(R.id.rate_us);
        // When OAuthLoginUtil.isChinaDataCenter reports true, the rate row and its divider are
        // removed from the layout instead of getting a click listener.
        if (OAuthLoginUtil.isChinaDataCenter(this)) {
            rateUs.setVisibility(View.GONE);
            findViewById(R.id.rate_us_divider).setVisibility(View.GONE);
        } else {
            rateUs.setOnClickListener(clickListener);
        }
        findViewById(R.id.btn_dark_theme).setOnClickListener(clickListener);
        // Focus goes to a placeholder view so that neither text field starts with focus.
        findViewById(R.id.dummy_focus_view).requestFocus();
        nameLayout = findViewById(R.id.text_user_name_til);
        nameEdit = findViewById(R.id.text_user_name);
        // Filters run in array order: the name check first, then a cap of 40 characters on the
        // field's total length.
        nameEdit.setFilters(new InputFilter[]{userNameFilter, new InputFilter.LengthFilter(40)});
        userNameBlankView = findViewById(R.id.user_name_blank_view);
        emailLayout = findViewById(R.id.text_user_email_til);
        emailEdit = findViewById(R.id.text_user_email);
        userEmailBlankView = findViewById(R.id.user_email_blank_view);
        View bottomView = findViewById(R.id.btn_dark_theme);
        // The server row is forced visible whatever its layout default is, and it opens
        // ServerSettingsDialog on click.
        findViewById(R.id.localzoho_server_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.localzoho_server_layout).setOnClickListener(clickListener);
        TextView darkModeView = findViewById(R.id.selected_dark_mode);

        // Any non-empty content clears an error set earlier on the name layout; an empty field
        // keeps its error.
        nameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    nameLayout.setError("");
                }
            }
        });

        // Same rule for the email layout: non-empty text clears its error.
        emailEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    emailLayout.setError("");
                }
            }
        });

        // The stored value maps through AppTheme.fromValue, and the switch below keys on the enum
        // position: position 2 shows the on label, 5 shows system default, and every other
        // position shows off.
        int tempTheme = ViewerSessionManager.INSTANCE.getVmTempTheme(this);
        AppTheme tempVmTheme = AppTheme.fromValue(tempTheme);

        // The label follows the position of the saved theme in AppTheme
        switch (tempVmTheme.ordinal()) {
            case 2:
                darkModeView.setText(R.string.on);
                break;
            case 5:
                darkModeView.setText(R.string.system_default);
                break;

            default:
                darkModeView.setText(R.string.off);
                break;
        }
        // bottomView is the same btn_dark_theme view, so this sets the same listener again.
        bottomView.setOnClickListener(clickListener);

        // refreshProfile uses nameEdit, emailEdit and both blank views, so it must stay after
        // their lookups.
        refreshProfile();

        ImageView green = findViewById(R.id.settings_green_theme);
        ImageView blue = findViewById(R.id.settings_blue_theme);
        ImageView red = findViewById(R.id.settings_red_theme);
        ImageView pink = findViewById(R.id.settings_pink_theme);
        ImageView lightGreen = findViewById(R.id.settings_light_green_theme);
        ImageView mustard = findViewById(R.id.settings_mustard_theme);
        ImageView violet = findViewById(R.id.settings_violet_theme);
        ImageView violetNew = findViewById(R.id.settings_violet_new_theme);
        ImageView violetNewDeep = findViewById(R.id.settings_violet_new_deep_theme);

        // Mark the selected accent theme
        switch (AccentTheme.ordinal(ViewerSessionManager.INSTANCE.getColorScheme())) {
            case 0:
                red.setImageResource(R.drawable.ic_done_white);
                break;
            case 1:
                blue.setImageResource(R.drawable.ic_done_white);
                break;
            case 2:
                green.setImageResource(R.drawable.ic_done_white);
                break;
            case 3:
                pink.setImageResource(R.drawable.ic_done_white);
                break;
            case 4:
                lightGreen.setImageResource(R.drawable.ic_done_white);
                break;
            case 5:
                mustard.setImageResource(R.drawable.ic_done_white);
                break;
            case 6:
                violet.setImageResource(R.drawable.ic_done_white);
                break;
            case 7:
                violetNew.setImageResource(R.drawable.ic_done_white);
                break;
            case 8:
                violetNewDeep.setImageResource(R.drawable.ic_done_white);
                break;
            // A position outside 0 to 8 leaves every swatch without the check mark.
            default:
                break;
        }

        // One listener instance serves all nine swatches and holds a reference to each of them.
        QualityClickListener listener = new QualityClickListener(this, green, blue, red, pink, lightGreen, mustard, violet, violetNew, violetNewDeep);

        green.setOnClickListener(listener);
        blue.setOnClickListener(listener);
        red.setOnClickListener(listener);
        pink.setOnClickListener(listener);
        lightGreen.setOnClickListener(listener);
        mustard.setOnClickListener(listener);
        violet.setOnClickListener(listener);
        violetNew.setOnClickListener(listener);
        violetNewDeep.setOnClickListener(listener);

        // The log-sending row is shown and wired only when DebugFlags.isEnabled is set; otherwise
        // it is removed from the layout.
        if (DebugFlags.isEnabled) {
            View logView = findViewById(R.id.send_logs);
            logView.setVisibility(View.VISIBLE);
            logView.setOnClickListener(new IndexedClickListener(this,7));
        } else {
            findViewById(R.id.send_logs).setVisibility(View.GONE);
        }
        binding.titleView.setOnClickListener(new SettingsClickListener(this,1));
    }

    /**
     * Shows the saved picture only when there is both a user id and a stored picture; otherwise it
     * shows the placeholder. It then rebinds the field text and, depending on login state, either
     * locks the fields or makes them tappable for edit mode.
     */
    public final void refreshProfile() {
        ImageView profileIcon = findViewById(R.id.thumbnail_user_Img);
        ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
        // The preference holds Base64 text. It is decrypted, decoded to bytes, decoded to a bitmap
        // and cropped to a circle.
        String profilePic = EncryptionPrefStore.INSTANCE.decryptPref("userProfilePic");
        // If either the user id or the stored picture is empty, the placeholder branch runs.
        if (sessionManager.getUserId().length() > 0 && profilePic.length() > 0) {
            byte[] picBytes = Base64.decode(profilePic, Base64.DEFAULT);
            profileIcon.setImageBitmap(ViewerSessionManager.circleCrop(
                    BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length)));
            profileIcon.setBackgroundResource(R.drawable.circle_transparent_outline_bg_lt);
        } else {
            // Clearing the background removes the outline set for a real picture, for example when
            // a refresh follows a logout.
            profileIcon.setImageDrawable(sessionManager.getPlaceholderIcon(this));
            profileIcon.setBackground(null);
        }
        bindSavedUserData();

        // Logged-in users cannot edit: the overlays lose their click listener and both fields are
        // disabled. Guests get the click listener back, enabled fields and the editor action
        // listener on both fields.
        if (OAuthLoginUtil.instance.isLoggedIn()) {
            userNameBlankView.setOnClickListener(null);
            userEmailBlankView.setOnClickListener(null);
            nameEdit.setEnabled(false);
            emailEdit.setEnabled(false);
        } else {
            userNameBlankView.setOnClickListener(clickListener);
            userEmailBlankView.setOnClickListener(clickListener);
            nameEdit.setEnabled(true);
            emailEdit.setEnabled(true);
            nameEdit.setOnEditorActionListener(editorActionListener);
            emailEdit.setOnEditorActionListener(editorActionListener);
        }
    }

    /**
     * Puts the screen into editing. It fills the fields with the saved values, leaving them empty
     * instead of showing the prompt text, dims the theme chooser to 7 percent opacity and disables
     * its whole tree, passes both fields to applyFieldState with true, and shows the menu item as
     * an enabled save action. The tap handlers call it only for guests, whose menu sets
     * editMenuItem.
     */
    public static void enterEditMode(SettingsActivity activity) {
        ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
        String userName = sessionManager.getUserName();
        String userEmail = sessionManager.getUserEmail();
        activity.nameEdit.setText((userName.length() == 0) ? "" : userName);
        activity.emailEdit.setText((userEmail.length() == 0) ? "" : userEmail);

        activity.chooseThemeLayout.setAlpha(0.07f);
        activity.applyFieldState(activity.emailLayout, activity.emailEdit, true);
        activity.applyFieldState(activity.nameLayout, activity.nameEdit, true);

        // Index 1 of editIcons is the save icon.
        activity.editMenuItem.setIcon(activity.editIcons.getDrawable(1));
        activity.editMenuItem.setTitle(R.string.action_save);
        activity.editMenuItem.setVisible(true);
        activity.editMenuItem.setEnabled(true);

        activity.setViewTreeEnabled(activity.chooseThemeLayout, false);
        activity.isEditing = true;
    }

    /**
     * Recurses through every descendant, because calling setEnabled on a ViewGroup does not change
     * its children.
     */
    public final void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Reverses the visual changes of enterEditMode: full opacity, fields passed to applyFieldState
     * with false, overlays shown again, the item hidden and reset to the edit icon and title, the
     * chooser re-enabled and the keyboard hidden. It does not change isEditing or the field text;
     * onBackPressed handles both.
     */
    public final void exitEditMode() {
        chooseThemeLayout.setAlpha(1.0f);
        applyFieldState(emailLayout, emailEdit, false);
        applyFieldState(nameLayout, nameEdit, false);
        setBlankViewsVisible(true);
        // Needed because menu.findItem can return null, and because this runs from
        // onCreateOptionsMenu as well as from back press.
        if (editMenuItem != null) {
            editMenuItem.setVisible(false);
            editMenuItem.setEnabled(false);
            if (editIcons != null) {
                editMenuItem.setIcon(editIcons.getDrawable(0));
            }
            editMenuItem.setTitle(R.string.action_edit);
        }
        setViewTreeEnabled(chooseThemeLayout, true);
        hideKeyboard(nameEdit);
    }

    /**
     * Shows the saved name and email, or the prompt strings when nothing is saved. Either way the
     * text is non-empty, so the text watchers clear any field error.
     */
    public final void bindSavedUserData() {
        ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
        String userName = sessionManager.getUserName();
        String userEmail = sessionManager.getUserEmail();
        nameEdit.setText((userName.length() == 0) ? getString(R.string.join_by_user_name) : userName);
        emailEdit.setText((userEmail.length() == 0) ? getString(R.string.join_by_user_email) : userEmail);
    }

    /**
     * true shows both overlays; false removes them from the layout.
     */
    public final void setBlankViewsVisible(boolean visibility) {
        userNameBlankView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        userEmailBlankView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by both fields; refreshProfile attaches it only for guests.
     */
    public final SettingsEditorActionListener editorActionListener = new SettingsEditorActionListener(this);

    @Override
    public final void onLoginStateChange2(OAuthLoginUtil.LoginEvent event) {
        // Logs isPaused and the event on every call, before any branch.
        DebugFlags.log("SettingsActivity",
            StringBuilderFactory.newBuilder("onLoginStateChange :: isPaused = ").append(isPaused)
                    .append(", oAuthLoginStatus = ").append(event).toString()
        );
        // Statuses are matched by their position in LoginStatus
        switch (event.ordinal()) {
            // Positions 0 and 5 post DispatchRunnable3 with index 11 rather than acting here.
            case 0:
            case 5:
                postRunnable(new DispatchRunnable3(this,11));
                return;

            // Position 4 only shows the proceeding message.
            case 4:
                showMessageOnUi(getString(R.string.login_success_proceeding));
                return;

            // Positions 1 and 6 end the progress and show a toast. The default text asks for
            // login. With an AuthErrorCode payload: code position 3 returns with no toast; the
            // listed positions put the code's own message before the failure text; any other code
            // shows the failure text plus the try-again text.
            case 1:
            case 6:
                dismissProgress();
                String message = getString(R.string.login_required_to_proceed);
                Object payload = event.getPayload();
                if (payload instanceof AuthErrorCode) {
                    AuthErrorCode errorCode = (AuthErrorCode) payload;
                    switch (errorCode.ordinal()) {
                        case 3:
                            return;

                        case 7:
                        case 8:
                        case 9:
                        case 34:
                        case 35:
                        case 42:
                        case 43:
                        case 45:
                        case 46:
                            message = errorCode.message
                                    + "\n"
                                    + getString(R.string.login_failed_to_proceed);
                            break;

                        default:
                            message = getString(R.string.login_failed_to_proceed)
                                    + ' '
                                    + getString(R.string.login_failed_try_again);
                            break;
                    }
                }
                ToastUtils.makeText(this, message, Toast.LENGTH_SHORT).show();
                return;

            // Positions 2 and 7 clear the stored login data, then redraw the profile and rebuild
            // the menu so both match the new state.
            case 2:
            case 7:
                clearLoginData();
                refreshProfile();
                invalidateOptionsMenu();
                dismissProgress();
                return;

            // Any other position is handled by the base class.
            default:
                super.onLoginStateChange2(event);
        }
    }

    /**
     * One listener for most rows, choosing the action by view id; an id that matches no branch
     * does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick( View view ) {
            // n is compared with the selected domain's position: position 1 picks the EU terms
            // URL, and any other position picks the default URL.
            int n = 1;
            // Both overlays start edit mode only for guests. They then toggle the soft keyboard,
            // place the cursor at the end of the text enterEditMode just set, and focus that
            // field.
            if (view.getId() == R.id.user_name_blank_view) {
                if (!OAuthLoginUtil.instance.isLoggedIn()) {
                    setBlankViewsVisible(false);
                    enterEditMode(SettingsActivity.this);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
                    nameEdit.setSelection(nameEdit.length());
                    nameEdit.setFocusableInTouchMode(true);
                    nameEdit.requestFocus();
                }
            } else if (view.getId() == R.id.user_email_blank_view) {
                if (!OAuthLoginUtil.instance.isLoggedIn()) {
                    setBlankViewsVisible(false);
                    enterEditMode(SettingsActivity.this);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
                    emailEdit.setSelection(emailEdit.length());
                    emailEdit.setFocusableInTouchMode(true);
                    emailEdit.requestFocus();
                }
            } else if (view.getId() == R.id.about_us_text) {
                Analytics.getInstance().trackEvent("VSettings-About");
                Intent intent = new Intent(SettingsActivity.this, AboutUsActivity.class);
                startActivity(intent);
            } else if (view.getId() == R.id.terms_of_service_text) {
                SettingsActivity context = SettingsActivity.this;
                String termsAndServicesUrl = ViewerSessionManager.INSTANCE.getDomainSelected().ordinal() != n
                        ? context.getString(R.string.terms_of_service_url)
                        : context.getString(R.string.terms_of_service_eu_url);
                // The terms page opens in a Custom Tab built with default options.
                new CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(context, Uri.parse(termsAndServicesUrl));
            } else if (view.getId() == R.id.privacy_policy_text) {
                Intent intent = new Intent(SettingsActivity.this, PrivacySettingsActivity.class);
                startActivity(intent);
            } else if (view.getId() == R.id.feedback_text) {
                Analytics.getInstance().trackEvent("VSettings-Feedback");
                SettingsActivity context = SettingsActivity.this;
                AlertDialog.Builder builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(context);
                builder.setIconAttribute(android.R.attr.dialogIcon);
                builder.setTitle(R.string.viewer_feedback_title);
                builder.setMessage(R.string.viewer_feedback_message);
                builder = builder.setPositiveButton(R.string.confirmation_ok, new DialogClickListener4(context,4));
                builder.setCancelable(true);
                builder.show();
            } else if (view.getId() == R.id.rate_us) {
                Analytics.getInstance().trackEvent("VSettings-RateUs");
                SettingsActivity context = SettingsActivity.this;
                String packageName = context.getPackageName();
                // The store listing is opened for this app's own package name.
                LinkUtils.openStoreListing(context, packageName);
            } else if (view.getId() == R.id.btn_dark_theme) {
                SettingsActivity context = SettingsActivity.this;
                AppTheme darkTheme = AppTheme.THEME_DARK;
                int tempTheme = ViewerSessionManager.INSTANCE.getVmTempTheme(context);
                AppTheme tempVmTheme = AppTheme.fromValue(tempTheme);
                int i = 0;

                // From API 29 the dialog offers system default, on and off; older versions offer
                // only on and off, so the preselected index differs. With the saved theme dark,
                // index 1 is checked on API 29 and above, and index 0 below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    CharSequence[] darkModeItems = {
                            context.getString(R.string.system_default),
                            context.getString(R.string.on),
                            context.getString(R.string.off)
                    };

                    if (tempVmTheme == AppTheme.THEME_SYSTEM_DEFAULT) {
                        i = 0;
                    } else {
                        i = (tempVmTheme == darkTheme) ? 1 : 2;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // The listener receives the theme that was in force when the dialog opened.
                    builder.setSingleChoiceItems(darkModeItems, i, new ThemeSelectionClickListener(context, tempVmTheme));

                    builder.setTitle(R.string.settings_dark_mode);
                    builder.show();
                } else {
                    CharSequence[] darkModeItems = {
                            context.getString(R.string.on),
                            context.getString(R.string.off)
                    };

                    i = (tempVmTheme == darkTheme) ? 0 : 1;

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Older versions use ThemeSelectionListener, a different class from the one
                    // the three-item dialog uses.
                    builder.setSingleChoiceItems(darkModeItems, i, new ThemeSelectionListener(context, tempVmTheme));

                    builder.setTitle(R.string.settings_dark_mode);
                    builder.show();
                }
            } else if (view.getId() == R.id.localzoho_server_layout){
                // Opens the server selection dialog for this activity.
                ServerSettingsDialog.showServerDialog(SettingsActivity.this);
            }
        }
    };

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        initViews2();
        setupToolbar((Toolbar) findViewById(R.id.inflate_toolbar_tb), null, getString(R.string.action_settings), true);
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu ) {
        editMenuItem = null;
        if (OAuthLoginUtil.instance.isLoggedIn()) {
            getMenuInflater().inflate(R.menu.guest_signout_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.guest_login_menu, menu);
            editMenuItem = menu.findItem(R.id.action_edit);
            exitEditMode();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intent intent = getIntent();
        // Records the theme layout's visibility in this activity's intent under
        // theme_options_visibility.
        intent.putExtra("theme_options_visibility",themeLayout.getVisibility());
    }

    /**
     * Relaunches the given activity without animation and stores the current scroll offset for
     * initViews2 to restore. For example, if the view is scrolled to 480 pixels, the new instance
     * scrolls to 480. If this activity is already finishing, the method returns without starting
     * another instance.
     */
    public final void restartActivity(Activity activity) {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("scroll_view_position", scrollView.getScrollY());
        activity.finish();
        // Passing 0 and 0 removes the closing animation, matching FLAG_ACTIVITY_NO_ANIMATION on
        // the new start.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item ) {
        // The edit item goes to editClickListener with a null view; sign-out shows a confirmation
        // before acting.
        if (item.getItemId() == R.id.action_edit) {
            editClickListener.onClick(null);
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            showLogoutConfirmation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Outside edit mode the keyboard is hidden on every resume; while editing it is left as it
        // is.
        if (!isEditing) {
            hideKeyboard(nameEdit);
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the full view setup, which reads scroll_view_position again from getIntent().
        initViews2();
    }

    @Override
    public final void onBackPressed() {
        // While editing, back discards typed changes by rebinding the saved data, leaves edit mode
        // and clears isEditing. Otherwise it uses the normal back behaviour.
        if (isEditing) {
            bindSavedUserData();
            exitEditMode();
            isEditing = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posts the change to the field's message queue, so it takes effect after the current work on
     * the main thread rather than at once. enterEditMode passes true and exitEditMode passes
     * false.
     */
    public final void applyFieldState(TextInputLayout layout, EditText textEdit, boolean enable) {
        textEdit.post(new MultiActionRunnable(enable, textEdit, layout));
    }

    /**
     * The three choices, in the same order as the API 29 and above dark-mode dialog lists them.
     */
    public enum DarkModeOption {
        SYSTEM_DEFAULT, ON, OFF
    }
}
