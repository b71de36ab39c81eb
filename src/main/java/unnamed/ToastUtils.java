package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * The toasts that the screens show. Each field keeps the toast last shown through it, so that a new
 * one can replace it; cancelToasts() takes them all off the screen.
 */
public final class ToastUtils {
    public static Toast currentToast;
    public static Toast toast;
    public static Toast lastToast;

    private ToastUtils() {
    }

    /** A toast that replaces the one shown before it (show() it). */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, text, duration);
        lastToast = currentToast;
        return currentToast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public static Toast makeText(Context context, int resId) {
        return makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    /** Shows the text at once, for a short time. */
    public static void show(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Clears what is left of an earlier screen's toasts before a new state shows. */
    public static void init() {
        cancelToasts();
    }

    public static void cancelToasts() {
        for (Toast shown : new Toast[]{currentToast, toast, lastToast}) {
            if (shown != null) {
                shown.cancel();
            }
        }
        currentToast = null;
        toast = null;
        lastToast = null;
    }

    /**
     * The offset from the screen's centre to the view's centre, for a centred toast that should
     * show over the view.
     */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        View root = view.getRootView();
        location[0] += view.getWidth() / 2 - root.getWidth() / 2;
        location[1] += view.getHeight() / 2 - root.getHeight() / 2;
        return location;
    }

    public static int[] getViewOffset(View view) {
        return getViewLocation(view);
    }
}
