/*
 * Shows a loaded bitmap in an account row's user image, or the profile_avatar drawable when
 * loading fails.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.graphics.Bitmap;

import com.zoho.showtime.viewer.R;

import unnamed.AccountChooserAdapter.AccountViewHolder;

public final class AvatarCallback implements BitmapLoader.Listener {
    public final AccountViewHolder holder;

    @Override
    public final void onFailure(PhotoError photoError) {
        AccountViewHolder accountViewHolder = this.holder;
        // The placeholder is resolved through the adapter's context with ContextCompat, which
        // applies that context's theme to the drawable.
        accountViewHolder.userImage.setImageDrawable(ContextCompat.getDrawable(accountViewHolder.adapter.context, R.drawable.profile_avatar));
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        this.holder.userImage.setImageBitmap(bitmap);
    }

    public AvatarCallback(AccountViewHolder accountViewHolder) {
        this.holder = accountViewHolder;
    }
}
