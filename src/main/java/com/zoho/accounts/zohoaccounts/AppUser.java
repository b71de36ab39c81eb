/*
 * Holds one account's identity fields and carries them between Android components through a
 * Parcel. fetchProfilePhoto gets an access token from IAMOAuth2SDKImpl. It does so on a background
 * AsyncTask when BuildChecker.isSupported() is true, and on the calling thread otherwise. A token
 * that TokenStore accepts goes to loadPhotoWithToken, which queues a Coil request for the profile
 * photo with an Authorization header and a circle crop. Any other token goes to
 * reportPhotoFailure. Equality and hashing rest on zuid alone.
 */
package com.zoho.accounts.zohoaccounts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.zoho.showtime.viewer.R;

import unnamed.AppConfig;
import unnamed.AuthErrorCode;
import unnamed.AuthToken;
import unnamed.BitmapLoader;
import unnamed.BuildChecker;
import androidx.core.content.ContextCompat;
import unnamed.BitmapTargetAdapter;
import unnamed.PhotoError;
import unnamed.RequestListenerAdapter;

import java.util.Collections;

import coil.Coil;
import coil.memory.MemoryCache;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

public class AppUser implements Parcelable {

    public String email;

    public String location;

    public String zuid;

    public String displayName;

    public String currScopes;

    public String accountsBaseURL;

    /**
     * Set only by the Parcel constructor in this class; the other constructor leaves it null, and
     * writeByteArray and createByteArray carry a null through unchanged.
     */
    public byte[] photoBytes;

    public boolean isSsoAccount;

    public boolean enhancedVersion;

