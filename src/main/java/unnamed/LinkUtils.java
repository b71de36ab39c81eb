package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class LinkUtils {
  /**
   * Puts each pair into the object in order, so a repeated key keeps its last value. Any
   * throwable, including the checked JSONException, is rethrown unchanged through rethrow.
   */
  public static final JSONObject toJsonObject(Pair<String, ? extends Object>... pairs) {
    try {
      Intrinsics.checkNotNullParameter(pairs, "pairs");
      JSONObject jsonObject = new JSONObject();
      for (Pair<String, ? extends Object> pair : pairs) {
        jsonObject.put(pair.getFirst(), pair.getSecond());
      }
      return jsonObject;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public static final void openStoreListing(Context context, String appId) {
    Intrinsics.checkNotNullParameter(appId, "appId");
    boolean success = false;
    try {
      try {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId));
        Iterator<ResolveInfo> iterator = context.getPackageManager().queryIntentActivities(intent, 0).iterator();
        while (true) {
          if (!iterator.hasNext()) {
            break;
          }
          ResolveInfo next = iterator.next();
          // Only the package com.android.vending is accepted. The first match is started and the
          // loop ends.
          if (Intrinsics.areEqual(next.activityInfo.applicationInfo.packageName, "com.android.vending")) {
            ActivityInfo activityInfo = next.activityInfo;
            ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity Context. The other two
            // flags reset the task if needed and clear activities above the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(componentName);
            context.startActivity(intent);
            success = true;
            break;
          }
        }
      } catch (Exception e) {
        // An exception while resolving or starting is handled here and leaves success false. The
        // web fallback below therefore still runs.
        ExtensionUtilsKt.handleException(e);
      }
    } catch (Throwable th) {
      // Reached only for a throwable that is not an Exception, such as an Error. The web listing
      // is opened before that throwable propagates.
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
      throw th;
    }
    // Falls back to the web listing when the Play Store app could not be opened.
    if (!success) {
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
    }
  }

  public static final void openUrl(Context context, String url) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(url, "url");
    Uri uri = Uri.parse(url);
    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // Only activities that accept default view intents are listed.
    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    List<Intent> intents = null;
    // An empty result is treated like no result and leaves intents null.
    List<ResolveInfo> resolveInfos = list.isEmpty() ? null : list;
    if (resolveInfos != null) {
      Collection<String> packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolveInfos, 10));
      for (ResolveInfo resolveInfo : resolveInfos) {
        packageNames.add(resolveInfo.activityInfo.packageName);
      }
      // Leaves this app out of the chooser.
      Collection<String> otherPackages = new ArrayList<>();
      for (String packageName : packageNames) {
        if (!Intrinsics.areEqual(packageName, context.getPackageName())) {
          otherPackages.add(packageName);
        }
      }
      // Builds one view intent per remaining package, each limited to its package with setPackage.
      Collection<Intent> packageIntents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherPackages, 10));
      for (String packageName : otherPackages) {
        Intent newIntent = new Intent("android.intent.action.VIEW", uri);
        newIntent.setPackage(packageName);
        packageIntents.add(newIntent);
      }
      intents = CollectionsKt.toMutableList(packageIntents);
    }
    boolean noTargets = intents == null || intents.isEmpty();
    if (!noTargets) {
      // The first package intent becomes the chooser's main target, and the rest go in
      // EXTRA_INITIAL_INTENTS. For example, with three other apps, one is the target and two are
      // initial intents.
      Intent chooserIntent = Intent.createChooser(intents.remove(0), null);
      chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) intents.toArray(new Intent[0]));
      // NEW_TASK lets the chooser start from a non-activity Context.
      chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(chooserIntent);
      return;
    }
    // Reached when no app other than this one can view the URL. Nothing is opened, and only a log
    // line is written.
    DebugFlags.log("OpenChromeCustomTab", "Url: " + url + " is not valid");
  }

  /**
   * Throws the given throwable as an unchecked type through a generic cast. The RuntimeException
   * return type lets callers write "throw rethrow(th)", but the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
