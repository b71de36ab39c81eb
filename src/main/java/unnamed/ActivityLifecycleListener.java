package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Watches the app's screens for the in-app update check: each new screen that isn't excluded gets
 * checkForUpdates, and the screens hand it the results of the update flows they started.
 */
public abstract class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public abstract void checkForUpdates(AppCompatActivity activity);

    public abstract void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode);

    /** Screens that can't show the update prompt. */
    public boolean isExcluded(Activity activity) {
        return !(activity instanceof AppCompatActivity) || activity.isFinishing();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!isExcluded(activity)) {
            checkForUpdates((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
