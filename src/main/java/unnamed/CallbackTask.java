/*
 * Handles one observed value in one of two ways, chosen by type. Type 2 reads the value as an
 * update-check JSON response and then shows an update alert, starts an in-app update flow, shows
 * an unsupported-version dialog, or simply calls invokeListener. Any other type builds the
 * material list for a fragment's RecyclerView. The two untyped fields carry the objects each
 * branch casts back to. Update decisions read and write preferences on the update singleton: the
 * cached response, the checked app version, the ignored flag, the last shown date and the
 * remind-later count.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.ResultKt;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.TalkResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type set at construction fixes the behavior, and each branch casts first and second, so a
 * mismatched pair fails with ClassCastException when a value arrives.
 */
public final class CallbackTask implements Observer<Object> {

    /**
     * The MaterialListFragment used by the non-2 branch; the type 2 branch never reads it.
     */
    public final Object first;
    /**
     * The AppCompatActivity for type 2, or the FragmentMaterialListBinding for every other type.
     */
    public final Object second;
    public final int type;

    @Override
    public final void onChanged(Object arg) {
        int type = this.type;
        switch (type) {
            case 2:
                // The activity hosts every dialog, fragment and update flow started below.
                AppCompatActivity activity = (AppCompatActivity) this.second;
                JSONObject res = (JSONObject) arg;
                AppticsInAppUpdates appUpdates = AppticsInAppUpdates.instance;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                JSONObject json = res;

                AppticsInAppUpdates inAppUpdates = AppticsInAppUpdates.instance;
                // Set to 1 when the decision runs on the cached response instead of a fresh one.
                int isUsingPreviousResponse = 0;

                // A fresh response replaces the cache, so a later null value can replay it through
                // the else branch.
                if (json != null) {
                    inAppUpdates.getPreferences().edit().putString("lastNetworkResponse", json.toString()).apply();
                } else {
                    String string = AppticsInAppUpdates.instance.getPreferences().getString("lastNetworkResponse", null);
                    if (string != null) {
                        try {
                            json = new JSONObject(string);
                        } catch (JSONException e) {
                            // Malformed cached text escapes as the unchecked JSONException instead
                            // of reaching invokeListener.
                            throw sneakyThrow(e);
                        }
                        isUsingPreviousResponse = 1;
                    } else {
                        json = null;
                    }
                }

                // No fresh and no cached response: ends with invokeListener().
                if (json == null) {
                    AppticsInAppUpdates.instance.invokeListener();
                } else if (json.optBoolean("hasupdate")) {
                    final AppticsInAppUpdates obj = AppticsInAppUpdates.instance;
                    // The parsed data is also published as updateInfo, so the option escalation
                    // below changes that same object.
                    final AppUpdateAlertData updateAlertData = obj.parseUpdateInfo(json);
                    AppticsInAppUpdates.updateInfo = updateAlertData;
                    // Skips when option is "4", when a replayed response has any option but "3",
                    // or when alertType is 2 and isGooglePlayServicesAvailable(activity) is false.
                    if (StringUtils.equals(updateAlertData.option, "4", true) || (isUsingPreviousResponse != 0 && !Intrinsics.areEqual(updateAlertData.option, "3")) || (updateAlertData.alertType == 2 && !obj.isGooglePlayServicesAvailable(activity))) {
                        AppticsInAppUpdates.instance.invokeListener();
                    } else {
                        String checkedVersion = obj.getPreferences().getString("updateCheckedVersion", "");
                        // A null stored version, or a different one, counts as not yet checked and
                        // triggers the reset below.
                        boolean alertShownForCurrentVersion = checkedVersion != null && checkedVersion.equals(DeviceInfoKt.getAppVersionName(AppDependencies.instance.getAppContext()));
                        // A new app version clears the ignored state and the last shown date
                        if (!alertShownForCurrentVersion) {
                            obj.getPreferences().edit().putBoolean("isUpdateIgnored", false)
                                    .putString("updateLastShownDate", "")
                                    .putString("updateCheckedVersion", DeviceInfoKt.getAppVersionName(AppDependencies.instance.getAppContext())).apply();
                        }
                        // An ignored update stays silent only when it is the same currentVersion
                        // with an option other than "2" or "3".
                        if (obj.getPreferences().getBoolean("isUpdateIgnored", false)) {
                            String ignoredVersion = obj.getPreferences().getString("versionToUpdate", "");
                            if (ignoredVersion != null && ignoredVersion.equals(updateAlertData.currentVersion) && !Intrinsics.areEqual(updateAlertData.option, "3")
                                    && !Intrinsics.areEqual(updateAlertData.option, "2")) {
                                obj.invokeListener();
                                return;
                            }
                        }
                        // Saved only after the ignore check has compared against the previous
                        // value, so the order of these steps matters.
                        obj.getPreferences().edit().putString("versionToUpdate", updateAlertData.currentVersion).apply();
                        String lastShownDate = obj.getPreferences().getString("updateLastShownDate", "");
                        try {
                            if (lastShownDate != null && lastShownDate.length() > 0) {
                                Locale locale = Locale.US;
                                // Formatting today and parsing it back drops the time of day, so
                                // the division gives whole days; e.g. last shown two days ago with
                                // reminderDays "3" gives 2 < 3 and skips the alert.
                                DateFormat format = new SimpleDateFormat("dd/MM/yyyy", locale);
                                String today = format.format(new Date());
                                Intrinsics.checkNotNullExpressionValue(today, "format.format(Date())");
                                Date date = format.parse(today);
                                Date lastShown = format.parse(lastShownDate);
                                // Skip the alert until the reminder interval in days has passed
                                if (date != null && lastShown != null && (int) ((date.getTime() - lastShown.getTime())
                                        / 86400000) < Integer.parseInt(updateAlertData.reminderDays) && !Intrinsics.areEqual(updateAlertData.option, "3")) {
                                    obj.invokeListener();
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                            // The failure value is discarded, so a bad stored date or a
                            // non-numeric reminderDays lets the alert flow continue.
                            ResultKt.createFailure(e);
                        }
                        AppticsInAppUpdates updates = AppticsInAppUpdates.instance;
                        int remindLaterClicks = updates.getPreferences().getInt("remindMeLaterClicks", 0);
                        // Remind-later clicks escalate option "2" to "3" once forceInDays is
                        // reached; e.g. forceInDays 3 with 3 clicks sets "3", and forceInDays 0
                        // never escalates.
                        if (Intrinsics.areEqual(updateAlertData.option, "2")) {
                            int maxClicks = updateAlertData.forceInDays;
                            if (maxClicks != 0 && remindLaterClicks >= maxClicks) {
                                updateAlertData.option = "3";
                            }
                        }
                        int alertType = updateAlertData.alertType;
                        // True unless alertType is 1, or alertType is 2 with option "3"; those two
                        // cases take the else branch.
                        if (alertType != 1 && (alertType != 2 || !Intrinsics.areEqual(updateAlertData.option, "3"))) {
                            if (updateAlertData.alertType == 2) {
                                if (Intrinsics.areEqual(updateAlertData.option, "1")) {
                                    // With option "1" the flow continues in UpdateCheckListener
                                    // once the update info arrives; options other than "1" and "2"
                                    // do nothing here and call no listener.
                                    updates.getAppUpdateManager().getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(activity, 3));
                                } else if (Intrinsics.areEqual(updateAlertData.option, "2")) {
                                    updates.checkForUpdate(activity);
                                }
                            } else if (updateAlertData.customStoreUrl.length() == 0 && !updates.isGooglePlayServicesAvailable(activity)) {
                                // Alert types other than 1 and 2 need a custom store URL or Play
                                // services; type 2 without Play services was already filtered out
                                // above.
                                updates.invokeListener();
                            } else if (activity.getSupportFragmentManager().findFragmentByTag("appupdatealertnative") == null) {
                                // The tag lookup keeps a repeated value from stacking a second
                                // alert fragment, and stats are sent only when one is shown.
                                UpdateAlertDialogFragment alertFragment = new UpdateAlertDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("updateData", updateAlertData);
                                alertFragment.setArguments(bundle);
                                alertFragment.show(activity.getSupportFragmentManager(), "appupdatealertnative");
                                updates.sendUpdateStats(updateAlertData.updateId, 1);
                            }
                        } else {
                            try {
                                // Reached for alertType 1 with any option, or for alertType 2 with
                                // option "3".
                                if (updateAlertData.alertType == 2 && Intrinsics.areEqual(updateAlertData.option, "3")) {
                                    updates.getAppUpdateManager().getAppUpdateInfo().addOnSuccessListener(new UpdateStartListener(activity, updateAlertData));
                                } else {
                                    updates.showUpdateAlert(activity, updateAlertData);
                                }
                            } catch (Exception e) {
                                // A failure while starting either path ends the flow through the
                                // listener.
                                AppticsInAppUpdates.instance.invokeListener();
                            }
                        }
                    }
                } else if (!json.optBoolean("issupported")) {
                    AppticsInAppUpdates inAppUpdates2 = AppticsInAppUpdates.instance;
                    AppUpdateNotSupported appUpdateNotSupported;
                    Objects.requireNonNull(inAppUpdates2);
                    // Without popupinfo there is nothing to show, so the listener is called below.
                    JSONObject optJSONObject = json.optJSONObject("popupinfo");
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("title");
                        Intrinsics.checkNotNullExpressionValue(optString, "popupInfo.optString(\"title\")");
                        String optString2 = optJSONObject.optString("description");
                        Intrinsics.checkNotNullExpressionValue(optString2, "popupInfo.optString(\"description\")");
                        String optString3 = optJSONObject.optString("installlater");
                        Intrinsics.checkNotNullExpressionValue(optString3, "popupInfo.optString(\"installlater\")");
                        String optString4 = json.optString("updateid");
                        Intrinsics.checkNotNullExpressionValue(optString4, "jsonObject.optString(\"updateid\")");
                        // The installlater text becomes the continue button's label.
                        appUpdateNotSupported = new AppUpdateNotSupported(optString, optString2, optString3, json.optInt("alerttype"), optString4);
                    } else {
                        appUpdateNotSupported = null;
                    }
                    if (appUpdateNotSupported == null || appUpdateNotSupported.alertType == 0) {
                        inAppUpdates2.invokeListener();
                    } else {
                        // A stored true for nonSupportedUpdateAlertCancelled suppresses this
                        // dialog.
                        if (inAppUpdates2.getPreferences().getBoolean("nonSupportedUpdateAlertCancelled", false)) {
                            inAppUpdates2.invokeListener();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(appUpdateNotSupported.title);
                            builder.setMessage(appUpdateNotSupported.description);
                            // alertType 1 gets a continue button and stays cancelable; any other
                            // nonzero type has no button and cannot be cancelled.
                            if (appUpdateNotSupported.alertType == 1) {
                                builder.setPositiveButton(appUpdateNotSupported.continueBtTxt, new DialogClickListener5(appUpdateNotSupported, 1));
                            } else {
                                builder.setCancelable(false);
                            }
                            Dialog dialog = builder.create();
                            Intrinsics.checkNotNullExpressionValue(dialog, "nonSupportedUpdateAlertBuilder.create()");
                            dialog.setOnCancelListener(new NonSupportedCancelListener(appUpdateNotSupported));
                            dialog.show();

                        }
                    }
                } else {
                    // The response is supported and has no update, so there is nothing to show.
                    AppticsInAppUpdates.instance.invokeListener();
                }
                break;
            default:
                // Every type other than 2 lands here.
                MaterialListFragment fragment = (MaterialListFragment) this.first;
                FragmentMaterialListBinding binding = (FragmentMaterialListBinding) this.second;
                kotlin.Unit it = (kotlin.Unit) arg;
                int i = MaterialListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");

                TalkDetails details = TalkDetails.INSTANCE;

                boolean bool;

                List<TalkResource> talkResources = details.talkResources;

                // Missing or empty resources or materials leave the current adapter and count
                // untouched.
                if (talkResources != null && !talkResources.isEmpty()) {
                    bool = false;
                } else {
                    bool = true;
                }
                if (bool) {
                    break;
                }

                List<Material> materials = details.materials;
                if (materials != null && !materials.isEmpty()) {
                    bool = false;
                } else {
                    bool = true;
                }

                if (bool) {
                    break;
                }
                Intrinsics.checkNotNullExpressionValue(talkResources, "talkResources");

                ArrayList<TalkResource> sessionResources = new ArrayList<>();
                // Keeps only SESSION view-type resources and orders them with
                // TalkResourceIndexComparator, which sets the list order.
                for (TalkResource talkResource : talkResources) {
                    if (talkResource.getViewType() == TalkResource.ViewType.SESSION.ordinal()) {
                        sessionResources.add(talkResource);
                    }
                }
                List<TalkResource> listOf = CollectionsKt.sortedWith(sessionResources, new TalkResourceIndexComparator<>());

                ArrayList materialListItemList = new ArrayList();

                // Each resource takes the first material whose id equals its materialId, found by
                // a linear scan, and unmatched resources are dropped; e.g. three session resources
                // with one unknown materialId yield two items.
                for (TalkResource resource : listOf) {
                    Intrinsics.checkNotNullExpressionValue(materials, "materials");
                    Material material = null;

                    Iterator<Material> materialIterator = materials.iterator();
                    while (true) {
                        if (!materialIterator.hasNext()) {
                            break;
                        }

                        Material element = materialIterator.next();
                        if (Intrinsics.areEqual(element.getId(), resource.getMaterialId())) {
                            material = element;
                            break;
                        }
                    }

                    Pair<Material, Boolean> item;
                    if (material == null) {
                        item = null;
                    } else {
                        Boolean viewed = resource.isViewed();
                        // Each item pairs the material with the resource's viewed flag.
                        item = new Pair<>(material, viewed);
                    }

                    if (item != null) {
                        materialListItemList.add(item);
                    }
                }

                // Publishes the item count, then installs a new adapter each time a value arrives.
                fragment.getViewModel().codeSource.setValue(materialListItemList.size());
                Context context = fragment.requireContext();
                MaterialListAdapter adapter = new MaterialListAdapter(context, materialListItemList, new SelectionListener(fragment.getViewModel()));

                recyclerView.setAdapter(adapter);

                break;
        }
    }

    /**
     * The type picks the onChanged branch, and first and second must match what that branch casts
     * them to.
     */
    public CallbackTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
