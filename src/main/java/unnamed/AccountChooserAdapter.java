/*
 * Shows one RecyclerView row per AppUser in `accounts`, inflating `account_chooser_row` and
 * filling it with email, display name, an SSO marker and an asynchronously fetched profile photo.
 * Each bind reads the signed-in user from TokenStore to tint that user's row, and reads
 * `showRemove` to choose between a remove button and the sign-in indicator. Row and remove clicks
 * are forwarded to the OnAccountClickListener through listener objects that carry the row's
 * AppUser. Because both values are read at bind time, a change shows only on rows bound
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.AppUser;
import com.zoho.accounts.zohoaccounts.TokenStore;
import com.zoho.showtime.viewer.R;

import java.util.ArrayList;

public final class AccountChooserAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list as-is, and getItemCount and onBindViewHolder read
     * it directly. Changes the caller makes to it must be followed by RecyclerView notify calls.
     */
    public ArrayList<AppUser> accounts;
    public Context context;
    public OnAccountClickListener listener;
    /**
     * Defaults to false, so rows show the sign-in indicator and hide the close button until this
     * is set and the rows are rebound.
     */
    public boolean showRemove;

    /**
     * Looks up the row's child views once per inflated row, so each rebind reuses them instead of
     * searching the view tree again.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View profileCircleLine;
        public TextView emailView;
        public ImageView closeButton;
        public ImageView userImage;
        public RelativeLayout currentSignInView;
        public RelativeLayout containerView;
        public ImageView ssoIcon;
        public final AccountChooserAdapter adapter = AccountChooserAdapter.this;

        public AccountViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.profileCircleLine = view.findViewById(R.id.profile_circle_line);
            this.emailView = (TextView) view.findViewById(R.id.tvEmail);
            this.closeButton = (ImageView) view.findViewById(R.id.iv_close);
            this.userImage = (ImageView) view.findViewById(R.id.ivUserImage);
            this.currentSignInView = (RelativeLayout) view.findViewById(R.id.current_sign_in_view);
            this.containerView = (RelativeLayout) view.findViewById(R.id.rlContainer);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_user_image_layout);
            this.ssoIcon = (ImageView) view.findViewById(R.id.iv_sso_icon);
        }

    }

    /**
     * Receives the AppUser of the row whose close button or container was tapped.
     */
    public interface OnAccountClickListener {
        void onAccountRemoved(AppUser appUser);

        void onAccountSelected(AppUser appUser);
    }

    public AccountChooserAdapter(Context context, ArrayList arrayList, OnAccountClickListener onAccountClickListener) {
        this.accounts = arrayList;
        this.listener = onAccountClickListener;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder creating an AccountViewHolder for every view type.
        AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        AppUser appUser = this.accounts.get(i);
        accountViewHolder.emailView.setText(appUser.email);
        accountViewHolder.nameView.setText(appUser.displayName);
        // isSignedIn is checked first, so getCurrentUser is consulted only when a user is signed
        // in. A row matches when its zuid equals the current user's zuid.
        if (TokenStore.getInstance(this.context).isSignedIn() && TokenStore.getInstance(this.context).getCurrentUser().zuid.equals(appUser.zuid)) {
            accountViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.selected_color));
        } else {
            accountViewHolder.currentSignInView.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.bottom_sheet_scroll_icon));
        }
        // Both branches set visibility explicitly because holders are recycled, and state left
        // from a previous row would otherwise stay visible.
        if (appUser.isSsoAccount) {
            accountViewHolder.ssoIcon.setVisibility(View.VISIBLE);
            accountViewHolder.profileCircleLine.setVisibility(View.VISIBLE);
        } else {
            accountViewHolder.ssoIcon.setVisibility(View.GONE);
            accountViewHolder.profileCircleLine.setVisibility(View.GONE);
        }
        // In remove mode the sign-in indicator is hidden and the close button is shown. Otherwise
        // the opposite applies, so exactly one of the two is visible.
        if (this.showRemove) {
            accountViewHolder.currentSignInView.setVisibility(View.GONE);
            accountViewHolder.closeButton.setVisibility(View.VISIBLE);
            accountViewHolder.closeButton.setOnClickListener(new RemoveAccountClickListener(this, appUser));
        } else {
            accountViewHolder.currentSignInView.setVisibility(View.VISIBLE);
            accountViewHolder.closeButton.setVisibility(View.GONE);
        }
        // A new listener is created on every bind and captures this row's AppUser, so a recycled
        // holder always reports the account it currently shows.
        accountViewHolder.containerView.setOnClickListener(new AccountRowClickListener(this, appUser));
        // The photo arrives through AvatarCallback, which holds this holder, so the image is
        // applied to the holder after the fetch finishes.
        appUser.fetchProfilePhoto(this.context, new AvatarCallback(accountViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches row views to itself.
        return new AccountViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_chooser_row, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.accounts.size();
    }
}
