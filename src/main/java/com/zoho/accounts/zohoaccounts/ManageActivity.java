/*
 * Lists the stored accounts, lets the user add or remove one, and returns the outcome to its
 * caller as an activity result. onCreate sets the title and wires the add button to
 * AuthHelper.addAccount. It also wires the list to an AccountsAdapter whose removal listener calls
 * back into refreshAccounts. refreshAccounts syncs the TokenStore, reloads every user from
 * AccountDatabase into the list shared with the adapter, and finishes with ALL_REMOVED once none
 * remain. A successful add finishes with the current user and SWITCHED.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountDatabase;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AuthErrorCode;
import unnamed.AuthHelper;
import unnamed.AuthToken;
import unnamed.TokenCallback;

public class ManageActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * This same list object is handed to accountsAdapter. refreshAccounts refills it in place
     * instead of assigning a new one.
     */
    public ArrayList<AppUser> accounts;

    public AccountsAdapter accountsAdapter = null;
    public ProgressBar progressBar;

    @Override
    public final boolean onSupportNavigateUp() {
        // Up only closes the screen and sets no result. Unless a result was set earlier, the
        // caller gets RESULT_CANCELED.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);

        // The caller may pass a TITLE extra; without it, the account chooser title string is used.
        String title = getIntent().getStringExtra("TITLE");
        if (title == null) {
            title = getString(R.string.account_chooser_title);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.pbProgress);
        FloatingActionButton fabAddAccount = findViewById(R.id.fabAddAccount);

        // Add Account button listener
        fabAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ManageActivity activity = ManageActivity.this;
                // Lazily set up the shared auth helper before adding an account
                if (AuthHelper.instance == null) {
                    AuthHelper.instance = new AuthHelper(activity);
                }
                AuthHelper.accountDatabase = AccountDatabase.getInstance(activity);
                if (AuthHelper.cache == null) {
                    AuthHelper.cache = new HashMap<>();
                }
                AuthHelper authHelper = AuthHelper.instance;
                authHelper.addAccount(ManageActivity.this, new TokenCallback() {
                    @Override
                    public final void onTokenFetchComplete(AuthToken authToken) {
                        Intent intent = new Intent();
                        // The current user is read from TokenStore once the add completes and is
                        // returned with SWITCHED set to true, so the caller learns which user is
                        // now current.
                        AppUser signedInUser = TokenStore.getInstance(ManageActivity.this.getApplicationContext()).getCurrentUser();
                        intent.putExtra("USER", signedInUser);
                        intent.putExtra("SWITCHED", true);
                        ManageActivity.this.setResult(Activity.RESULT_OK, intent);
                        ManageActivity.this.finish();
                    }

                    @Override
                    public final void onTokenFetchFailed(AuthErrorCode authErrorCode) {
                        // A failed add only shows a toast with the error name and leaves this
                        // screen open.
                        Toast.makeText(ManageActivity.this, "Could not add new Account " + authErrorCode.name(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public final void onTokenFetchInitiated() {
                    }
                }, null);
            }
        });

        TokenStore tokenStore = TokenStore.getInstance(ManageActivity.this);
        AppUser account = TokenStore.getInstance(this).getCurrentUser();

        // Stays null when there is no current user, and then the adapter and listener get no
        // selected zuid.
        String selectedAccount = null;
        if (account != null) {
            selectedAccount = account.zuid;
        }

        RecyclerView recyclerView = findViewById(R.id.rvAccountsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        accounts = new ArrayList<>();

        // The listener holds this activity so that removing an account can call refreshAccounts.
        accountsAdapter = new AccountsAdapter(accounts, selectedAccount, new AccountActionListener(this, selectedAccount, tokenStore), getApplicationContext());

        recyclerView.setAdapter(accountsAdapter);

        refreshAccounts();
    }


    /**
     * Syncs the token store before reading the database. The progress bar is shown and hidden
     * within this one synchronous call.
     */
    public final void refreshAccounts() {
        TokenStore.getInstance(this).syncAccounts();

        progressBar.setVisibility(View.VISIBLE);
        accounts.clear();
        accounts.addAll(AccountDatabase.getInstance(this).getAllUsers());
        accountsAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);

        // Once no accounts are left, the screen closes with RESULT_OK and ALL_REMOVED set to true.
        // This also happens on the first load from onCreate when the database holds no users.
        if (accounts.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("ALL_REMOVED", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
