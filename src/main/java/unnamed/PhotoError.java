/*
 * Kinds of failure in getting a photo: fetching it, camera or storage permission, its URL, or no
 * photo chosen.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public enum PhotoError {
    PHOTO_FETCH_FAILED,
    PERMISSION_FAILED_FOR_CAMERA,
    PERMISSION_FAILED_FOR_STORAGE,
    PHOTO_URL_FAILED,
    PHOTO_UNSELECTED;

    PhotoError() {
        new Exception("No Exception");
    }

    public void logTrace(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "trace");
    }
}
