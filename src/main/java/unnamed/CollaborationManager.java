/*
 * Tracks the viewer's current collaboration and joins or leaves it through WebSocketManager.
 * publishCollaborationData pushes the latest ids into a BehaviorSubject. On its first use it also
 * subscribes a combineLatest of that subject with ready-to-join events filtered to PEX_CONNECTED,
 * and passes each resulting CollaborationData to JoinCollaborationAction. joinCollaboration sends
 * the join messages and wires JoinCallback to SetCurrentCollaboration or
 * SetCurrentCollaborationChild, so a successful reply stores currentCollaboration and a failed one
 * clears it. quitPex disposes the subscription and quits. quitCollaboration clears
 * currentCollaboration whatever the outcome, and all of this state is static.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Hashtable;
import java.util.Objects;

public final class CollaborationManager {
    public static final CollaborationManager INSTANCE = new CollaborationManager();
    /**
     * A BehaviorSubject replays its latest CollaborationData to each new subscriber, so data
     * published before the join subscription exists is still delivered once it starts.
     */
    public static final Subject<CollaborationData> collaborationDataSubject = BehaviorSubject.create();
    /**
     * Non-null while a join pipeline exists. publishCollaborationData subscribes only while this
     * is null, and quitPex disposes it and resets it to null.
     */
    public static Disposable joinSubscription;
    /**
     * Set when a join succeeds. Cleared by a failed join, by quitCollaboration, and by publishing
     * a null wmsId.
     */
    public static CollaborationData currentCollaboration;

    public static final void publishCollaborationData(String collaborationId, String childCollaborationId, String wmsId) {
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(CollaborationManager.INSTANCE), "onCollaborationDataChanged() called with: collaborationId = [" + collaborationId + "], wmsId = [" + wmsId + "]");
            } catch (Exception unused) {
            }
        }
        DebugFlags.checkFlags();
        // A null wmsId drops the stored collaboration before the data with an empty id is
        // published.
        if (wmsId == null) {
            currentCollaboration = null;
        }

        Subject<CollaborationData> subject = collaborationDataSubject;
        // Null ids become empty strings so CollaborationData.hashCode can call hashCode on
        // collaborationId and wmsId; childCollaborationId stays null when absent.
        collaborationId = collaborationId == null ? "" : collaborationId;
        wmsId = wmsId == null ? "" : wmsId;
        subject.onNext(new CollaborationData(collaborationId, childCollaborationId, wmsId));
        // The new data has already been emitted above, so an existing subscription still receives
        // it; this branch only avoids creating a second subscription.
        if (CollaborationManager.joinSubscription != null) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(CollaborationManager.INSTANCE), "join() called without calling quitPex(), ignoring...");
                } catch (Exception unused) {
                }
            }

        } else {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(CollaborationManager.INSTANCE), "join() called, collaborationDataSubject subscription started.");
                } catch (Exception unused) {
                }
            }


            Subject<PexConnectionState> readyToJoin = CollaborationEvents.onCollaborationReadyToJoin;
            Objects.requireNonNull(readyToJoin);
            // combineLatest emits only once both sources have emitted, then again whenever either
            // one emits. So a later PEX_CONNECTED event re-delivers the latest data, and new data
            // is delivered while the connection is ready. An error ends the stream and goes to
            // printStackTraceIfDebug.
            CollaborationManager.joinSubscription = Observable.combineLatest(readyToJoin.filter(state -> state == PexConnectionState.PEX_CONNECTED), collaborationDataSubject, (ready, data) -> data).subscribe(new JoinCollaborationAction()::invoke, ExtensionUtilsKt::printStackTraceIfDebug);
        }
    }

    /**
     * Sends a join for the main collaboration and, when a child id is present, a second join for
     * that child using the same wmsId. Without a child id, any child id held by
     * currentCollaboration is quit instead.
     */
    public final void joinCollaboration(CollaborationData collaboration) {

        try {
            String anonymousUserId = ViewerSessionManager.INSTANCE.getAnonymousUserId();
            WebSocketManager.sendMessageWithParams(anonymousUserId, collaboration.collaborationId, collaboration.wmsId, new JoinCallback(new SetCurrentCollaboration(collaboration)));
            String childCollaboration = collaboration.childCollaborationId;
            if (childCollaboration != null) {
                WebSocketManager.sendMessageWithParams(anonymousUserId, childCollaboration, collaboration.wmsId, new JoinCallback(new SetCurrentCollaborationChild(collaboration)));
            } else {
                // Example: currentCollaboration has child "c1" and the new data has none, so
                // quitCollaboration("c1") runs, and that also sets currentCollaboration to null.
                CollaborationData current = currentCollaboration;
                if ((current == null ? null : current.childCollaborationId) != null) {
                    String currentChildId;
                    if (current != null) {
                        currentChildId = current.childCollaborationId;
                    } else {
                        currentChildId = null;
                    }

                    if (currentChildId != null) {
                        quitCollaboration(currentChildId);
                    }
                }
            }
        } catch (Exception exception) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(this), "join() CollaborationAPI.join failed");
                } catch (Exception ignored) {
                }
            }
            ExtensionUtilsKt.printStackTraceIfDebug(exception);
            return;
        }
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                analytics.logDebug(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(this), "join() CollaborationAPI.join called");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the PEX collaboration id from the session first. Then it disposes and nulls the join
     * subscription, so the next publishCollaborationData subscribes afresh. After the quit it
     * removes the session's PEX ids and clears the audience list.
     */
    public static void quitPex() {

        CollaborationManager manager = INSTANCE;
        ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
        String collaborationId = sessionManager.getPexCollaborationId();
        // Throws NullPointerException when the session has no collaboration id, before anything is
        // disposed.
        Intrinsics.checkNotNullExpressionValue(collaborationId, "INSTANCE.collaborationId");
        Disposable subscription = CollaborationManager.joinSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        CollaborationManager.joinSubscription = null;
        manager.quitCollaboration(collaborationId);
        sessionManager.removePexIds();
        PexManager.Companion controller = PexManager.controller;
        controller.getInstance().clearAudienceList();
    }

    /**
     * An empty id returns at once, but the finally block still sets currentCollaboration to null.
     * A null id throws NullPointerException from length(), also after the finally clears it.
     */
    public final void quitCollaboration(String collaborationId) {
        try {
            boolean hasId;
            if (collaborationId.length() > 0) {
                hasId = true;
            } else {
                hasId = false;
            }

            if (!hasId) {
                return;
            }
            // The reply goes to QuitCollaborationHandler. Only WMSCommunicationException and
            // MessageException from sending are caught and logged; any other exception propagates.
            WebSocketManager.sendMessage(ViewerSessionManager.INSTANCE.getAnonymousUserId(), collaborationId, new QuitCollaborationHandler());
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(this), "Quiting collaboration from PEX : " + collaborationId);
                } catch (Exception ignored) {
                }
            }

        } catch (WMSCommunicationException communicationException) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(this), "quitPex WMSCommunicationException :: " + communicationException.getMessage());
                } catch (Exception ignored) {
                }
            }
        } catch (MessageException pexException) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(this), "quitPex PEXException :: " + pexException.detail);
                } catch (Exception ignored) {
                }
            }
        } finally {
            currentCollaboration = null;
        }
    }

    /**
     * Turns a join reply into a Boolean callback: onSuccess passes true and onFailure passes
     * false. Timeout, before-send, progress and complete events only log when debug flags are on
     * and never invoke the callback.
     */
    public static final class JoinCallback implements PexResponseHandler {
        public final Function1<Boolean, Unit> callback;

        public JoinCallback(Function1<? super Boolean, Unit> callback) {
            super();
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public final void onTimeOut(PexRequest request) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(JoinCallback.class.getSimpleName() + ":" + System.identityHashCode(this), "onTimeOut() called with: p0 = [" + request + "]");
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public final void onSuccess(PexResponse response) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(JoinCallback.class.getSimpleName() + ":" + System.identityHashCode(this), "onSuccess() called with: p0 = [" + response + "]");
                } catch (Exception ignored) {
                }
            }
            this.callback.invoke(true);
        }

        @Override
        public final void onBeforeSend(PexRequest request) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(JoinCallback.class.getSimpleName() + ":" + System.identityHashCode(this), "onBeforeSend() called with: p0 = [" + request + "]");
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public final void onProgress(PexResponse response) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(JoinCallback.class.getSimpleName() + ":" + System.identityHashCode(this), "onProgress() called with: p0 = [" + response + "]");
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public final void onFailure(PexError failure) {
            // The callback runs first, so the false result reaches it even if building the error
            // text below throws.
            this.callback.invoke(false);
            // The logged text combines the failure code under "c", the message under "m", and
            // every extra entry; a null message becomes the text "null".
            Hashtable params = new Hashtable();
            params.put("c", "" + failure.code);
            params.put("m", "" + failure.message);
            params.putAll(failure.extras);

            String error = ParamsFormatter.format(params);
            // Falls back to a fixed label when the formatter returns null.
            if (error == null) {
                error = "CollaborationJoinHandler failure";
            }

            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(JoinCallback.class.getSimpleName() + ":" + System.identityHashCode(this), "onFailure() called with: error = [" + error + "]");
                } catch (Exception ignored) {
                }
            }

        }

        @Override
        public final void onComplete(PexResponse response, boolean fromCache) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logDebug(JoinCallback.class.getSimpleName() + ":" + System.identityHashCode(this), "onComplete() called with: p0 = [" + response + "], p1 = [" + fromCache + "]");
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Immutable triple of ids with value equality over all three fields; a null child id is
     * allowed.
     */
    public static final class CollaborationData {
        public final String collaborationId;
        public final String childCollaborationId;
        public final String wmsId;

        public CollaborationData(String collaborationId, String childCollaborationId, String wmsId) {
            super();
            this.collaborationId = collaborationId;
            this.childCollaborationId = childCollaborationId;
            this.wmsId = wmsId;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("CollaborationData(collaborationId=");
            builder.append(this.collaborationId);
            builder.append(", childCollaborationId=");
            builder.append(this.childCollaborationId);
            builder.append(", wmsId=");
            builder.append(this.wmsId);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CollaborationData)) {
                return false;
            } else {
                CollaborationData data = (CollaborationData) other;
                if (!Intrinsics.areEqual(this.collaborationId, data.collaborationId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.childCollaborationId, data.childCollaborationId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.wmsId, data.wmsId);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Computed as ((collaborationId hash * 31) + childHash) * 31 + wmsId hash, with
            // childHash 0 for a null child id. collaborationId and wmsId must be non-null here.
            int result = this.collaborationId.hashCode() * 31;
            String child = this.childCollaborationId;
            int childHash;
            if (child == null) {
                childHash = 0;
            } else {
                childHash = child.hashCode();
            }

            return (result + childHash) * 31 + this.wmsId.hashCode();
        }
    }
}
