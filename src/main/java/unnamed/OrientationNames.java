package unnamed;

import android.content.res.Configuration;

/** The name of a screen orientation (Configuration.ORIENTATION_*) as the crash reports give it. */
public final class OrientationNames {
    private OrientationNames() {
    }

    public static String getOrientationName(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "portrait";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "landscape";
            default:
                return "unknown";
        }
    }
}
