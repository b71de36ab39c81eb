/*
 * Turns a stored theme number into an AppTheme and that into a style resource, and reads attribute
 * values from a context's current theme. getThemeResId chooses the style; for the system-default
 * choice it reads the night bits of the configuration, so one stored choice gives the dark or the
 * light style depending on the device setting. Every resolve method goes through resolveAttribute
 * and takes either the data field or the resource id, and the rest forward their arguments
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.zoho.showtime.viewer.R;

/** The app's colour themes, and what the current theme gives for an attribute. */
public final class ThemeAttrResolver {
    /** The stored theme choice; value is what the prefs keep. */
    public enum AppTheme {
        THEME_DEFAULT(0),
        THEME_LIGHT(1),
        THEME_DARK(2),
        THEME_LIGHT_POLL_DIALOG(3),
        THEME_DARK_POLL_DIALOG(4),
        THEME_SYSTEM_DEFAULT(5);

        public final int value;

        AppTheme(int value) {
            this.value = value;
        }

        /** Unknown values give THEME_DEFAULT. */
        public static AppTheme fromValue(int value) {
            // The six values are distinct, so at most one constant matches: fromValue(4) gives
            // THEME_DARK_POLL_DIALOG, and fromValue(9) falls through to the default.
            for (AppTheme theme : values()) {
                if (theme.value == value) {
                    return theme;
                }
            }
            return THEME_DEFAULT;
        }

        public static AppTheme of(int value) {
            return fromValue(value);
        }
    }

    private ThemeAttrResolver() {
    }

    public static int getThemeResId(Context context, AppTheme appTheme) {
        switch (appTheme) {
            case THEME_DARK:
                return R.style.ViewerTheme_Dark;
            case THEME_LIGHT_POLL_DIALOG:
                return R.style.ViewerTheme_Light_PollDialog;
            case THEME_DARK_POLL_DIALOG:
                return R.style.ViewerTheme_Dark_PollDialog;
            case THEME_SYSTEM_DEFAULT:
                // The mask drops the other uiMode bits, so only the night setting counts; a night
                // value of NO or UNDEFINED picks the light style.
                int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return night == Configuration.UI_MODE_NIGHT_YES ? R.style.ViewerTheme_Dark : R.style.ViewerTheme_Light;
            // THEME_DEFAULT and THEME_LIGHT both land here and share one style.
            default:
                return R.style.ViewerTheme_Light;
        }
    }

    /** The attribute's value in the context's theme: a colour, or the id that it refers to. */
    public static int resolveAttr(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        // With true, references are followed to the final value, so for a colour attribute data
        // holds the colour itself.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static int resolveResourceId(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    public static int resolveColor(int attr, Context context) {
        return resolveAttr(attr, context);
    }

    public static int resolveColorAttr(int attr, Context context) {
        return resolveAttr(attr, context);
    }

    public static int getAttrColor(int attr, Context context) {
        return resolveAttr(attr, context);
    }

    public static Drawable resolveDrawable(int attr, Context context) {
        // The attribute must resolve to a drawable resource, whose id ContextCompat then loads.
        return ContextCompat.getDrawable(context, resolveResourceId(attr, context));
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
