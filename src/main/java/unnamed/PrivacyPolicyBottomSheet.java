/*
 * Bottom sheet that shows the privacy policy page in a WebView with accept and reject buttons and
 * an acknowledgment checkbox. onCreateDialog stores the BottomSheetDialog, onCreateView inflates
 * the layout, and onViewCreated wires up the WebView and buttons. onStart expands the sheet and
 * onStop dismisses it. The inner WebView client switches visibility between the progress bar and
 * the page while loading, using the loader field set in onViewCreated.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.showtime.viewer.R;

import java.util.Map;

public final class PrivacyPolicyBottomSheet extends BottomSheetDialogFragment {
  public static final Companion INSTANCE = new Companion();

  /**
   * Must be assigned before onViewCreated runs, since the policy URL is read from its resources.
   */
  public Context context;
  public Map<String, String> queryParams;

  public String bodyText;
  public String titleText;
  public String linkText;
  public TokenCallback loginCallback;
  public ProgressBar loader;
  /**
   * Assigned in onCreateDialog; requireBottomSheetDialog throws until then.
   */
  public BottomSheetDialog dialog;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The style stays normal; only the theme changes.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Dismissing on stop means the sheet does not survive the fragment being stopped, for example
    // when the app goes to the background.
    this.requireBottomSheetDialog().dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Opens fully expanded rather than in the default collapsed state.
    this.requireBottomSheetDialog().getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    View progressBarView = view.findViewById(R.id.progressBar);
    Intrinsics.checkNotNullExpressionValue(progressBarView, "view.findViewById(R.id.progressBar)");
    this.loader = (ProgressBar) progressBarView;
    Button accept = view.findViewById(R.id.accept);
    Button reject = view.findViewById(R.id.reject);
    CheckBox checkBox = view.findViewById(R.id.acknowledgment_note);
    WebView webView = view.findViewById(R.id.web_view);
    String url = null;
    Context context = this.context;
    // Uses the _cn policy URL only when isChina is set and the accounts-library check also holds.
    if ((AppConfig.INSTANCE.isChina) && com.zoho.accounts.zohoaccounts.g.f(context).p()) {
      url = Uri.parse(context.getResources().getString(R.string.privacy_policy_url_cn)).toString();
    } else {
      url = Uri.parse(context.getResources().getString(R.string.privacy_policy_url)).toString();
    }
    // The client is attached before loadUrl so that onPageStarted already fires for the first
    // page.
    webView.setWebViewClient(new PolicyWebViewClient());
    webView.loadUrl(url);
    // The checkbox listener receives the accept button and the root view.
    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(accept, view, 0));
    accept.setOnClickListener(new ClickDispatcher3(this, 3));
    reject.setOnClickListener(new ClickDispatcher2(this, 2));
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    // The cast depends on BottomSheetDialogFragment having created a BottomSheetDialog.
    this.dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
    return this.requireBottomSheetDialog();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, viewGroup, false);
  }

  public static final class Companion {
  }

  /**
   * Returns the stored dialog, or throws an uninitialized-property exception if onCreateDialog has
   * not run yet.
   */
  public BottomSheetDialog requireBottomSheetDialog() {
    BottomSheetDialog bottomSheet = this.dialog;
    if (bottomSheet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }
    return bottomSheet;
  }

  public final class PolicyWebViewClient extends WebViewClient {
    public PolicyWebViewClient() {
      Intrinsics.checkNotNullParameter(PrivacyPolicyBottomSheet.this, "this$0");
    }

    /**
     * Hides the loader and shows the page; if onViewCreated has not set the loader, it throws
     * instead.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
      ProgressBar progressBar = PrivacyPolicyBottomSheet.this.loader;
      if (progressBar != null) {
        progressBar.setVisibility(View.INVISIBLE);
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }
        super.onPageFinished(view, url);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
      }
    }

    /**
     * Hides the page and shows the loader at every page start, so later navigations inside the
     * WebView show the spinner too.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
      if (view != null) {
        view.setVisibility(View.INVISIBLE);
      }
      ProgressBar progressBar = PrivacyPolicyBottomSheet.this.loader;
      if (progressBar != null) {
        progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, bitmap);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
      }
    }
  }
}
