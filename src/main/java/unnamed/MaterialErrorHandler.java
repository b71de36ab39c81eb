/*
 * Handles a failed rendering of a talk's material, receiving the talk and the error as one pair.
 * It records them on the home screen view and writes debug logs when enabled. For a
 * NoConnectionException it only shows a toast. For any other error it sends an analytics event
 * chosen by the talk's resource type, wires a click handler onto the error view, and switches the
 * host's material views to the error state.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.modules.home.presentation.view.HomeScreenView;

import java.util.HashMap;
import java.util.Objects;

public final class MaterialErrorHandler extends Lambda implements ValueCallback {
    public MaterialErrorHandler(HomeScreenView view, TrainerMaterialView host) {
        // An arity of 1 matches the single pair argument of invoke.
        super(1);
        this.view = view;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        ValuePair pair = (ValuePair) arg;
        RunningTalk talk = (RunningTalk) pair.first;
        Throwable error = (Throwable) pair.second;

        view.pendingError = null;
        // The stored pair puts the error first and the talk second, the reverse of the incoming
        // pair.
        view.errorAndTalk = new ValuePair<>(error, talk);

        // Logging failures are swallowed so that debug logging can't stop the error from being
        // handled.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logError(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(host), "handleMaterialRenderingError() called with: error = [" + error + "], runningTalk = [" + talk + "]");
            } catch (Exception ignored) {
            }
        }

        ExtensionUtilsKt.printStackTraceIfDebug(error);
        // On no connection no event is tracked and the error view is not shown.
        if (error instanceof NoConnectionException) {
            ToastUtils.makeToast(host.getContext(), com.zoho.showtime.viewer.R.string.no_connection_no_punc, 0).show();
        } else {
            ValuePair[] pairs = new ValuePair[3];
            String talkResourceId = talk.getTalkResourceId();
            // A talk without a resource id throws NullPointerException here, before any event is
            // sent or view changed.
            Objects.requireNonNull(talkResourceId);
            pairs[0] = new ValuePair<>("talkResourceId", talkResourceId);
            pairs[1] = new ValuePair<>("errorType", error.getClass().getName());
            String message = error.getMessage();
            // A null message becomes an empty string, so every value in the event map is non-null.
            if (message == null) {
                message = "";
            }
            pairs[2] = new ValuePair<>("errorMessage", message);

            HashMap params = MapFactory.mapOf(pairs);
            int resourceType = talk.getResourceType();
            Analytics analytics;
            // Type 2 maps to ScreenShare, 21 to Breakout, 5 to Pdf and 6 to Video; any other type
            // sends no event, but the error view is still shown below.
            if (resourceType != 2) {
                if (resourceType != 21) {
                    if (resourceType != 5) {
                        if (resourceType == 6) {
                            analytics = AppGlobals.analytics;
                            analytics.trackEvent("VMaterialRenderingError-Video", params);
                        }
                    } else {
                        analytics = AppGlobals.analytics;
                        analytics.trackEvent("VMaterialRenderingError-Pdf", params);
                    }
                } else {
                    analytics = AppGlobals.analytics;
                    analytics.trackEvent("VMaterialRenderingError-Breakout", params);
                }
            } else {
                analytics = AppGlobals.analytics;
                analytics.trackEvent("VMaterialRenderingError-ScreenShare", params);
            }

            host.binding.errorView.setOnClickListener(new ClickHandler(error, host, 3));
            if (DebugFlags.enabled) {
                try {
                    analytics = AppGlobals.analytics;
                    analytics.logError(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(host), "makeMaterialErrorViewVisible() called");
                } catch (Exception ignored) {
                }
            }

            // Show the error state's views and hide the views of every other state
            for (TrainerMaterialView.MaterialViewState state : host.viewStates) {
                boolean isError = state instanceof TrainerMaterialView.MaterialViewState.ErrorState;
                if (!isError) {
                    // Leaving a non-error screen share state empties the content container; a
                    // video state's player is released and then reset.
                    if (state instanceof TrainerMaterialView.MaterialViewState.ScreenShareState) {
                        host.binding.contentContainer.removeAllViews();
                    } else if (state instanceof TrainerMaterialView.MaterialViewState.VideoState) {
                        host.videoMaterialView.release();
                        host.videoMaterialView.reset();
                    }
                }

                // The zoom listener is told false once for each state that is not screen share,
                // video or PDF, the error state included, so it may be called several times in one
                // pass.
                if (!(state instanceof TrainerMaterialView.MaterialViewState.ScreenShareState)
                        && !(state instanceof TrainerMaterialView.MaterialViewState.VideoState)
                        && !(state instanceof TrainerMaterialView.MaterialViewState.PdfState)) {
                    ValueCallback zoomListener = host.zoomListener;
                    if (zoomListener != null) {
                        zoomListener.invoke(Boolean.FALSE);
                    }
                }

                if (isError) {
                    for (View stateView : state.views) {
                        ViewUtils.show(stateView);
                    }
                    // continue skips the hide loop, so only the error state's views end up
                    // visible.
                    continue;
                }

                for (View stateView : state.views) {
                    ViewUtils.hide(stateView);
                }
            }
        }

        return VoidResult.INSTANCE;
    }

    public final HomeScreenView view;
    public final TrainerMaterialView host;
}