    /**
     * photoBytes is not an argument here and stays null.
     */
    public AppUser(String zuid, String email, String displayName, boolean isSsoAccount, String location, String currScopes, String accountsBaseURL, boolean enhancedVersion) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.isSsoAccount = isSsoAccount;
        this.location = location;
        this.currScopes = currScopes;
        this.accountsBaseURL = accountsBaseURL;
        this.enhancedVersion = enhancedVersion;
    }

    /**
     * The result comes back only through listener. With a null listener nothing is requested and
     * nothing is reported.
     */
    public void fetchProfilePhoto(Context context, BitmapLoader.Listener listener) {
        if (BuildChecker.isSupported()) {
            @SuppressLint("StaticFieldLeak")
            AsyncTask<Void, Void, AuthToken> task = new AsyncTask<Void, Void, AuthToken>() {
                @WorkerThread
                @Override
                protected AuthToken doInBackground(Void... voids) {
                    // Runs on the worker thread. The returned token is handed to onPostExecute on
                    // the main thread, and the anonymous task holds context and listener until
                    // then.
                    return IAMOAuth2SDKImpl.Companion.getInstance(context).fetchToken(AppUser.this);
                }

                @Override
                protected void onPostExecute(AuthToken token) {
                    super.onPostExecute(token);
                    // The null check must come first, because a null token goes to
                    // reportPhotoFailure, which accepts null.
                    if (token != null && TokenStore.getInstance(context).isValid(token)) {
                        loadPhotoWithToken(context, token.token, listener);
                    } else {
                        reportPhotoFailure(token, listener);
                    }
                }
            };
            task.execute();
        } else {
            // In this branch the token fetch and the validity check run on the caller's own thread
            // before the request is queued.
            AuthToken token = IAMOAuth2SDKImpl.Companion.getInstance(context).fetchToken(this);
            if (TokenStore.getInstance(context).isValid(token)) {
                loadPhotoWithToken(context, token.token, listener);
            } else {
                reportPhotoFailure(token, listener);
            }
        }
    }

    public void loadPhotoWithToken(Context context, String accessToken, BitmapLoader.Listener listener) {
        Uri dcBaseURL;
        String profileUrl;
        // The string array is indexed up to 2, so it needs at least three entries. Index 0 is the
        // default base, index 1 is used when accountsBaseURL contains "localdev", and index 2 is
        // used when AppConfig.settings.enabled is true and the store has a profile domain.
        // accountsBaseURL must be non-null.
        String[] urls = context.getResources().getStringArray(R.array.profile_url_list);
        Uri prodURL = Uri.parse(accountsBaseURL.contains("localdev")?urls[1]:urls[0]);
        // For example, a "localdev" base URL with settings disabled gives urls[1]. The same base
        // URL with settings enabled and a profile domain present gives urls[2] instead.
        dcBaseURL = AppConfig.settings.enabled && TokenStore.getInstance(context).hasProfileDomain()
                ?Uri.parse(urls[2]):prodURL;
        // Uri concatenation uses its string form, so the API path is appended to the chosen base.
        // The URL loaded is whatever TokenStore.getPhotoUrl returns for this user and that
        // default.
        profileUrl = TokenStore.getInstance(context).getPhotoUrl(this, dcBaseURL + "/api/v1/user/self/photo");
        ContextCompat.getDrawable(context, R.drawable.profile_avatar);
        ContextCompat.getDrawable(context, 2131230860);
        String headerValue = "Zoho-oauthtoken " + accessToken;
        CircleCropTransformation transformation = new CircleCropTransformation();
        if (listener != null) {
            // The zuid keys both the memory cache and the disk cache. Requests for the same
            // account therefore share one cached image even when profileUrl differs.
            String cacheName = this.zuid;
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(profileUrl);
            builder.memoryCachePolicy(CachePolicy.ENABLED);
            builder.diskCachePolicy(CachePolicy.ENABLED);
            builder.networkCachePolicy(CachePolicy.ENABLED);
            builder.memoryCacheKey(new MemoryCache.Key(cacheName, Collections.emptyMap()));
            builder.diskCacheKey(cacheName);
            // The same listener is wrapped twice: once for request events and once as the target
            // that receives the bitmap.
            builder.listener(new RequestListenerAdapter(listener));
            builder.target(new BitmapTargetAdapter(listener));
            builder.addHeader("Authorization", headerValue);
            builder.transformations(transformation);
            // enqueue returns at once, and the listener is called later by Coil.
            Coil.imageLoader(context).enqueue(builder.build());
        }
    }

    /**
     * Reports PHOTO_FETCH_FAILED whether the token is null or was rejected. A null listener means
     * nothing is reported.
     */
    public void reportPhotoFailure(AuthToken token, BitmapLoader.Listener listener) {
        PhotoError error = PhotoError.PHOTO_FETCH_FAILED;
        if (token != null) {
            new Exception(token.status.name());
        }
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // obj must be an AppUser or null, since the cast is unchecked, and this user's zuid must
        // be non-null. No other field takes part.
        AppUser user = (AppUser) obj;
        if (user != null) {
            return this.zuid.equals(user.zuid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: users with the same zuid get the same hash, and a null zuid hashes to 0.
        return zuid != null ? zuid.hashCode() : 0;
    }


    @NonNull
    @Override
    public String toString() {
        // photoBytes and enhancedVersion are left out of the text.
        return new StringBuilder()
                .append("email='").append(email).append('\'')
                .append("\n, location='").append(location).append('\'')
                .append("\n, zuid='").append(zuid).append('\'')
                .append("\n, displayName='").append(displayName).append('\'')
                .append("\n, currScopes='").append(currScopes).append('\'')
                .append("\n, accountsBaseURL=").append(accountsBaseURL)
                .append("\n, isSSOAccount=").append(isSsoAccount)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. Each boolean takes one byte,
        // 1 for true and 0 for false.
        dest.writeString(email);
        dest.writeString(location);
        dest.writeString(zuid);
        dest.writeString(displayName);
        dest.writeString(currScopes);
        dest.writeString(accountsBaseURL);
        dest.writeByteArray(photoBytes);
        dest.writeByte((byte) (isSsoAccount ? 1 : 0));
        dest.writeByte((byte) (enhancedVersion ? 1 : 0));
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Any nonzero byte becomes true.
     */
    public AppUser(Parcel in) {
        email = in.readString();
        location = in.readString();
        zuid = in.readString();
        displayName = in.readString();
        currScopes = in.readString();
        accountsBaseURL = in.readString();
        photoBytes = in.createByteArray();
        isSsoAccount = in.readByte() != 0;
        enhancedVersion = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild AppUser instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppUser> CREATOR = new Parcelable.Creator<AppUser>() {
        @Override
        public AppUser createFromParcel(Parcel in) {
            return new AppUser(in);
        }

        @Override
        public AppUser[] newArray(int size) {
            return new AppUser[size];
        }
    };

    public interface ProfileCallback {
        void onUserLoaded(AppUser user);

        void onUserError(AuthErrorCode errorCode);
    }
}
