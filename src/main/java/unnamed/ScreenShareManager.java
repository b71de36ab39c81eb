/*
 * Manages one user's screen-share surface and publishes its status into shared conference state.
 * The surface is created lazily on first access, which also sets viewCreated. getVideoViewRenderer
 * and onSizeChanged post an Available state carrying that surface and a size, and onConnecting
 * posts Connecting. destroy releases the surface only if it exists, then resets the state to
 * Initial only when the current state belongs to this user. Debug logging runs only when
 * DebugFlags.enabled is set, and it swallows its own exceptions.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import org.webrtc.VideoSink;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import org.webrtc.RendererCommon;

public final class ScreenShareManager implements ScreenShareController {
    public final Context context;
    public final ConfUserJson user;
    public final Clock clock;
    public final ConfStates confStates;
    /**
     * The log tag is taken from the user on first use and cached.
     */
    public final Lazy tag;
    public final Lazy screenShareView;
    /**
     * Only the view factory sets this; destroy reads it so that releasing never forces a surface
     * into existence.
     */
    public boolean viewCreated;

    public ScreenShareManager(Context context, ConfUserJson confUserJson, Clock clock, ConfStates confStates) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(confStates, "confStates");
        this.context = context;
        this.user = confUserJson;
        this.clock = clock;
        this.confStates = confStates;
        final class TagFactory extends Lambda implements CompletionCallback {
            @Override
            public final Object onComplete() {
                // The user is not null-checked in the constructor, so a null user fails here on
                // the first getTag.
                return ScreenShareManager.this.user.getLogTag();
            }

            public TagFactory() {
                super(0);
            }
        }
        TagFactory tagFactory = new TagFactory();
        this.tag = new Lazy<>(tagFactory);
        // Creates the surface lazily and remembers that it exists so destroy() can release it.
        final class ViewFactory extends Lambda implements CompletionCallback {
            @Override
            public final Object onComplete() {
                // The flag is set before construction, so it is already true if building the
                // surface throws.
                ScreenShareManager.this.viewCreated = true;
                MirrorableSurface view = new MirrorableSurface(ScreenShareManager.this.context);
                // The surface fills its parent, stays centred, scales video to fit without
                // cropping and allows zoom gestures.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);
                view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                view.setEnableZoomGesture(true);
                return view;
            }

            public ViewFactory() {
                super(0);
            }
        }
        ViewFactory viewFactory = new ViewFactory();
        this.screenShareView = new Lazy<>(viewFactory);
    }

    @Override
    public final VideoSink getVideoViewRenderer() {
        // Broadcast users get no renderer, and no surface is created or published for them.
        if (this.user.isBroadcastUser()) {
            return null;
        }
        // Failures while logging, including an uninitialised analytics property, are caught so
        // they never break the call.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag() + " getVideoViewRenderer() called");
            } catch (Exception ignored) {
            }
        }
        // The same lazily created surface is both published with an initial size of 16 by 9 and
        // wrapped as the sink; onSizeChanged later republishes it with the reported size.
        addScreenShareView(getScreenShareView(), 16, 9);
        return new VideoSink(getScreenShareView());
    }

    @Override
    public final void updateConfState() {
        // Pushes a value from RefreshToken.create() into pendingVideos; onConnecting and
        // addScreenShareView call this, removeScreenShareView does not.
        this.confStates.pendingVideos.setValue(RefreshToken.create());
    }

    @Override
    public final void onConnecting() {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag() + " onConnecting() called");
            } catch (Exception ignored) {
            }
        }
        // Here the token is refreshed before the Connecting state is set, whereas
        // addScreenShareView sets the state first.
        updateConfState();
        this.confStates.state.setValue(new ConfStates.ConfState.Connecting(this.user));
    }

    @Override
    public final void destroy() {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag() + " destroy() called");
            } catch (Exception ignored) {
            }
        }
        // Calling getScreenShareView when no surface exists would construct one just to release
        // it, so release happens only after creation.
        if (this.viewCreated) {
            getScreenShareView().release();
        } else if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logInfo(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag() + " : destroy() called when screenShareView view is not created, so ignoring..");
            } catch (Exception ignored) {
            }
        }
        // Runs whether or not a surface existed, so the shared state is reset either way if it
        // belongs to this user.
        removeScreenShareView();
    }

    public final void addScreenShareView(SurfaceView surfaceView, int i, int i2) {
        // Returns before publishing, but a caller may already have created the surface to pass it
        // in.
        if (this.user.isBroadcastUser()) {
            return;
        }
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag() + " addScreenShareView() called with: width = [" + i + "], height = [" + i2 + ']');
            } catch (Exception ignored) {
            }
        }
        ConfStates.ConfState available = new ConfStates.ConfState.Available(this.user, surfaceView, i, i2);
        // The state is stamped with the clock's time before it is set, so observers receive state
        // and label together.
        available.label = this.clock.now();
        this.confStates.state.setValue(available);
        updateConfState();
    }

    public final void removeScreenShareView() {
        boolean z;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logInfo(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag() + " removeScreenShareView() called");
            } catch (Exception ignored) {
            }
        }
        // The current state must be Available, Connecting, Initial or null, and any other type
        // throws NoWhenBranchMatchedException. Available or Connecting for a different user,
        // Initial and null all leave the state unchanged.
        ConfStates.ConfState current = this.confStates.state.getValue();
        if (current instanceof ConfStates.ConfState.Available) {
            z = Intrinsics.areEqual(((ConfStates.ConfState.Available) current).user, this.user);
        } else if (current instanceof ConfStates.ConfState.Connecting) {
            z = Intrinsics.areEqual(((ConfStates.ConfState.Connecting) current).user, this.user);
        } else if (current == null ? false : !Intrinsics.areEqual(current, ConfStates.ConfState.Initial.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        } else {
            z = false;
        }
        if (z) {
            ConfStates.ConfState confState = ConfStates.ConfState.Initial.INSTANCE;
            // Initial is a shared singleton, so this new timestamp label is visible to every
            // holder of it.
            confState.label = this.clock.now();
            this.confStates.state.setValue(confState);
        } else if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logInfo(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(this),
                        getTag()
                        + " : removeScreenShareView() called for user other than the one sharing their screen, so ignoring..");
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        // The surface is created here if it does not yet exist, even for a broadcast user, because
        // the argument is evaluated before addScreenShareView returns early.
        addScreenShareView(getScreenShareView(), i, i2);
    }

    public final String getTag() {
        return (String) this.tag.getValue();
    }

    public final MirrorableSurface getScreenShareView() {
        return (MirrorableSurface) this.screenShareView.getValue();
    }
}
