/*
 * Runs a full-size "expanded" child with a floating "minimized" child on top, found by their tags,
 * and lets the user drag, fling, tap and zoom the minimized one. onLayout finds both children and
 * calls updateViews, which sizes the minimized view from zoomMode and a 4:3 ratio and places it at
 * savedPosition or at the bottom-right corner. Touches enter through onInterceptTouchEvent, which
 * claims a gesture only when ACTION_DOWN lands inside the minimized view, then go through
 * onTouchEvent to GestureListener, which drags, flings, toggles zoom or notifies
 * minimizedViewClickListener. Drag and layout share minimizedViewRect, savedPosition, the drag
 * start fields, zoomMode and toggleInProgress, and every move is clamped to parentRect inset by
 * edgeMargin and the obstacle views.
 */
package com.zoho.showtime.viewer.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.updateLayoutParams
import unnamed.AppGlobals
import unnamed.ArgumentChecks
import unnamed.DebugFlags
import unnamed.FlingRunnable
import unnamed.MathUtils
import unnamed.PresentationPositioner
import unnamed.SwitchRunnable
import unnamed.ToggleViewLayoutListener
import kotlin.NoWhenBranchMatchedException as UnexpectedValueException
import unnamed.ViewerSessionManager
import androidx.core.view.ViewCompat
import java.util.ArrayList
import java.util.HashMap

/**
 * A child tagged "minimized_view" must exist whenever updateHitRect, toggleZoom or a drag runs,
 * because they dereference minimizedView with !! and throw NullPointerException without it.
 */
