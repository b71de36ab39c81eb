/*
 * Shows the image named by the imageUrl extra in a PhotoCropView and returns the chosen crop area
 * to the caller. The image is loaded with Coil, with memory, disk and network caching enabled and
 * both cache keys set to the path. The result goes to a CropResultCallback, which either fills the
 * crop view or ends the screen. The send button returns the crop view's coordinate map under
 * CommonUtil.extraImageCoordinates with RESULT_OK. Cancel returns DEFAULT_RESULT with the
 * launching intent.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.zoho.showtime.viewer.R;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BitmapLoader;
import unnamed.BitmapTargetAdapter;
import unnamed.HashMapHolder;
import unnamed.RequestListenerAdapter;

import java.util.Collections;

import coil.Coil;
import coil.memory.MemoryCache;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

public final class ProfileCropActivity extends AppCompatActivity  {

    /**
     * Equals Activity.RESULT_CANCELED (0). It is returned both on cancel and when the image fails
     * to load.
     */
    public static final int DEFAULT_RESULT = 0;
    public BitmapLoader cropper = new BitmapLoader();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_crop);

        ImageView sendImage = findViewById(R.id.send_image);
        ImageView cancelImage = findViewById(R.id.cancel_image);
        PhotoCropView cropProfileUi = findViewById(R.id.crop_profile_ui);

        String imageFilePath = getIntent().getStringExtra("imageUrl");
        CropResultCallback callback = new CropResultCallback(cropProfileUi, this);

        // Load the image, keyed by its path, and hand the result to the callback
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this);
        requestBuilder.data(imageFilePath);
        HashMapHolder.Companion companion = HashMapHolder.companion;
        requestBuilder.memoryCachePolicy(CachePolicy.ENABLED);
        requestBuilder.diskCachePolicy(CachePolicy.ENABLED);
        requestBuilder.networkCachePolicy(CachePolicy.ENABLED);
        requestBuilder.memoryCacheKey(new MemoryCache.Key(imageFilePath, Collections.emptyMap()));
        requestBuilder.diskCacheKey(imageFilePath);
        // The same callback is wrapped both as the request listener and as the target.
        requestBuilder.listener(new RequestListenerAdapter(callback));
        requestBuilder.target(new BitmapTargetAdapter(callback));
        Coil.imageLoader(this).enqueue(requestBuilder.build());

        sendImage.setOnClickListener(view -> {
            HashMap<String, Integer> imageCoordinates = cropProfileUi.getImageCoordinates();
            Intent intent = new Intent();
            intent.putExtra(CommonUtil.extraImageCoordinates, imageCoordinates);
            setResult(RESULT_OK, intent);
            finish();
        });

        cancelImage.setOnClickListener(view -> {
            setResult(DEFAULT_RESULT, getIntent());
            finish();
        });

    }

}
