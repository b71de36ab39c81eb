/*
 * Screen where a viewer edits their display name and email. Both fields are prefilled from the
 * session manager's stored values, falling back to its generic values when a stored value is
 * empty. Tapping send checks connectivity, validates and saves the filled, enabled fields, then
 * either closes or, when the anonymous-details-changed preference is true, starts an audience task
 * with the enabled fields and shows a progress message. Name typing passes through an input filter
 * that drops invalid text and shows an error toast. Skip closes without saving.
 */
package com.zoho.showtime.viewer.activity.engage;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.AudienceFetchTask;
import unnamed.ExtensionUtilsKt;
import unnamed.SessionBaseActivity;
import unnamed.ToastUtils;
import unnamed.ViewerSessionManager;

/**
 * This class allows the viewer to add their own name and email.
 */
public class AddEmailActivity extends SessionBaseActivity {

  /**
   * Zero, used both as the empty-length check and as the span flags below.
   */
  public static final int DEFAULT_VALUE = 0;
  public TextView userNameView, userEmailView;
  public TextInputLayout userNameLayout, userEmailLayout;
  /**
   * Evaluates to false because DEFAULT_VALUE is 0.
   */
  public boolean changed = DEFAULT_VALUE != 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_email);
    setupToolbar(
        (Toolbar) findViewById(R.id.inflate_toolbar_tb),
        null,
        getString(R.string.add_email_viewer_detail),
        false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_transparent);

    userNameView = findViewById(R.id.text_user_name_add_email_layout);
    userNameLayout = findViewById(R.id.text_user_name_add_email_layout_til);
    ExtensionUtilsKt.refreshTextInputLayout(userNameLayout);
    // The name field accepts at most 40 characters, and each edit also passes through nameFilter.
    userNameView.setFilters(
        new InputFilter[] {nameFilter, new InputFilter.LengthFilter(40)});

    userEmailView = findViewById(R.id.text_user_email_add_email_layout);
    userEmailLayout = findViewById(R.id.text_user_email_add_email_til);
    ExtensionUtilsKt.refreshTextInputLayout(userEmailLayout);

    // Retrieve user details the viewer entered and display them on this screen.
    ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
    String userName = viewerSessionManager.getUserName();
    String userEmail = viewerSessionManager.getUserEmail();

    // get generic name and email
    String name = viewerSessionManager.getUserNameWithPresenter();
    String email = viewerSessionManager.getUserEmailWithPresenter();

    // An empty stored value falls back to the generic one, so a viewer who never typed a name
    // still sees the generic name.
    userNameView.setText(userName.length() > 0 ? userName : name);
    userEmailView.setText(userEmail.length() > 0 ? userEmail : email);
    userNameView.setFocusableInTouchMode(true);
    userNameView.requestFocus();

    TextView skipButton = findViewById(R.id.skip_feedback_btn);
    SpannableString spannable = new SpannableString(getString(R.string.action_skip));
    spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), DEFAULT_VALUE);
    skipButton.setText(spannable);
    skipButton.setOnClickListener(v -> closeScreen());
  }

  /**
   * Finishes the activity and then tells the session manager that the details screen has closed,
   * so skip and a valid save without pending changes end the same way.
   */
  public final void closeScreen() {
    finish();
    ViewerSessionManager.INSTANCE.onDetailsScreenClosed();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.feedback_menu, menu);
    menu.findItem(R.id.action_send).getIcon().setAlpha(255);
    return true;
  }

  @Override
  public final void onDestroy() {
    // Any progress left from a submit is dismissed before the activity is torn down.
    dismissProgress();
    super.onDestroy();
  }

  // Handle done button tap scenario
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.action_send) {

      ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
      // Without a network connection only a toast is shown, and nothing is validated or saved.
      if (!viewerSessionManager.isNetworkAvailable()) {
        ToastUtils.makeToast(this, R.string.no_connection, Toast.LENGTH_LONG).show();
      } else {

        boolean isValid = false;
        String userName = userNameView.getText().toString().trim();
        String userEmail = userEmailView.getText().toString().trim();

        // Worked cases: name "Ann" with an empty email and the name field enabled saves only the
        // name. Both fields empty shows the name-empty error. Both filled saves the name first,
        // and because && short-circuits, an invalid name leaves the email unchecked.
        if (userName.length() > 0
            && userEmail.length() == DEFAULT_VALUE
            && userNameView.isEnabled()) {
          // save display name when user has not entered email
          isValid = saveDisplayName();
        } else if (userName.length() == 0
            && userEmail.length() > 0
            && userEmailView.isEnabled()) {
          // save email when user has not entered a name
          isValid = saveEmail();
        } else if (userName.length() == DEFAULT_VALUE) {
          userNameLayout.setError(getString(R.string.join_by_user_name_empty));
          userNameView.requestFocus();
        } else if (userEmail.length() == DEFAULT_VALUE) {
          userEmailLayout.setError(getString(R.string.join_by_user_email_empty));
          userEmailView.requestFocus();
        } else {
          if (saveDisplayName() && saveEmail()) {
            isValid = true;
          }
        }

        if (isValid) {
          // The flag is read from the private preferences file. When it is false, a valid save
          // just closes the screen.
          if (AppGlobals.getAppContext()
              .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
              .getBoolean("prefAnonymousDetailsChanged", false)) {
            // Each task gets only the enabled fields, with null for a disabled one. If neither
            // field is enabled, nothing is sent and the screen stays open.
            if (userNameView.isEnabled() && userEmailView.isEnabled()) {
              AudienceFetchTask audienceFetchTask =
                  new AudienceFetchTask(userNameView.getText().toString().trim(), userEmailView.getText().toString().trim());
              audienceFetchTask.listener = submitCallback;
              audienceFetchTask.execute();
              showMessageOnUi(getString(R.string.add_email_progress));
            } else if (userNameView.isEnabled()) {
              AudienceFetchTask audienceFetchTask = new AudienceFetchTask(userNameView.getText().toString().trim(), null);
              audienceFetchTask.listener = submitCallback;
              audienceFetchTask.execute();
              showMessageOnUi(getString(R.string.add_email_progress));
            } else if (userEmailView.isEnabled()) {
              AudienceFetchTask audienceFetchTask = new AudienceFetchTask(null, userEmailView.getText().toString().trim());
              audienceFetchTask.listener = submitCallback;
              audienceFetchTask.execute();
              showMessageOnUi(getString(R.string.add_email_progress));
            }
          } else {
            closeScreen();
          }
        }
      }
    }
    // Always defers to the superclass result, even after handling the send item.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Validates the trimmed name, rejects a leading underscore, and saves only when the name differs
   * from the session's current generic name. It then marks the details as changed and logs an
   * event. An unchanged valid name still returns true.
   */
  public final boolean saveDisplayName() {
    String name = userNameView.getText().toString().trim();
    ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
    if (!viewerSessionManager.isValidName(name)) {
      userNameLayout.setError(getString(R.string.join_by_user_name_invalid));
      userNameView.requestFocus();
      return false;
    } else if (name.startsWith("_")) {
      userNameLayout.setError(getString(R.string.join_by_user_name_start_error));
      userNameLayout.requestFocus();
      return false;
    }
    if (!viewerSessionManager.getUserNameWithPresenter().equals(name)) {
      viewerSessionManager.saveUserName(name);
      viewerSessionManager.setAnonymousDetailsChanged(true);
      Analytics.getInstance().trackEvent("Viewer-DisplayNameGiven");
    }
    return true;
  }

  /**
   * Same flow as saveDisplayName for the email. A valid email equal to the current generic email
   * returns true without saving or marking a change.
   */
  public final boolean saveEmail() {
    String email = userEmailView.getText().toString().trim();
    ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
    if (!viewerSessionManager.isValidEmail(email)) {
      userEmailLayout.setError(getString(R.string.join_by_user_email_invalid));
      userEmailLayout.requestFocus();
      return false;
    }
    if (!viewerSessionManager.getUserEmailWithPresenter().equals(email)) {
      viewerSessionManager.saveUserEmail(email);
      viewerSessionManager.setAnonymousDetailsChanged(true);
      Analytics.getInstance().trackEvent("Viewer-EmailIDGiven");
    }
    return true;
  }

  // Rejects invalid name input and shows an error toast positioned at the email field.
  public InputFilter nameFilter =
      (source, start, end, dest, dstart, dend) -> {
        // The whole inserted text is checked, not just the start to end slice. Returning "" drops
        // the insertion, and returning null keeps it unchanged.
        String name = source.toString();

        if (name.length() > 0 && !ViewerSessionManager.INSTANCE.isValidName(name)) {
          Context context = AddEmailActivity.this;
          String errorMessage = context.getString(R.string.join_by_user_name_invalid);
          TextView anchorView = AddEmailActivity.this.userEmailView;
          View toastView = LayoutInflater.from(context).inflate(R.layout.custom_error_toast, null);
          ((TextView) toastView.findViewById(R.id.toast_message)).setText(errorMessage);
          // The shared current toast is cancelled and replaced, so repeated invalid input never
          // stacks error toasts.
          Toast previousToast = ToastUtils.currentToast;
          if (previousToast != null) {
            previousToast.cancel();
          }
          ToastUtils.currentToast = new Toast(context);
          int[] location = ToastUtils.getViewLocation(anchorView);
          // Centred, offset by the email field's on-screen location.
          ToastUtils.currentToast.setGravity(Gravity.CENTER, location[0], location[1]);
          ToastUtils.currentToast.setDuration(Toast.LENGTH_SHORT);
          ToastUtils.currentToast.setView(toastView);
          ToastUtils.currentToast.show();
          return "";
        }

        return null;
      };

  /**
   * Created as the activity is constructed and handed to every audience task as its listener, so
   * each task reports back to this screen.
   */
  public AudienceFetchTask.Callback submitCallback = new AnonymousUserDetailCallback(this);

  /** Hands the update's end back to this screen (AudienceFetchTask.onPostExecute). */
  public static final class AnonymousUserDetailCallback implements AudienceFetchTask.Callback {
    /**
     * The screen that created this callback, referenced for as long as the callback is kept.
     */
    public final AddEmailActivity activity;

    public AnonymousUserDetailCallback(AddEmailActivity activity) {
      this.activity = activity;
    }
  }

}
