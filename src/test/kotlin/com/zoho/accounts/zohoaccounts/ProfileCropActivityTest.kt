/*
 * Checks that the profile crop screen, given the path of a 200 by 100 PNG as imageUrl, returns its
 * starting square crop in the photo's own pixel coordinates once a tap lands inside the square and
 * send is pressed.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileCropActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theChosenSquareOfThePhotoIsReturnedInItsPixels() {
        val photo = File(context.cacheDir, "photo.png")
        // For a blank 200x100 image the largest square is 100 pixels, so when it is centred its
        // left edge is at (200 - 100) / 2 = 50.
        ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB), "png", photo)
        val intent = Intent(context, ProfileCropActivity::class.java).putExtra("imageUrl", photo.path)
        val activity = Robolectric.buildActivity(ProfileCropActivity::class.java, intent).setup().get()
        val crop = activity.findViewById<PhotoCropView>(R.id.crop_profile_ui)
        // Waits until the view holds the bitmap before it is measured and laid out.
        await { crop.bitmap }
        // A fixed 428-pixel square view. The asserted values are in photo pixels, so they do not
        // depend on this size.
        crop.measure(View.MeasureSpec.makeMeasureSpec(428, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(428, View.MeasureSpec.EXACTLY))
        crop.layout(0, 0, 428, 428)

        // A tap inside the square that the crop starts with: the photo's full height, centred.
        val x = crop.cropX + crop.cropWidth / 2
        val y = crop.cropY + crop.cropHeight / 2
        val now = SystemClock.uptimeMillis()
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        activity.findViewById<View>(R.id.send_image).performClick()

        @Suppress("UNCHECKED_CAST")
        val square = shadowOf(activity).resultIntent.getSerializableExtra(CommonUtil.extraImageCoordinates) as Map<String, Int>
        assertEquals(100, square["w"])
        assertEquals(100, square["h"])
        assertEquals(0, square["y"])
        // x is compared within 1 pixel, because scaling between view and photo coordinates can
        // round 50 either way.
        assertEquals(50.0, square["x"]!!.toDouble(), 1.0)
    }
}
