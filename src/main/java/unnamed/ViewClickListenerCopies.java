/*
 * Handles a click by switching on kind to one of several unrelated actions on target: resetting a
 * player's track selection, clearing a text field, closing or dismissing a sheet or dialog,
 * checking a toggle, submitting a test, or forwarding the click to a callback. Both fields are set
 * once in the constructor and read on every click. A target whose type does not match its kind
 * fails with a ClassCastException, and any kind without its own case is handed to
 * VmTextView.handleClick.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.application.activity.CNPrivacyPolicyActivity;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.joinSession.JoinResult;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.modules.home.handouts.AfterSessionHandoutsActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedAdapter;
import com.zoho.showtime.viewer.util.api.ApiUrls;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The cases of ViewClickListener that nothing in the app hands out: copies of library click lambdas
(ExoPlayer's track selection, a snack bar's action) and listeners of screens that now make their
own. Left out of the build (README).
 */
public final class ViewClickListenerCopies implements View.OnClickListener {
    /**
     * Selects the case in onClick; any value other than 0, 1, 2, 5, 9, 10, 11, 12 or 13 goes to
     * the default case.
     */
    public final int kind;
    /**
     * The object that the chosen case casts and acts on; the type it must have depends on kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        String sessionZaid = null;
        int talkIdFlag = 0;
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.ui.d.a trackAdapter = (com.google.android.exoplayer2.ui.d.a) this.target;
                MediaPlayerApi player = trackAdapter.this$0$.f0;
                if (player != null) {
                    SessionSnapshot parameters = player.getSelectionParameters();
                    OptionMap overrideMap = parameters.selectionOverrides.overrides;
                    // The overrides are copied into a new HashMap, so entries can be removed
                    // without touching the map held by the current parameters.
                    HashMap overrides = new HashMap<>(overrideMap);
                    Iterator iterator = overrides.values().iterator();
                    while (iterator.hasNext()) {
                        // Only entries whose track type is 1 are dropped; overrides for every
                        // other track type are kept.
                        if (((SelectionOverrides.Entry) iterator.next()).getTrackType() == 1) {
                            iterator.remove();
                        }
                    }
                    SelectionOverrides selectionOverrides = new SelectionOverrides(overrides);
                    ImmutableSetBase disabledTypes = parameters.disabledTrackTypes;
                    // Type 1 is also removed from a copy of the disabled types, so after the
                    // rebuild that type is neither overridden nor disabled.
                    HashSet typeSet = new HashSet<>(disabledTypes);
                    typeSet.remove(1);
                    MediaPlayerApi currentPlayer = trackAdapter.this$0$.f0;
                    int sdkLevel = ObjectUtil.sdkLevel;
                    // The new parameters are built from the old ones, so every setting other than
                    // the overrides and the disabled types carries over.
                    currentPlayer.setSelectionParameters(parameters.buildUpon().setSelectionOverrides(selectionOverrides).setDisabledTrackTypes(typeSet).build());
                    com.google.android.exoplayer2.ui.d controlView = trackAdapter.this$0$;
                    controlView.y0.e[1] = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    trackAdapter.this$0$.A0.dismiss();
                }
                return;

            case 1:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                // Nothing happens without an edit text; with one, onTextCleared is called even
                // when getText returned null and nothing was cleared.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.onTextCleared();
                    return;
                }
                return;

            case 2:
                AccountChooserSheet accountChooserSheet = (AccountChooserSheet) this.target;
                AccountChooserSheet.Companion sheetCompanion = AccountChooserSheet.Companion;
                // Kotlin's parameter check throws a NullPointerException when target is null,
                // before close is reached.
                Intrinsics.checkNotNullParameter(accountChooserSheet, "this$0");
                accountChooserSheet.close();
                return;

            case 5:
                ToggleBinding binding = (ToggleBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Sets the toggle to checked rather than flipping it, so repeated clicks leave it
                // on.
                binding.toggle.setChecked(true);
                return;

            case 9:
                PreviewTestFragment previewTestFragment = (PreviewTestFragment) this.target;
                PreviewTestFragment.Companion testCompanion = PreviewTestFragment.Companion;
                Intrinsics.checkNotNullParameter(previewTestFragment, "this$0");
                // Submitting needs at least one answer; with none, the click is tracked as an
                // error and a snack bar is shown instead.
                if (previewTestFragment.getTestViewModel().hasAnswers()) {
                    Analytics submitAnalytics = AppGlobals.analytics;
                    // An uninitialised analytics object throws
                    // UninitializedPropertyAccessException here, so neither the tracking nor the
                    // submit goes ahead.
                    if (submitAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    submitAnalytics.trackEvent("DuringSessionTest-SubmitClick", null);
                    if (DebugFlags.loggingEnabled) {
                        // Debug logging is wrapped so that any exception from it, including the
                        // analytics check inside, is swallowed and the submit still goes ahead.
                        try {
                            Analytics debugAnalytics = AppGlobals.analytics;
                            if (debugAnalytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            String simpleName = PreviewTestFragment.class.getSimpleName();
                            debugAnalytics.logDebug(simpleName + ":" + System.identityHashCode(previewTestFragment), "submit clicked and atleast one question answered.");
                        } catch (Exception ignored) {
                        }
                    }
                    // The confirmation coroutine gets the clicked view and the fragment, and is
                    // started from the scope of the fragment's view lifecycle.
                    LifecycleScopes.scopeOf(previewTestFragment.getViewLifecycleOwner()).launchWhenReady(new SubmitConfirmCoroutine(view, previewTestFragment, null));
                    return;
                }
                Analytics errorAnalytics = AppGlobals.analytics;
                if (errorAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                errorAnalytics.trackEvent("DuringSessionTest-SubmitErrorSinceNoAnswer", null);
                // The snack bar is shown in snackbarContainer, anchored to snackbarAnchor, and
                // kept in the fragment's snackbar field.
                Snackbar snackbar = Snackbar.make(previewTestFragment.getBinding2().snackbarContainer, R.string.test_no_questions_answered, -1);
                snackbar.setAnchorView(previewTestFragment.getBinding2().snackbarAnchor);
                snackbar.show();
                previewTestFragment.snackbar = snackbar;
                // As in the submit path, a logging failure here is swallowed and the click simply
                // ends.
                if (DebugFlags.loggingEnabled) {
                    try {
                        Analytics errorLogAnalytics = AppGlobals.analytics;
                        if (errorLogAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String simpleName2 = PreviewTestFragment.class.getSimpleName();
                        errorLogAnalytics.logError(simpleName2 + ":" + System.identityHashCode(previewTestFragment), "submit clicked and no question answered.");
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }

            case 10:
                TrainerMaterialView trainerMaterialView = (TrainerMaterialView) this.target;
                int trainerFlag = TrainerMaterialView.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(trainerMaterialView, "this$0");
                // Forwards the tap to onScreenTapped; the clicked view itself is not used.
                trainerMaterialView.onScreenTapped.onComplete();
                return;

            case 11:
                VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter) this.target;
                Intrinsics.checkNotNullParameter(videoFeedAdapter, "this$0");
                videoFeedAdapter.onVideoClick.onComplete();
                return;

            case 12:
                MediaPermissionDialog mediaPermissionDialog = (MediaPermissionDialog) this.target;
                MediaPermissionDialog.Companion dialogCompanion = MediaPermissionDialog.Companion;
                Intrinsics.checkNotNullParameter(mediaPermissionDialog, "this$0");
                // The dialog is dismissed first, and then result code 1 with the result built from
                // false, false is sent through the ResultReceiver held in resultReceiver.
                mediaPermissionDialog.dismissInternal(false, false);
                ((ResultReceiver) mediaPermissionDialog.resultReceiver.getValue()).send(1, mediaPermissionDialog.buildResult(false, false));
                return;

            default:
                // Reached by every kind without its own case, including 3, 4, 6, 7 and 8; target
                // must then be a VmTextView.
                VmTextView.handleClick((VmTextView) this.target);
                return;

            // Although it is written after default, kind 13 still reaches this case, because a
            // switch matches by value and not by position.
            case 13:
                ((QuestionDialogController) this.target).dismiss();
                return;

        }
    }

    /**
     * The arguments come as target then kind, the reverse of the field order.
     */
    public ViewClickListenerCopies(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