class PresentationFrameLayout constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * When visible, its height is added to the top bound in getEdgeAddedAvailableHitRect; it is
     * assigned on a later message loop turn by setTopObstacleView.
     */
    @JvmField
    internal var topObstacleView: View? = null
    /**
     * When visible, its height is taken off the bottom bound in getEdgeAddedAvailableHitRect.
     */
    @JvmField
    internal var bottomObstacleView: View? = null
    /**
     * Only consulted in zoomMode 2: its bounds, grown by a margin, push the minimized view left or
     * up in both dragMinimizedView and updateViews.
     */
    @JvmField
    internal var bottomFabView: View? = null

    /**
     * checkDropZones reads indexes 0 to 3 with !!, so this must hold at least four rects before a
     * gesture ends unhandled with tapPoint set.
     */
    @JvmField
    internal var dropZoneRects: ArrayList<Rect>? = null
    /**
     * Written only by onConfigurationChanged; it changes the size only on the next updateViews and
     * only together with zoomLocked == true.
     */
    @JvmField
    internal var landscape: Boolean = false
    @JvmField
    internal var minimizedView: View? = null
    @JvmField
    internal var expandedView: View? = null
    /**
     * Three states: null and true both send a tap inside the minimized view to the unlock branch
     * of onSingleTapUp, and only false locks.
     */
    @JvmField
    internal var zoomLocked: Boolean? = null
    /**
     * Set on ACTION_DOWN inside the minimized view, in this layout's coordinates, and cleared on
     * every ACTION_UP; onDown claims the gesture only while it is set.
     */
    @JvmField
    internal var tapPoint: Point? = null
    /**
     * Bounds the fling, the drag area from getEdgeAddedAvailableHitRect, and the center passed to
     * PresentationPositioner on a locking tap.
     */
    @JvmField
    internal val parentRect: Rect = Rect()
    /**
     * Top-left of the minimized view; null makes the next updateViews use the default bottom-right
     * spot.
     */
    @JvmField
    internal var savedPosition: Point? = null
    /**
     * Minimized view bounds in this layout's coordinates, refreshed by updateHitRect;
     * dragMinimizedView offsets it in place before applying it.
     */
    @JvmField
    internal val minimizedViewRect: Rect = Rect()
    @JvmField
    internal var scroller: Scroller? = null
    @JvmField
    internal var gestureDetector: GestureDetector? = null
    @JvmField
    internal var interpolator: AccelerateInterpolator? = null
    /**
     * Set to 10 dp in pixels by init; it also serves as the elevation of the minimized view and as
     * the padding around the FAB while dragging.
     */
    @JvmField
    internal var defaultMargin: Int = 0
    @JvmField
    internal var edgeMargin: Int = 0
    /**
     * Starts true, and the expression in onLayout keeps it true once true.
     */
    @JvmField
    internal var laidOut: Boolean = true
    /**
     * Only 1 or 2 are handled: mode 1 sizes the minimized view from the full shorter side, mode 2
     * from that side divided by 2.67, and toggleZoom throws on any other value.
     */
    @JvmField
    internal var zoomMode: Int = 2

    @JvmField
    internal val centerPoint = Point()
    /**
     * With zoomDenominator, sets the minimized view's aspect ratio: height = width / 4 * 3, so a
     * width of 382 gives 286.
     */
    @JvmField
    internal var zoomNumerator: Int = 4
    @JvmField
    internal var zoomDenominator: Int = 3

    @JvmField
    internal val flingRunnable = FlingRunnable(this)
    /**
     * Posted after every layout pass that runs the update block in onLayout.
     */
    @JvmField
    internal val layoutRunnable = SwitchRunnable(this, 14)

    @JvmField
    internal val postNow = true
    @JvmField
    internal val allowDrag = true

    // when set, a tap only notifies the click listener
    @JvmField
    internal var clickOnlyMode: Boolean = true

    var minimizedViewClickListener: MinimizedViewClickListener? = null
    /**
     * Reused by onInterceptTouchEvent for the screen-space hit test so each ACTION_DOWN allocates
     * nothing.
     */
    @JvmField
    internal val hitRectScratch = Rect()
    @JvmField
    internal val locationScratch = IntArray(2)

    /**
     * A value of -1 or below leaves the minimized view's background unchanged in updateViews.
     */
    @JvmField
    internal var backgroundResId = -1

    /**
     * Offset from the minimized view's center to the finger at drag start; dragMinimizedView
     * subtracts it so the view does not jump to center on the finger.
     */
    @JvmField
    internal var dragOffset: Point = Point()
    /**
     * With dragStartRect, lets updateViews keep the touched spot at the same relative place inside
     * the resized view.
     */
    @JvmField
    internal val dragStartPoint: Point = Point()
    @JvmField
    internal val dragStartRect: Rect = Rect()

    /**
     * Set by toggleZoom; the next setMinimizedViewRelativeLayoutPosition call skips its move and
     * clears it, and onSizeChanged also clears it.
     */
    @JvmField
    internal var toggleInProgress: Boolean = false

    /**
     * Ranges from 1 to 4 as used by setPosition; init starts it at 2.
     */
    @JvmField
    internal var currentPosition: Int = 0

    /**
     * setPosition reads index pos - 1, so it needs four entries.
     */
    @JvmField
    internal var positionRects: ArrayList<Rect>? = null

    interface MinimizedViewClickListener {
        fun onClick()
    }

    /**
     * In the layout editor preview none of this runs, so gestureDetector and scroller stay null
     * there.
     */
    init {
        if (!isInEditMode) {
            scroller = Scroller(context).apply { setFriction(0.05f) }
            gestureDetector = GestureDetector(context, GestureListener())
            interpolator = AccelerateInterpolator()
            currentPosition = 2
            defaultMargin = ViewerSessionManager.INSTANCE.dpToPx(context, 10f)
            edgeMargin = defaultMargin
            HashMap<Any, Any>()
            // Registered once per instance, for the lifetime of the view tree observer.
            viewTreeObserver.addOnGlobalLayoutListener(ToggleViewLayoutListener(this))
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (zoomLocked != true) { // the saved position is only kept while zoom is locked
            savedPosition = null
        }
        // A pending skip from toggleZoom is dropped, so after a resize the next move is applied.
        setToggleViewInProgress(false)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Once true it stays true; while false it takes the changed flag of this pass.
        laidOut = laidOut.takeIf { it } ?: changed
        if (laidOut) {
            // Lookup runs only while one of the two is missing; updateAllViews forces a fresh
            // lookup.
            if (expandedView == null || minimizedView == null) {
                findExpandedView()
                findMinimizedView()
            }
            updateViews(expandedView, minimizedView)
            if (postNow) {
                // postNow is fixed true, so the runnable is queued to run after this pass without
                // the 500 ms delay.
                post(layoutRunnable)
            } else {
                postDelayed(layoutRunnable, 500)
            }
        }
        // Refreshes minimizedViewRect on every pass, so it throws if no child is tagged
        // "minimized_view".
        updateHitRect()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A null configuration counts as portrait; the value is stored before super so listeners
        // see the new orientation.
        landscape = newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Only ACTION_DOWN is tested; once this returns true, the rest of the gesture goes to
     * onTouchEvent, as ViewGroup dispatch does.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!laidOut) {
            return false
        }
        var intercept = false
        val view = minimizedView
        if (view != null && view.visibility == View.VISIBLE) {
            var contains = false
            val touchedView = minimizedView
            if (ev.action == MotionEvent.ACTION_DOWN && touchedView != null) {
                // minimized view bounds in screen coordinates
                touchedView.getDrawingRect(hitRectScratch)
                touchedView.getLocationOnScreen(locationScratch)
                hitRectScratch.offset(locationScratch[0], locationScratch[1])
                // The drawing rect was shifted by the view's screen location, so it is compared
                // with raw screen coordinates, which keeps it correct whatever the view's
                // translation.
                contains = hitRectScratch.contains(MathUtils.roundToInt(ev.rawX), MathUtils.roundToInt(ev.rawY))
                if (contains) {
                    val touchX = MathUtils.roundToInt(ev.x)
                    val touchY = MathUtils.roundToInt(ev.y)
                    if (tapPoint == null) {
                        tapPoint = Point()
                    }
                    // Stored in this layout's own coordinates, the same space as
                    // minimizedViewRect.
                    tapPoint!!.set(touchX, touchY)
                }
            }
            if (contains) {
                intercept = true
            }
        }
        return if (!intercept) super.onInterceptTouchEvent(ev) else true
    }

    /**
     * Every ACTION_UP is consumed and clears tapPoint; checkDropZones runs only when the detector
     * did not handle the up, as after a click-only tap, whose onSingleTapUp returns false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector!!.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            if (!handled && tapPoint != null) {
                checkDropZones()
            }
            tapPoint = null
            return true
        }
        return handled
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning false in click-only mode leaves the up unhandled, so onTouchEvent then runs
         * checkDropZones.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (clickOnlyMode) {
                minimizedViewClickListener?.onClick()
                return false
            }
            // Taps outside the minimized view return false and change no zoom state.
            if (minimizedViewRect.contains(e.x.toInt(), e.y.toInt())) {
                if (zoomLocked == false) {
                    val centerX = parentRect.centerX()
                    val centerY = parentRect.centerY()
                    if (minimizedView == null) findMinimizedView()
                    if (minimizedView != null) {
                        zoomLocked = true //set the flag for lock
                        // Only mode 2 is toggled here, which turns it into mode 1; in mode 1 the
                        // view is only locked and repositioned.
                        if (zoomMode == 2) {
                            if (DebugFlags.enabled) {
                                try {
                                    AppGlobals.analytics.logDebug(
                                        "PresentationFrameLayout:" + System.identityHashCode(this@PresentationFrameLayout),
                                        "zoomAndLockView() called with: centerX = [$centerX], centerY = [$centerY]"
                                    )
                                } catch (ex: Exception) {
                                }
                            }
                            toggleZoom() //after this, minimized view and expanded view get swapped and the saved position is updated
                        }
                        minimizedView!!.visibility = View.VISIBLE
                        // A center of -1 on either axis skips the repositioning post.
                        if ((centerX != -1) && (centerY != -1)) {
                            minimizedView!!.post(PresentationPositioner(this@PresentationFrameLayout, centerY, centerX)) //minimized view position lock
                        }
                    }
                } else {
                    // Reached for null as well as true, so the first tap with zoomLocked still
                    // null unlocks and toggles rather than locks.
                    zoomLocked = false
                    toggleZoom()
                    minimizedViewClickListener?.onClick()
                    minimizedView!!.performClick()
                }
            } else {
                return false
            }
            return true
        }

        override fun onDown(event: MotionEvent): Boolean {
            startDrag(event.x.toInt(), event.y.toInt())
            // Returning false for the down makes the detector's result false, so this view gets no
            // more events of that gesture; a true result also stops any running fling.
            return if (tapPoint == null) { false } else { scroller!!.forceFinished(true); true }
        }

        override fun onFling(event1: MotionEvent, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Starts from the finger's up position with the fling velocity, clamped to parentRect;
            // flingRunnable is posted to step it.
            scroller!!.fling(event2.x.toInt(), event2.y.toInt(), velocityX.toInt(), velocityY.toInt(), parentRect.left, parentRect.right, parentRect.top, parentRect.bottom)
            post(flingRunnable)
            return true
        }

        /**
         * Passes the finger's current position, not the distances; dragMinimizedView works from
         * the absolute position and dragOffset.
         */
        override fun onScroll(event1: MotionEvent, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            dragMinimizedView(event2.x.toInt(), event2.y.toInt())
            return true
        }

        override fun onLongPress(event: MotionEvent) {
            performLongClick()
        }
    }

    /**
     * Resetting first means a removed child is not kept; the first child with the tag wins.
     */
    fun findExpandedView() {
        expandedView = null

        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val tag = v.tag
            if (tag is String && tag == "expanded_view") {
                expandedView = v
                break
            }
        }
    }

    fun findMinimizedView() {
        minimizedView = null

        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val tag = v.tag
            if (tag is String && tag == "minimized_view") {
                minimizedView = v
                break
            }
        }
    }

    fun updateAllViews() {
        findExpandedView()
        findMinimizedView()
        updateViews(expandedView, minimizedView)
    }

    /**
     * Example: center (100,100), drag started at (110,105) so dragOffset is (10,5); finger at
     * (150,120) gives pt (40,15), and the center moves to (140,115), still (10,5) from the finger.
     */
    fun dragMinimizedView(x: Int, y: Int) {
        updateHitRect()
        val pt = Point(x - minimizedViewRect.exactCenterX().toInt(), y - minimizedViewRect.exactCenterY().toInt())
        pt.x += -dragOffset.x
        pt.y += -dragOffset.y
        // This local shadows the field, so the FAB padding is always defaultMargin even if
        // edgeMargin changes.
        val edgeMargin = defaultMargin // margin kept around the FAB obstacle
        val hitRect = getEdgeAddedAvailableHitRect() // depends on layout being done, or top/bottom obstacles being set
        // Each clamp replaces the delta so that edge lands exactly on the bound, keeping the whole
        // view inside the hit rect.
        if ((minimizedViewRect.left + pt.x) < hitRect.left) pt.x = hitRect.left - minimizedViewRect.left // left margin
        if ((minimizedViewRect.top + pt.y) < hitRect.top) pt.y = hitRect.top - minimizedViewRect.top // top margin
        if ((minimizedViewRect.right + pt.x) > hitRect.right) pt.x = hitRect.right - minimizedViewRect.right // right margin
        if ((minimizedViewRect.bottom + pt.y) > hitRect.bottom) pt.y = hitRect.bottom - minimizedViewRect.bottom // bottom margin
        if (zoomMode == 2 && bottomFabView!=null && bottomFabView!!.visibility == View.VISIBLE) {//FAB obstacle
            val edgeAddedRect = Rect()
            edgeAddedRect.set( //edge margin for FABview
                bottomFabView!!.left - edgeMargin,
                bottomFabView!!.top - edgeMargin,
                bottomFabView!!.right + edgeMargin,
                bottomFabView!!.bottom + edgeMargin
            )
            val minimizedViewPtnotMoved = Rect(minimizedViewRect.left, minimizedViewRect.top, minimizedViewRect.right, minimizedViewRect.bottom)
            // Checked against the view's current bottom but its moved right edge: if it already
            // reaches below the FAB rect's top and would pass its left, the view is held just left
            // of the FAB.
            if (minimizedViewPtnotMoved.bottom > edgeAddedRect.top && (minimizedViewPtnotMoved.right + pt.x) > edgeAddedRect.left) { //if view has intersection in y and in x
                pt.x = (edgeAddedRect.left - minimizedViewPtnotMoved.right) // move the view to the left of the FAB
            } else if (minimizedViewRect.right > edgeAddedRect.left && (minimizedViewRect.bottom + pt.y) > edgeAddedRect.top) { //if view has obstacle in x and in y
                pt.y = edgeAddedRect.top - minimizedViewRect.bottom
            }
        }
        minimizedViewRect.offset(pt.x, pt.y)
        setMinimizedViewRelativeLayoutPosition(minimizedViewRect)
    }

    /**
     * Example: view spanning 600..800 horizontally has center x 700; a touch at x 730 gives
     * dragOffset.x 30.
     */
    fun startDrag(x: Int, y: Int) {
        updateHitRect()
        dragStartPoint.set(x, y)
        dragStartRect.set(minimizedViewRect)
        dragOffset = Point(x - minimizedViewRect.exactCenterX().toInt(), y - minimizedViewRect.exactCenterY().toInt())
    }

    /**
     * Only the rect's top-left is used, so the view keeps its size; a rect narrower than the view
     * is ignored.
     */
    private fun setMinimizedViewRelativeLayoutPosition(r: Rect) {
        if (toggleInProgress) {
            setToggleViewInProgress(false)
            return
        }
        if (r.width() < minimizedView!!.width) return
        minimizedView!!.x = r.left.toFloat() //setting x moves it thru touch
        minimizedView!!.y = r.top.toFloat()
        updateHitRect()
    }

    /**
     * Position 1 to 4 picks positionRects[pos - 1]; 0 throws, and any other value throws
     * NoWhenBranchMatchedException through the alias.
     */
    fun setPosition(pos: Int) {
        ArgumentChecks.requireNonZero(pos)
        if (pos == 0) throw NullPointerException()
        val rect = when (pos - 1) {
            0 -> positionRects!![0]
            1 -> positionRects!![1]
            2 -> positionRects!![2]
            3 -> positionRects!![3]
            else -> throw UnexpectedValueException()
        }
        // Updated before the move, so it changes even when a pending toggle makes the move skip.
        currentPosition = pos
        setMinimizedViewRelativeLayoutPosition(rect)
    }

    /**
     * Tests the minimized view's center against zones 0 to 3 in order and stops at the first one
     * that contains it.
     */
    fun checkDropZones() {
        centerPoint.set(minimizedViewRect.exactCenterX().toInt(), minimizedViewRect.exactCenterY().toInt())
        val center = centerPoint
        if (!dropZoneRects!![0].contains(center.x, center.y)) {
            if (!dropZoneRects!![1].contains(center.x, center.y)) {
                if (!dropZoneRects!![2].contains(center.x, center.y)) {
                    dropZoneRects!![3].contains(center.x, center.y)
                }
            }
        }
    }

    /**
     * Example for a 1080x1920 layout with edgeMargin 30: the shorter usable side is 1020, so mode
     * 2 gives 1020 / 2.67 = 382 wide and 286 high, and mode 1 gives 1020 by 765.
     */
    @TargetApi(21)
    fun updateViews(expandedView: View?, minimizedView: View?) {
        if (expandedView == null || minimizedView == null) return

        val minimizedViewWidth = computeViewSize(zoomMode)
        val minimizedViewHeight = when { // height follows the numerator:denominator aspect ratio
            minimizedViewWidth <= 0 -> 0
            else -> ((minimizedViewWidth / zoomNumerator.toFloat()) * zoomDenominator).toInt()
        }

        expandedView.isEnabled = true

        val viewWidth: Int
        val viewHeight: Int
        // Example: usable height 1020 gives a width of 4 / 3 * 1020 = 1360.
        if (landscape && zoomLocked == true) { // locked zoom in landscape fills the available height
            viewHeight = getMaximumHeight()
            viewWidth = MathUtils.roundToInt(zoomNumerator.toFloat() / zoomDenominator * viewHeight)
        } else {
            viewWidth = (minimizedViewWidth * 1.0f).toInt()
            viewHeight = (minimizedViewHeight * 1.0f).toInt()
        }
        // Needs layout params already set on the child, which a child added through layout has.
        minimizedView.updateLayoutParams<ViewGroup.LayoutParams> { this.width = viewWidth; this.height = viewHeight }

        if (backgroundResId > -1) minimizedView.setBackgroundResource(backgroundResId)
        val elevation: Float = defaultMargin.toFloat() //margin to elevation of view

        var oldLeft = left; var oldTop = top
        if (savedPosition == null) { //default position
            // Example: width 1080, view 382, margin 30 puts x at 668; this uses the mode-based
            // width even when the landscape-locked width was applied.
            setSavedPosition(width - minimizedViewWidth - edgeMargin, height - minimizedViewHeight - edgeMargin) //margin from the edge of right and bottom
            oldLeft = savedPosition!!.x
            oldTop = savedPosition!!.y
        } else {
            val ordinal = (zoomMode - 1)
            if (ordinal == 0 || ordinal == 1) {
                // keep the drag point at the same relative spot inside the resized view
                val pctx: Int = (dragStartPoint.x - dragStartRect.left).let { (it.toFloat() / dragStartRect.width() * minimizedViewWidth).toInt() }
                val pcty: Int = (dragStartPoint.y - dragStartRect.top).let { (it.toFloat() / dragStartRect.height() * minimizedViewHeight).toInt() }

                oldLeft = (dragStartPoint.x - pctx)
                // Example: with the view 1020 wide in a 1080 layout, a left of 615 would pass
                // right - 30, so it becomes 1080 - 30 - 1020 = 30.
                if (oldLeft < (left + edgeMargin)) oldLeft = edgeMargin
                else if ((oldLeft + minimizedViewWidth) > (right - edgeMargin)) oldLeft = right - left - edgeMargin - minimizedViewWidth // keep the margin inside
                oldTop = (dragStartPoint.y - pcty)
                val mHitRect = getEdgeAddedAvailableHitRect()
                // Uses the same inset and obstacle bounds as dragging, so a resize cannot push the
                // view under an obstacle.
                if ((oldTop + minimizedViewHeight) > mHitRect.bottom) oldTop = mHitRect.bottom - minimizedViewHeight // so that the view doesn't hide beyond bottom
                else if (oldTop < (mHitRect.top)) oldTop = mHitRect.top // top margin

                // Holds the FAB shift as x and y deltas, applied to oldLeft and oldTop after the
                // block.
                val xDelta = Point(0, 0)
                if (zoomMode == 2)
                    run { //FAB obstacle
                        val mvRect = Rect(oldLeft, oldTop, oldLeft + minimizedViewWidth, oldTop + minimizedViewHeight)
                        if (bottomFabView != null && bottomFabView!!.visibility == View.VISIBLE) {
                            val edgeAddedRect = Rect()
                            edgeAddedRect.set(
                                bottomFabView!!.left - edgeMargin,
                                bottomFabView!!.top - edgeMargin,
                                bottomFabView!!.right + edgeMargin,
                                bottomFabView!!.bottom + edgeMargin
                            )
                            // Example: FAB left 900 with margin 30 gives 870; a view whose right
                            // edge is at 1050 gets xDelta.x = -180.
                            if (mvRect.bottom > edgeAddedRect.top && mvRect.right > edgeAddedRect.left) { //if view has obstacle in x and in y
                                xDelta.x = edgeAddedRect.left - mvRect.right // negative, moves the view to the left of the FAB
                                return@run
                            }
                            if (mvRect.right > edgeAddedRect.left && mvRect.bottom > edgeAddedRect.top) { //if view has obstacle in x and in y
                                xDelta.y = edgeAddedRect.top - mvRect.bottom
                                return@run
                            }
                        }
                    }
                oldLeft += xDelta.x
                oldTop += xDelta.y
            }
        }

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "PresentationFrameLayout:" + System.identityHashCode(this),
                    "oldMinimizedViewPos onNeed :: ${savedPosition!!}"
                )
            } catch (e: Exception) {
            }
        }
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "PresentationFrameLayout:" + System.identityHashCode(this),
                    "zoomMode $zoomMode" + " :: oldLeft = $oldLeft, oldTop = $oldTop"
                )
            } catch (e: Exception) {
            }
        }

        minimizedView.x = oldLeft.toFloat()
        // In mode 1 only x is applied, so the view keeps its previous y.
        if (zoomMode != 1) minimizedView.y = oldTop.toFloat()

        if (elevation > 0) ViewCompat.setElevation(minimizedView, elevation) else ViewCompat.setElevation(
            minimizedView,
            defaultMargin.toFloat()
        )
        // Storing the final spot makes the next updateViews take the resize branch instead of the
        // default corner.
        setSavedPosition(oldLeft, oldTop) //minimized view movement
        // Set after the expanded view was enabled, so only the expanded child stays enabled; taps
        // on the minimized one reach GestureListener through onInterceptTouchEvent.
        minimizedView.isEnabled = false
        updateHitRect()
    }

    fun setSavedPosition(left: Int, top: Int) {
        // Reuses the existing Point, so holders of savedPosition see the update.
        savedPosition = savedPosition ?: Point()
        savedPosition!!.set(left, top)
    }

    /**
     * Example: width 1080 with edgeMargin 30 gives 1020.
     */
    private fun getAvailableWidth(): Int {
        return width - edgeMargin * 2
    }

    private fun getMaximumHeight(): Int {
        return height - edgeMargin * 2
    }

    /**
     * Uses the shorter of the two usable sides and truncates after dividing, so mode 1 returns the
     * full side and every other mode returns it divided by 2.67.
     */
    fun computeViewSize(mode: Int): Int {
        val width = getAvailableWidth()
        val height = getMaximumHeight()
        var minimizedViewWidth = if (width <= height) width else height
        minimizedViewWidth = ((minimizedViewWidth / when (mode) {
            1 -> 1.0f
            else -> 2.67f
        })).toInt() //minimizing ratio
        return minimizedViewWidth
    }

    /**
     * Example: parentRect (0,0,1080,1920), margin 30, a visible 100 px top obstacle and no bottom
     * one give (30,130,1050,1890); a new Rect is returned on each call.
     */
    private fun getEdgeAddedAvailableHitRect(): Rect {
        val edgeAddedLeft = parentRect.left + edgeMargin
        val edgeAddedRight = parentRect.right - edgeMargin
        val edgeAddedTop = parentRect.top + edgeMargin
        val edgeAddedBottom = parentRect.bottom - edgeMargin
        var newTop = edgeAddedTop
        var newBottom = edgeAddedBottom
        topObstacleView?.let {
            if (it.visibility == View.VISIBLE) {
                newTop += it.height
            }
        }
        bottomObstacleView?.let {
            if (it.visibility == View.VISIBLE) {
                newBottom -= it.height
            }
        }
        return Rect(edgeAddedLeft, newTop, edgeAddedRight, newBottom)
    }

    // The names the layout runnable (SwitchRunnable kind 14) calls: the corner view's width, and a redraw after the move.
    fun getViewWidth(mode: Int) = computeViewSize(mode)

    /**
     * Only redraws; it does not request a new layout pass.
     */
    fun refreshLayout() = invalidate()

    /**
     * getHitRect includes the view's translation, so the x and y set while dragging show up in
     * minimizedViewRect.
     */
    fun updateHitRect() {
        minimizedView!!.getHitRect(minimizedViewRect) //minimized view bounds relative to this layout
    }

    /**
     * Example: mode 1 becomes 2 and mode 2 becomes 1; any other mode throws before any state
     * changes.
     */
    fun toggleZoom() {
        this.zoomMode = when ((zoomMode - 1)) {
            0 -> 2
            1 -> 1
            else -> throw UnexpectedValueException()
        }
        // Makes the next relative-position move skip, so a drag step cannot overwrite the new
        // placement.
        setToggleViewInProgress(true)

        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "PresentationFrameLayout:" + System.identityHashCode(this),
                    "toggleZoomMinimizedView :: videoViewRequested = " + "zoomMode $zoomMode"
                )
            } catch (e: Exception) {
            }
        }

        // Must run before updateAllViews so updateViews finds savedPosition set and keeps the drag
        // point in place instead of resetting to the corner.
        setSavedPosition(minimizedView!!.x.toInt(), minimizedView!!.y.toInt()) //store the current position
        updateAllViews()
    }

    fun setToggleViewInProgress(inProgress: Boolean) {
        toggleInProgress = inProgress
    }

    /**
     * Posted so the check sees bounds after the current layout; it re-finds both children and
     * throws if no minimized child exists.
     */
    fun checkCorrectBounds() {
        post {
            findExpandedView()
            findMinimizedView()
            val minRect = Rect()
            minimizedView!!.getHitRect(minRect)
            // Relayout happens only for a partial overlap: a view fully inside or fully outside
            // parentRect is left alone.
            if (Rect.intersects(parentRect, minRect) && !parentRect.contains(minRect)) { // relayout when the minimized view is clipped by the bounds
                updateAllViews()
            }
        }
    }

    fun setTopObstacleView(v: View?) {
        // The check is posted again inside checkCorrectBounds, so it runs one message loop turn
        // after the assignment.
        post {
            topObstacleView = v
            checkCorrectBounds()
        } //this part of layout becomes unusable for the floating view
    }

    fun setBottomObstacleView(v: View?) {
        post {
            bottomObstacleView = v
            checkCorrectBounds()
        } //this part of layout becomes unusable for the floating view
    }

    /**
     * Same posting as the obstacle setters; the new FAB bounds take effect on the next drag or
     * updateViews.
     */
    fun setBottomFabView(v: View?) {
        post {
            bottomFabView = v
            checkCorrectBounds()
        }
    }

    companion object {
        /** The drag state's default, as the toggle listener reads it. */
        const val DEFAULT_STATE = 0
    }
}
