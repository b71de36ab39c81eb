/*
 * Receives the outcome of loading the photo to crop. A loaded bitmap is handed to the crop view. A
 * failed load ends the crop screen with DEFAULT_RESULT and the screen's own launching intent.
 */
package com.zoho.accounts.zohoaccounts;

import android.graphics.Bitmap;

import unnamed.BitmapLoader;
import unnamed.PhotoError;

public final class CropResultCallback implements BitmapLoader.Listener {

    public final PhotoCropView cropView;
    public final ProfileCropActivity activity;

    public CropResultCallback(PhotoCropView cropView, ProfileCropActivity activity) {
        this.cropView = cropView;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        cropView.setBitmap(bitmap);
    }

    @Override
    public final void onFailure(PhotoError error) {

        activity.setResult(ProfileCropActivity.DEFAULT_RESULT, activity.getIntent());
        activity.finish();
    }

}
