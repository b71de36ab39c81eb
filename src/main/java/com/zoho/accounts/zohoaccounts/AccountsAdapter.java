/*
 * Shows a list of AppUser entries in a RecyclerView, one inflated account_chooser_row per entry,
 * and reports remove taps back through the Listener. The adapter keeps the caller's list itself
 * and reads it on every count and bind, so whoever changes that list must send RecyclerView the
 * matching notify call. The marked id is fixed when the adapter is built, so the marked row stays
 * the same until a new adapter is made.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

import java.util.ArrayList;

/**
 * The manage screen's list of stored accounts: name, email and a remove button each; the account
 * that was current when the screen opened is marked.
 */
public final class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {

    /** Told when an account's remove button is tapped. */
    public interface Listener {
        void onRemove(AppUser user);
    }

    /**
     * Kept as the caller's own reference: getItemCount and onBindViewHolder read it each time they
     * run.
     */
    public final ArrayList<AppUser> accounts;
    /**
     * Compared with each user's zuid in onBindViewHolder; a null here marks no row, because
     * equals(null) is false.
     */
    public final String selectedZuid;
    public final Listener listener;
    public final Context context;

    public AccountsAdapter(ArrayList<AppUser> accounts, String selectedZuid, Listener listener, Context context) {
        this.accounts = accounts;
        this.selectedZuid = selectedZuid;
        this.listener = listener;
        this.context = context;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView emailView;
        public final ImageView removeButton;
        public final View currentSignInView;

        /**
         * The four views are looked up once per holder, so binding a recycled row does not search
         * the tree again.
         */
        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            emailView = view.findViewById(R.id.tvEmail);
            removeButton = view.findViewById(R.id.iv_close);
            currentSignInView = view.findViewById(R.id.current_sign_in_view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_chooser_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppUser user = accounts.get(position);
        holder.nameView.setText(user.displayName);
        holder.emailView.setText(user.email);
        // INVISIBLE rather than GONE keeps the marker's space, so marked and unmarked rows line
        // up. The else branch also clears a marker left on a recycled holder.
        holder.currentSignInView.setVisibility(user.zuid.equals(selectedZuid) ? View.VISIBLE : View.INVISIBLE);
        // Set on each bind, so a recycled holder always shows the button.
        holder.removeButton.setVisibility(View.VISIBLE);
        // The lambda captures the user bound here, not the position, so a tap reports the account
        // this row showed when it was bound.
        holder.removeButton.setOnClickListener(view -> listener.onRemove(user));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
