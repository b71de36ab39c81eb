/*
 * Decides how to move the shared CollaborationManager to the collaboration described by the given
 * CollaborationData. Data with an empty collaborationId or wmsId is rejected, and data equal to
 * CollaborationManager.currentCollaboration is ignored. With no current collaboration, or when
 * only the child id changes within the same collaborationId, it joins. In every other case it
 * quits the current collaboration and returns without joining. Each step logs through
 * AppGlobals.analytics only when DebugFlags.enabled is set.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class JoinCollaborationAction extends Lambda implements Function1 {
    public final CollaborationManager collaborationManager;

    public JoinCollaborationAction() {
        super(1);
        this.collaborationManager = CollaborationManager.INSTANCE;
    }

    @Override
    public final Object invoke(Object o) {
        CollaborationManager.CollaborationData collaborationData = (CollaborationManager.CollaborationData) o;
        Objects.requireNonNull(collaborationManager);
        // Both ids must be non-empty; childCollaborationId is not checked here.
        if (!(collaborationData.collaborationId.length() > 0 && collaborationData.wmsId.length() > 0)) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        // An uninitialized analytics property throws here, and the surrounding
                        // catch swallows that exception, so a logging failure cannot stop the join
                        // logic.
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    // The tag combines the manager's class name with its identity hash, so log
                    // lines from different manager instances can be told apart.
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(collaborationManager), "joinCollaboration() not valid:: collaborationData = [" + collaborationData + "]");
                } catch (Exception unused) {
                }
            }
            return Unit.INSTANCE;
        }
        final String collaborationId = collaborationData.collaborationId;
        final String childCollaborationId = collaborationData.childCollaborationId;
        final String wmsId = collaborationData.wmsId;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(collaborationManager), "joinCollaboration() called with collaborationId: " + collaborationId + ", childCollaborationId: " + childCollaborationId + ", wmsId: " + wmsId);
            } catch (Exception unused2) {
            }
        }
        // This compares the whole data object, not just the ids, so data that differs only in
        // wmsId falls through to the quit branch below.
        if (Intrinsics.areEqual(CollaborationManager.currentCollaboration, collaborationData)) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(collaborationManager), "joinCollaboration() already joined for same collaboration");
                } catch (Exception unused3) {
                }
            }
        } else if (CollaborationManager.currentCollaboration != null) {
            // Example: with current {A, child1}, new {A, child2} takes this join; new {A, child1}
            // with a different wmsId, or any new {B, ...}, skips it and quits A.
            if (Intrinsics.areEqual(CollaborationManager.currentCollaboration.collaborationId, collaborationId)) {
                CollaborationManager.CollaborationData currentCollaboration = CollaborationManager.currentCollaboration;
                if (!Intrinsics.areEqual(currentCollaboration != null ? currentCollaboration.childCollaborationId : null, childCollaborationId)) {
                    collaborationManager.joinCollaboration(collaborationData);
                    return Unit.INSTANCE;
                }
            }
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logError(CollaborationManager.class.getSimpleName() + ":" + System.identityHashCode(collaborationManager), "joinCollaboration() quiting previous collaboration");
                } catch (Exception unused4) {
                }
            }
            CollaborationManager.CollaborationData currentCollaboration2 = CollaborationManager.currentCollaboration;
            Intrinsics.checkNotNull(currentCollaboration2);
            // Only the old collaboration is quit; the new data is not joined during this call.
            collaborationManager.quitCollaboration(currentCollaboration2.collaborationId);
        } else {
            // With no current collaboration there is nothing to leave, so the valid data is joined
            // directly.
            collaborationManager.joinCollaboration(collaborationData);
        }
        return Unit.INSTANCE;
    }
}
