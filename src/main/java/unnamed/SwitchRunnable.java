/*
 * Wraps a target object and an integer case so one Runnable type can carry several deferred UI
 * actions, and run() casts the target to the type that case expects before acting on it. Case 9
 * ends the session and moves to the exit screen. Case 10 closes a feedback screen. Case 14
 * rebuilds a presentation layout's drop zones and corner slots when needed, then re-applies its
 * position. A target of the wrong type for its case fails with a ClassCastException, and any case
 * other than 9, 10 or 14 does nothing.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.zoho.showtime.viewer.activity.engage.FeedbackActivity;
import com.zoho.showtime.viewer.activity.join.ExitActivity;
import com.zoho.showtime.viewer.view.PresentationFrameLayout;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Runs one of several deferred actions on its target, chosen by {@code caseId}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Picks the branch run() takes; it is fixed at construction.
     */
    public final int caseId;
    /**
     * Cast in run() to the type the case needs, so the constructor's two arguments must agree.
     */
    public final Object target;

    @Override
    public final void run() {
        // A case with no label here leaves the switch untouched, so run() does nothing for it.
        switch (this.caseId) {
            case 9:
                SessionBaseActivity activity = (SessionBaseActivity) this.target;
                DebugFlags.log(activity.tag, "AppCompatActivity :: In openAppFreshRunnable");
                activity.dismissProgress();
                SessionHelper sessionHelper = activity.getSessionHelper();
                Objects.requireNonNull(sessionHelper);
                // Debug logging is best-effort: any exception it raises, including the one thrown
                // when global analytics is uninitialized, is swallowed so the exit still goes
                // ahead.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.logError(SessionHelper.class.getSimpleName() + ":" + System.identityHashCode(sessionHelper), "gotoExitActivity() called");
                    } catch (Exception unused) {
                    }
                }
                // Logs are flushed before any activity is started or finished.
                DebugFlags.flushLogs();
                // The intent is built from the session helper's activity rather than from the
                // target itself.
                Intent intent = new Intent(sessionHelper.activity, ExitActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                sessionHelper.activity.startActivity(intent);
                // The target finishes only after the exit screen is launched; the cleared task
                // leaves that screen on its own.
                activity.finish();
                SessionCache.Companion companion = SessionCache.Companion;
                // Session-wide caches and state are wiped last, so a later session starts with
                // nothing left over.
                SessionCache.entries.clear();
                companion.reset();
                SessionState.INSTANCE.clear();
                return;
            case 10:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                feedbackActivity.dismissProgress();
                feedbackActivity.exitIfSessionMissing();
                feedbackActivity.finish();
                return;
            case 14:
                PresentationFrameLayout layout = (PresentationFrameLayout) this.target;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                // Geometry is rebuilt only while laidOut is set; it is cleared at the end, so
                // later runs go straight to repositioning.
                if (layout.laidOut) {
                    View view = layout.expandedView;
                    Intrinsics.checkNotNull(view);
                    // expandedView must be non-null here; its hit rect becomes parentRect, the
                    // basis of every rectangle below.
                    view.getHitRect(layout.parentRect);
                    layout.updateHitRect();
                    // Both lists are created lazily with room for four and cleared before
                    // refilling. Each then holds exactly four rectangles, in the order top-right,
                    // bottom-right, bottom-left, top-left.
                    if (layout.dropZoneRects == null) {
                        layout.dropZoneRects = new ArrayList<>(4);
                    }
                    ArrayList<Rect> dropZones = layout.dropZoneRects;
                    Intrinsics.checkNotNull(dropZones);
                    dropZones.clear();
                    // Example: parentRect (0,0,1000,600) gives the center (500,300). The drop
                    // zones are then its quadrants, such as top-right (500,0,1000,300).
                    Point point = new Point((int) layout.parentRect.exactCenterX(), (int) layout.parentRect.exactCenterY());
                    ArrayList<Rect> zonesForTopRight = layout.dropZoneRects;
                    Intrinsics.checkNotNull(zonesForTopRight);
                    zonesForTopRight.add(new Rect(point.x, layout.parentRect.top, layout.parentRect.right, point.y));
                    ArrayList<Rect> zonesForBottomRight = layout.dropZoneRects;
                    Intrinsics.checkNotNull(zonesForBottomRight);
                    zonesForBottomRight.add(new Rect(point.x, point.y, layout.parentRect.right, layout.parentRect.bottom));
                    ArrayList<Rect> zonesForBottomLeft = layout.dropZoneRects;
                    Intrinsics.checkNotNull(zonesForBottomLeft);
                    zonesForBottomLeft.add(new Rect(layout.parentRect.left, point.y, point.x, layout.parentRect.bottom));
                    ArrayList<Rect> zonesForTopLeft = layout.dropZoneRects;
                    Intrinsics.checkNotNull(zonesForTopLeft);
                    zonesForTopLeft.add(new Rect(layout.parentRect.left, layout.parentRect.top, point.x, point.y));
                    if (layout.positionRects == null) {
                        layout.positionRects = new ArrayList<>(4);
                    }
                    ArrayList<Rect> positions = layout.positionRects;
                    Intrinsics.checkNotNull(positions);
                    positions.clear();
                    int cornerWidth = layout.getViewWidth(2);
                    // Height follows from width by the zoom ratio. Example: width 300 with
                    // zoomNumerator 16 and zoomDenominator 9 gives 300/16*9 = 168.75, truncated to
                    // 168. A width of zero or less gives a height of 0.
                    int cornerHeight = cornerWidth > 0 ? (int) ((float) cornerWidth / layout.zoomNumerator * layout.zoomDenominator) : 0;
                    // Corner slots sit inside parentRect inset by edgeMargin on every side, each
                    // anchored to one corner. Example: margin 20 on (0,0,1000,600) with a 300x168
                    // slot puts top-right at (680,20,980,188).
                    Rect rect = new Rect(layout.parentRect);
                    int margin = layout.edgeMargin;
                    rect.inset(margin, margin);
                    Rect topRight = new Rect(rect.right - cornerWidth, rect.top, rect.right, rect.top + cornerHeight);
                    ArrayList<Rect> positionsForTopRight = layout.positionRects;
                    Intrinsics.checkNotNull(positionsForTopRight);
                    positionsForTopRight.add(topRight);
                    Rect bottomRight = new Rect(rect.right - cornerWidth, rect.bottom - cornerHeight, rect.right, rect.bottom);
                    ArrayList<Rect> positionsForBottomRight = layout.positionRects;
                    Intrinsics.checkNotNull(positionsForBottomRight);
                    positionsForBottomRight.add(bottomRight);
                    Rect bottomLeft = new Rect(rect.left, rect.bottom - cornerHeight, rect.left + cornerWidth, rect.bottom);
                    ArrayList<Rect> positionsForBottomLeft = layout.positionRects;
                    Intrinsics.checkNotNull(positionsForBottomLeft);
                    positionsForBottomLeft.add(bottomLeft);
                    Rect topLeft = new Rect(rect.left, rect.top, rect.left + cornerWidth, rect.top + cornerHeight);
                    ArrayList<Rect> positionsForTopLeft = layout.positionRects;
                    Intrinsics.checkNotNull(positionsForTopLeft);
                    positionsForTopLeft.add(topLeft);
                    layout.updateHitRect();
                    layout.laidOut = false;
                }
                // Runs on every call whether or not geometry was rebuilt. The center point is
                // reset from minimizedViewRect, then the stored position is re-applied and the
                // layout refreshed.
                int position = layout.currentPosition;
                Rect minimizedRect = layout.minimizedViewRect;
                layout.centerPoint.set((int) minimizedRect.exactCenterX(), (int) minimizedRect.exactCenterY());
                layout.setPosition(position);
                layout.refreshLayout();
                return;
        }
    }

    /**
     * Stores the target and case without checking that they suit each other.
     */
    public SwitchRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
