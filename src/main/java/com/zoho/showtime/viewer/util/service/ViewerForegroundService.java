/*
 * A foreground service that keeps a live session running with an ongoing notification. onCreate
 * records an event, posts the notification through startForeground, and collects PexManager's
 * listener count in its own coroutine scope; onDestroy cancels that scope and finishes the
 * session's conference. The notification path runs showForegroundNotification, then
 * getForegroundNotification, which ensures the channel exists and calls createNotification, then
 * startServiceForeground2. onCreate, onStartCommand and onTaskRemoved each re-post it.
 * updateNotification reuses the same id, so any later notify replaces the foreground notification
 * in place.
 */
package com.zoho.showtime.viewer.util.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.zoho.showtime.viewer.R;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.ConfStates;
import unnamed.DebugFlags;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;
import unnamed.PexManager;
import unnamed.StopServiceWhenPexListeningStopsCoroutine;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public class ViewerForegroundService extends Service {
    /**
     * Shared by startForeground and updateNotification; with one id, notify replaces the
     * foreground notification instead of adding a second one.
     */
    public final int notificationId = 67890;
    public Handler handler;
    /**
     * Runs on the Default dispatcher, not the main thread. onDestroy cancels it, which ends the
     * listener-count collection started in onCreate.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    /**
     * Creates or refreshes the low-importance "Viewer_Service" channel on every call, then builds
     * the notification on that channel. A badge count of -1 is passed through.
     */
    public final Notification getForegroundNotification(String title, String text, boolean showStopAction) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logInfo(getClass().getSimpleName() + ":" + System.identityHashCode(this), "getForegroundNotification called");
            } catch (Exception e) {
            }
        }
        String channelName = getString(R.string.live_session_channel_name);
        Intrinsics.checkNotNullExpressionValue(channelName, "getString(R.string.live_session_channel_name)");
        // IMPORTANCE_LOW is also checked in createNotificationChannel, where only importances above
        // it turn the channel's lights on.
        createNotificationChannel(AppGlobals.getAppContext(), "Viewer_Service", channelName, NotificationManagerCompat.IMPORTANCE_LOW);
        return createNotification(title, text, "Viewer_Service", showStopAction, -1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This service does not support binding; a bind that reaches here throws.
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    /**
     * In this class the method only logs. It is not final, so a subclass can add its own update
     * logic.
     */
    public void observeAndUpdateNotification() {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "observeAndUpdateNotification() called");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the session notification without a Stop Sharing action and puts the service in the
     * foreground. If AppGlobals.notificationTitle is unset, this throws before startForeground is
     * reached.
     */
    public final void showForegroundNotification() {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "startForeground() called");
            } catch (Exception e) {
            }
        }
        AppGlobals instance = AppGlobals.INSTANCE;
        String string = AppGlobals.notificationTitle;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionRunningNotificationTitle");
            throw null;
        }
        String string2 = getString(R.string.foreground_service_notif_text);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.foreground_service_notif_text)");
        // Passing false means no Stop Sharing action, so ScreenShareStopActionReceiver cannot be
        // triggered from this notification.
        Notification foregroundNotification = getForegroundNotification(string, string2, false);
        startServiceForeground2(foregroundNotification);
    }

    public final void startServiceForeground2(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "startServiceForeground() called ");
            } catch (Exception e) {
            }
        }
        if (DebugFlags.enabled) {
            try {
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics2.logError(getClass().getSimpleName() + ":" + System.identityHashCode(this), "startServiceForeground() calling startForeground");
            } catch (Exception e2) {
            }
        }
        // From Android Q on, the media projection service type is passed; it has to be a type the
        // manifest declares for this service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(this.notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(this.notificationId, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), getClass().getSimpleName() + " :: onCreate");
            } catch (Exception e) {
            }
        }
        Analytics analytics2 = AppGlobals.analytics;
        if (analytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics2.trackEvent("ForegroundService-OnCreateCalled", null);
        // The handler is created on the thread running onCreate, the main thread for a service, so
        // it posts to that thread's looper.
        this.handler = new Handler();
        // The notification is posted before any other setup, so a start made with
        // startForegroundService reaches startForeground as early as onCreate allows.
        showForegroundNotification();
        observeAndUpdateNotification();
        if (DebugFlags.enabled) {
            try {
                Analytics analytics3 = AppGlobals.analytics;
                if (analytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics3.logInfo(getClass().getSimpleName() + ":" + System.identityHashCode(this), "ViewerForegroundService :: stopServiceWhenPexListeningStops");
            } catch (Exception e3) {
            }
        }
        PexManager.Companion companion = PexManager.Companion;
        // A StateFlow delivers its current value to a new collector right away, so the action runs
        // once with the present count and then on each change.
        StateFlow<Integer> listeningState = companion.getListenerCount();
        StopServiceWhenPexListeningStopsCoroutine stopServiceAction = new StopServiceWhenPexListeningStopsCoroutine(this, null);
        // The collection lives in this.scope and so stops when onDestroy cancels the scope.
        FlowKt.launchIn(FlowKt.onEach(listeningState, stopServiceAction), this.scope);
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops the listener-count action from running during teardown.
        CoroutineScopeKt.cancel(this.scope, null);
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), getClass().getSimpleName() + " :: onDestroy");
            } catch (Exception e) {
            }
        }
        super.onDestroy();
        // Finishing the conference happens after super.onDestroy. A null session type skips it,
        // and the false argument is passed through unchanged.
        ConfStates sessionType = AppGlobals.getRemoteSessionCommunicator().getSessionType();
        if (sessionType != null) {
            sessionType.finishConf(false);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
            } catch (Exception e) {
            }
        }
        super.onStartCommand(intent, flags, startId);
        Analytics analytics2 = AppGlobals.analytics;
        if (analytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Analytics.trackEvent$default(analytics2, "ForegroundService-OnStartCommandCalled", null, 2, null);
        // Calling startForeground again with the same id replaces the notification rather than
        // adding one.
        showForegroundNotification();
        // START_NOT_STICKY
        return 2;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "ViewerForegroundService :: onTaskRemoved");
            } catch (Exception e) {
            }
        }
        showForegroundNotification();
        stopForeground(true);
        stopSelf();
    }

    /**
     * The notification opens the session's view class when tapped, cannot be swiped away
     * (ongoing), and carries the service category and the given badge number. When hasStopAction
     * is true, it adds a button that broadcasts to ScreenShareStopActionReceiver.
     */
    public final Notification createNotification(String title, String content, String channel, boolean hasStopAction, int badgeCount) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logInfo(getClass().getSimpleName() + ":" + System.identityHashCode(this), "createNotification called");
            } catch (Exception e) {
            }
        }
        Intent notificationIntent = new Intent();
        // NEW_TASK is needed because the activity is started from the application context, outside
        // any activity. CLEAR_TOP brings an existing instance forward by clearing the activities
        // above it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.setClass(AppGlobals.getAppContext(), AppGlobals.getRemoteSessionCommunicator().getViewClass());
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the content intent from the previous
        // build and issues a new one. FLAG_IMMUTABLE meets the rule from Android 12 on that every
        // PendingIntent states its mutability.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(AppGlobals.getAppContext(), 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppGlobals.getAppContext(), channel);
        builder.setOngoing(true);
        int iconResId = AppGlobals.iconResId;
        builder.setSmallIcon(iconResId);
        builder.setNumber(badgeCount);
        builder.setCategory("service");
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(resultPendingIntent);
        if (hasStopAction) {
            long currentTimeMillis = System.currentTimeMillis();
            // This folds the 64-bit time into an int by XOR-ing its high and low halves. For
            // example, time 0x1_0000_0005 gives 1 XOR 5 = 4, so builds made at different moments
            // usually get different request codes and separate PendingIntents.
            int requestCode = (int) (currentTimeMillis ^ (currentTimeMillis >>> 32));
            // An explicit intent to the receiver, whose onReceive emits true on stopShareFlow for
            // the service side to observe.
            Intent idrDetectedActionIntent = new Intent(this, ScreenShareStopActionReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, idrDetectedActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_stop_screen_share_24, getString(R.string.stop_share), pendingIntent);
        }
        Notification notificationBuilder = builder.build();
        Intrinsics.checkNotNullExpressionValue(notificationBuilder, "Builder(context, channel\u2026   }\n            .build()");
        return notificationBuilder;
    }

    /**
     * The channel is silent because sound is set to null. Its lights turn on only for importances
     * above IMPORTANCE_LOW: LOW (2) leaves them off and DEFAULT (3) turns them on. The compat
     * manager does nothing below Android O, where channels do not exist.
     */
    public final void createNotificationChannel(Context context, String id, String name, int priority) {
        NotificationChannelCompat.Builder notificationChannel = new NotificationChannelCompat.Builder(id, priority);
        notificationChannel.setName(name);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setSound(null, null);
        notificationChannel.setLightsEnabled(priority > NotificationManagerCompat.IMPORTANCE_LOW);
        NotificationManagerCompat.from(context).createNotificationChannel(notificationChannel.build());
    }

    /**
     * Replaces the shown foreground notification; the notification id stays the same.
     */
    public final void updateNotification(Notification notification) {
        NotificationManagerCompat.from(this).notify(this.notificationId, notification);
    }
}
