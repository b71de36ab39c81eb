/*
 * WebView that renders HTML text to match the app's theme. The constructor maps the resolved theme
 * index to an app theme and decides whether that theme is dark. The system-default theme follows
 * the device night mode. When the theme is dark, it enables algorithmic darkening, or forced dark
 * where only that is supported. The background is made transparent so the parent view shows
 * through.
 */
package com.zoho.showtime.viewer.activity.sessionDetail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import unnamed.ExtensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThemeAttrResolver;
import unnamed.ViewerSessionManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

public final class RichTextView extends WebView {
    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        getSettings().setLoadWithOverviewMode(true);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        boolean inPresentationHome = ExtensionUtilsKt.findActivity(context2) instanceof PresentationHomeActivity;
        int themeIndex = ViewerSessionManager.INSTANCE.getResolvedTheme(context2);
        // Index values 1 to 5 each pick a theme. Any other value, 0 included, stays on
        // THEME_DEFAULT.
        ThemeAttrResolver.AppTheme theme = ThemeAttrResolver.AppTheme.THEME_DEFAULT;
        if (themeIndex == 1) {
            theme = ThemeAttrResolver.AppTheme.THEME_LIGHT;
        } else if (themeIndex == 2) {
            theme = ThemeAttrResolver.AppTheme.THEME_DARK;
        } else if (themeIndex == 3) {
            theme = ThemeAttrResolver.AppTheme.THEME_LIGHT_POLL_DIALOG;
        } else if (themeIndex == 4) {
            theme = ThemeAttrResolver.AppTheme.THEME_DARK_POLL_DIALOG;
        } else if (themeIndex == 5) {
            theme = ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT;
        }
        // 1 when the resolved theme is dark; the system theme follows the night-mode flag
        int i;
        // The cases match ordinals, so this depends on the declaration order of the AppTheme
        // constants.
        switch (theme.ordinal()) {
            case 0:
            case 1:
            case 3:
                i = 0;
                break;
            case 2:
            case 4:
                i = 1;
                break;
            case 5:
                Configuration configuration = context2.getResources().getConfiguration();
                Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
                // Only the night bits are compared. UI_MODE_NIGHT_YES gives 1, while night-no or
                // undefined gives 0.
                i = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (i != 0) {
            // Algorithmic darkening is tried first and forced dark is the fallback. A WebView with
            // neither feature is left unchanged.
            if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                WebSettings settings = getSettings();
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true);
            } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettings settings = getSettings();
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON);
            }
        }
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void loadHtml(String content) {
        // Base URL and history URL are null, and the content is read as UTF-8 HTML.
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
