// Stand-in for the analytics library's feedback module entry (the maker's AppticsFeedback, which
// can't be had): starts the feedback screens that the app holds (AppticsFeedbackActivity, and
// AppticsImageAnnotationActivity for a screenshot), takes the screenshot, and hands the feedback
// screen the manager that stores and sends the reports.
package com.zoho.apptics.feedback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppDependencies;
import unnamed.AppticsModule;
import unnamed.FeedbackManager;

public final class AppticsFeedback extends AppticsModule {
    public static final AppticsFeedback o = new AppticsFeedback();

    /** Whether a report may be sent without an account (the list then offers "anonymous" first). */
    public static boolean isAccountPickerEnabled;

    /** The signed-in user's email, offered as the sending account. */
    public static String s;

    /** Stores and sends the reports of the feedback screen. */
    public static FeedbackManager feedbackManager;

    /** Told when a report is sent; kept for the app. */
    public static Object listener;

    private AppticsFeedback() {
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.FEEDBACK;
    }

    /** The application context. */
    public Context b() {
        return getContext();
    }

    /** Starts the module; false when it had already started. */
    public static boolean g(Application application) {
        boolean started = start(application, o);
        feedbackManager = AppDependencies.INSTANCE.getFeedbackManager();
        return started;
    }

    public static void a(Object feedbackListener) {
        listener = feedbackListener;
    }

    /** Allows or forbids anonymous reports. */
    public static void j(boolean anonymousAllowed) {
        isAccountPickerEnabled = anonymousAllowed;
    }

    /** Opens the feedback screen over activity; type "0" is feedback, "1" a bug report. */
    public static void i(Activity activity, String type) {
        Intent intent = new Intent().setClassName(activity, "com.zoho.apptics.feedback.ui.AppticsFeedbackActivity");
        activity.startActivity(describe(intent, activity, type));
    }

    /** A screenshot of activity's window in the cache directory, or null when it cannot be taken. */
    public static File k(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Opens the annotation screen on the screenshot at uri, to be sent as a bug report. */
    public static void h(Activity activity, Uri uri) {
        Intent intent = new Intent().setClassName(activity, "com.zoho.apptics.feedback.ui.AppticsImageAnnotationActivity");
        intent.setData(uri);
        intent.putExtra("attachmentPosition", -1);
        intent.putExtra("fileName", new File(uri.getPath()).getName());
        activity.startActivity(describe(intent, activity, "1"));
    }

    private static Intent describe(Intent intent, Activity activity, String type) {
        intent.putExtra("type", type);
        intent.putExtra("source", "1");
        intent.putExtra("orientation", String.valueOf(activity.getResources().getConfiguration().orientation));
        intent.putExtra("previousScreenName", activity.getClass().getSimpleName());
        return intent;
    }
}
