package unnamed;

import com.zoho.showtime.viewer.util.api.ApiUrls;

/**
 * The photo of a user that the contacts server shows to everyone (a presenter's avatar).
 */
public final class AvatarUrls {
    public static String buildAvatarUrl(String zuid) {
        return String.format(ApiUrls.INSTANCE.getProfilePicUrl(false), zuid);
    }
}
