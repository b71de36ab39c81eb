/*
 * Draws one row for the signed-in user: an optional round photo, then their name above their
 * email, then a sign-out button. The button starts the activity's suspend signOutAndRejoin in the
 * activity's lifecycle scope.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.model.userinfo.UserInfo
import kotlinx.coroutines.launch

/**
 * The portal user that the session details screen is open for: photo, name and email, and a sign
 * out that closes the screen for the session to be joined again.
 */
@Composable
fun UserInfoBar(userInfo: UserInfo, imageUrl: String?, activity: SessionDetailsActivity) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no image URL the photo is left out entirely, and the text column moves to the row's
        // start.
        if (imageUrl != null) {
            // Glide loads the URL into a plain ImageView hosted in Compose, cropped to a circle,
            // in a 40dp square.
            AndroidView({ ImageView(it) }, Modifier.size(40.dp)) { Glide.with(it).load(imageUrl).circleCrop().into(it) }
        }
        // weight(1f) gives the text column all width the photo and button leave, so the button
        // sits at the row's end.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(userInfo.displayName)
            Text(userInfo.userEmail)
        }
        // Launching in the lifecycle scope cancels the sign-out if the activity is destroyed
        // before it finishes.
        TextButton(onClick = { activity.lifecycleScope.launch { activity.signOutAndRejoin(true) } }) {
            Text(stringResource(R.string.settings_sign_out))
        }
    }
}
