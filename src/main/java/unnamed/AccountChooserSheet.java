/*
 * Bottom-sheet account picker that lists the stored users and then does one of three things:
 * fetches a token for the tapped user, starts a new sign-in, or switches to a remove-account view.
 * onViewCreated wires everything. It prepares the shared TokenStore, refreshes the users, reloads
 * them from AccountDatabase into the list the adapter was built with, and attaches the click
 * handlers. Each outcome reaches the caller through the TokenCallback given to newInstance.
 * Selecting an account or starting sign-in clears cancelOnDismiss before dismissing, so only the
 * other ways of closing the sheet report user_cancelled from onDismiss.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.accounts.zohoaccounts.AppUser;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.TokenStore;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountChooserSheet extends BottomSheetDialogFragment {
   public static final AccountChooserSheet.Companion Companion = new AccountChooserSheet.Companion();
   public ProgressBar progressBar;
   public TokenCallback listener;
   /**
    * Created in onViewCreated and handed to the adapter; the reload below clears and refills this
    * same list object before notifyDataSetChanged.
    */
   public ArrayList<AppUser> accounts;
   public AccountChooserAdapter accountsAdapter;
   /**
    * Starts true, so any dismissal counts as a cancellation until a selection or sign-in clears
    * it.
    */
   public boolean cancelOnDismiss = true;
   public RelativeLayout accountListLayout;
   public RelativeLayout removeAccountLayout;
   /**
    * Set when the user asks to remove an account; the account list stays hidden while this is
    * pending.
    */
   public AppUser selectedAccount;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(STYLE_NORMAL, com.zoho.showtime.viewer.R.style.AppBottomSheetDialogTheme);
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Dismissing here also runs onDismiss, so leaving the screen with the flag still set reports
      // user_cancelled.
      this.dismiss();
   }

   @Override
   public final void onViewCreated(final View dialogView, Bundle savedInstanceState) {
      this.progressBar = (ProgressBar)dialogView.findViewById(com.zoho.showtime.viewer.R.id.pbProgress);
      // TokenStore.instance is created lazily from the SDK; the same null check recurs before each
      // use in this class.
      if (TokenStore.instance == null) {
         TokenStore.instance = IAMOAuth2SDKImpl.Companion.getInstance(this.requireContext());
      }
      TokenStore currentStore = TokenStore.instance;
      // prepare runs before users are refreshed or any account can be selected.
      currentStore.prepare();
      if (TokenStore.instance == null) {
         TokenStore.instance = IAMOAuth2SDKImpl.Companion.getInstance(this.requireContext());
      }
      final TokenStore tokenStore = TokenStore.instance;
      this.accountListLayout = (RelativeLayout)dialogView.findViewById(com.zoho.showtime.viewer.R.id.account_list_layout);
      this.removeAccountLayout = (RelativeLayout)dialogView.findViewById(com.zoho.showtime.viewer.R.id.remove_account_layout);
      this.accounts = new ArrayList<>();
      Context context = this.getContext();
      ArrayList<AppUser> accountList = this.accounts;
      AccountChooserAdapter.OnAccountClickListener clickListener = new AccountChooserAdapter.OnAccountClickListener() {
         @Override
         public final void onAccountRemoved(AppUser userData) {
            View layout = AccountChooserSheet.this.accountListLayout;
            layout.setVisibility(View.GONE);
            layout = AccountChooserSheet.this.removeAccountLayout;
            layout.setVisibility(View.VISIBLE);
            AccountChooserSheet.this.selectedAccount = userData;
         }

         @Override
         public final void onAccountSelected(final AppUser userData) {
            TokenCallback callback = AccountChooserSheet.this.listener;
            // The listener is used here without a null check, so this path needs the one passed to
            // newInstance.
            callback.onTokenFetchInitiated();
            tokenStore.setCurrentUser(userData);
            // Cleared before fetchToken and dismiss so that a later onDismiss does not also report
            // user_cancelled for a chosen account.
            AccountChooserSheet.this.cancelOnDismiss = false;
            TokenStore store = tokenStore;
            callback = AccountChooserSheet.this.listener;
            store.fetchToken(userData, callback);
            AccountChooserSheet.this.dismiss();
         }
      };
      this.accountsAdapter = new AccountChooserAdapter(context, accountList, clickListener);
      View listView = dialogView.findViewById(com.zoho.showtime.viewer.R.id.rvAccountsList);
      RecyclerView accountsList = (RecyclerView)listView;
      this.getContext();
      accountsList.setLayoutManager(new LinearLayoutManager(this.getContext()));
      accountsList.setAdapter(this.accountsAdapter);
      ProgressBar progress = this.progressBar;
      // The spinner is shown while users are refreshed and reloaded, and hidden once the adapter
      // has been notified.
      progress.setVisibility(View.VISIBLE);
      if (TokenStore.instance == null) {
         TokenStore.instance = IAMOAuth2SDKImpl.Companion.getInstance(this.requireContext());
      }
      TokenStore refreshStore = TokenStore.instance;
      refreshStore.refreshUsers();
      ArrayList<AppUser> accountItems = this.accounts;
      // The list is filled from AccountDatabase rather than from a value returned by the
      // TokenStore refresh.
      accountItems.clear();
      AccountDatabase userStore = AccountDatabase.getInstance(this.requireContext());
      accountItems = this.accounts;
      accountItems.addAll(userStore.getAllUsers());
      accountItems = this.accounts;
      // With no stored accounts the sheet goes straight to sign-in, which dismisses it; the
      // remaining setup still runs on the view.
      if (accountItems.isEmpty()) {
         this.signInWithNewAccount();
      }

      AccountChooserAdapter adapter = this.accountsAdapter;
      adapter.notifyDataSetChanged();
      progress = this.progressBar;
      progress.setVisibility(View.GONE);
      LinearLayout signInOtherAccount = (LinearLayout)dialogView.findViewById(com.zoho.showtime.viewer.R.id.ll_sign_in_other_account);
      RelativeLayout backIcon = (RelativeLayout)dialogView.findViewById(com.zoho.showtime.viewer.R.id.rl_back_icon);
      TextView manageAccounts = (TextView)dialogView.findViewById(com.zoho.showtime.viewer.R.id.tv_manage);
      TextView removeAccount = (TextView)dialogView.findViewById(com.zoho.showtime.viewer.R.id.remove_account);
      TextView cancelAction = (TextView)dialogView.findViewById(com.zoho.showtime.viewer.R.id.cancel_action);
      // The manage entry is hidden when the token store reports management as disabled.
      if (!tokenStore.isManageEnabled()) {
         manageAccounts.setVisibility(View.GONE);
      }

      removeAccount.setOnClickListener(new RemoveAccountClickListener(tokenStore, this, 0));
      cancelAction.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            AccountChooserSheet.this.dismiss();
         }
      });
      signInOtherAccount.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            AccountChooserSheet.this.signInWithNewAccount();
         }
      });
      backIcon.setOnClickListener(new BackClickListener(backIcon, manageAccounts, this, 0));
      manageAccounts.setOnClickListener(new ManageAccountsClickListener(this, tokenStore, 0));
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // The flag is still set here when the sheet was closed by cancel, back, pause or any path
      // other than selection and sign-in; a null listener is skipped.
      if (this.cancelOnDismiss) {
         TokenCallback callback = this.listener;
         if (callback != null) {
            AuthErrorCode userCancelled = AuthErrorCode.user_cancelled;
            callback.onTokenFetchFailed(userCancelled);
         }
      }

   }

   /** Closes the sheet (its cancel action). */
   public final void close() {
      this.dismiss();
   }

   public final void signInWithNewAccount() {
      // Cleared first so the dismiss below does not also report user_cancelled.
      this.cancelOnDismiss = false;
      if (TokenStore.instance == null) {
         TokenStore.instance = IAMOAuth2SDKImpl.Companion.getInstance(this.requireContext());
      }
      TokenStore tokenStore = TokenStore.instance;
      // Sign-in parameters are read from the stored login_params preference and converted to a
      // map.
      HashMap<String, String> params = PreferenceHelper.toMap(PreferenceHelper.getValue(this.getContext(), "login_params"));
      tokenStore.signIn(this.requireContext(), this.listener, params);

      // Exceptions from dismiss are discarded. The sign-in above has already been started.
      try {
         this.dismiss();
      } catch (Exception ignored) {
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(com.zoho.showtime.viewer.R.layout.account_chooser_bottom_sheet_dialog, container, false);
   }

   public static final class Companion {
      public final AccountChooserSheet newInstance(TokenCallback listener, HashMap params) {
         Bundle args = new Bundle();
         // The params map goes into the arguments bundle, while the listener is kept only in a
         // field.
         args.putSerializable("params", params);
         AccountChooserSheet accountChooserSheet = new AccountChooserSheet();
         accountChooserSheet.listener = listener;
         accountChooserSheet.setArguments(args);
         return accountChooserSheet;
      }

      public Companion() {
      }
   }
}
