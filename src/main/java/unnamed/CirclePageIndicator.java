/*
 * Draws one circle per item of a bound ViewPager2's adapter, in a row or a column, and a filled
 * circle over them that marks currentPage shifted by pageOffset. setViewPager2 hands the pager an
 * IndicatorPageChangeCallback built around this view, and onDraw reads the public currentPage and
 * pageOffset fields on each pass. Measuring and drawing share one layout rule: circle centres sit
 * three radii apart along the long axis. On touch, a tap in the outer thirds steps the pager one
 * page, and a drag is passed on as a fake drag. SavedState carries currentPage across a restore.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.showtime.viewer.R;

import java.util.Objects;

public final class CirclePageIndicator extends View {
    /**
     * These are the only values setOrientation accepts. VERTICAL swaps the axes in both measuring
     * and drawing.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so every circle is drawn antialiased.
     */
    public final Paint pagePaint = new Paint(1);
    public final Paint strokePaint = new Paint(1);
    public final Paint fillPaint = new Paint(1);
    /**
     * Set by the first move event that changes x. While it is set, a lift is not treated as a tap.
     */
    public boolean dragging;
    /**
     * Holds -1 until the first down event records an x.
     */
    public float lastTouchX = -1;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int currentPage;
    public int scrollPosition;
    /**
     * Holds -1 when no pointer is being tracked.
     */
    public int activePointerId = -1;
    /**
     * This is a fraction of one page step added to the filled circle's position. With radius 4, an
     * offset of 0.5 moves it 6 px.
     */
    public float pageOffset;
    public float radius;
    public boolean centered;
    public int orientation;
    public ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageCallback;

    /** The layout's constructor: the indicator keeps its id and takes its default look. */
    public CirclePageIndicator(Context context, android.util.AttributeSet attrs) {
        this(context);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
        // The id is View.NO_ID when the attribute is absent. Recycling returns the TypedArray to
        // the framework and must come after the read.
        setId(a.getResourceId(0, View.NO_ID));
        a.recycle();
    }

    public CirclePageIndicator(Context context) {
        super(context);
        Resources res = getResources();
        // The fill colour of the current-page circle comes from the theme attribute. The other
        // colours come from colour resources.
        int c = ThemeAttrResolver.resolveColor(R.attr.vm_scheme_color, context);
        int defaultPageColor = ContextCompat.getColor(this.getContext(), R.color.default_circle_indicator_page_color);
        int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
        int defaultStrokeColor = ContextCompat.getColor(this.getContext(), R.color.default_circle_indicator_stroke_color);
        float defaultStrokeWidth;
        float defaultRadius;
        // In the layout editor, stroke width and radius are both 4 dp, computed from the app
        // context's display metrics instead of the dimension resources.
        if (!isInEditMode()) {
            defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
            defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        } else {
            defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppGlobals.getAppContext().getResources().getDisplayMetrics());
            defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, AppGlobals.getAppContext().getResources().getDisplayMetrics());
        }
        centered = res.getBoolean(R.bool.default_circle_indicator_centered);
        orientation = defaultOrientation;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(defaultPageColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(defaultStrokeColor);
        strokePaint.setStrokeWidth(defaultStrokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(c);
        radius = defaultRadius;
    }

    public final boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    public final int getFillColor() {
        return fillPaint.getColor();
    }

    public final void setFillColor(final int fillColor) {
        fillPaint.setColor(fillColor);
        this.requestLayout();
    }

    public final int getOrientation() {
        return orientation;
    }

    public final void setOrientation(final int orientation) {
        // Any value other than 0 or 1 throws and leaves the orientation unchanged.
        if (orientation == HORIZONTAL || orientation == VERTICAL) {
            this.orientation = orientation;
            this.requestLayout();
            return;
        }
        throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
    }

    public final void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        pageChangeListener = listener;
    }

    public final void setViewPager2(ViewPager2 view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binding the same pager again does nothing, so its callback is not registered twice. A
        // different pager first has the old callback removed.
        if (Intrinsics.areEqual(viewPager, view)) return;
        if (viewPager != null && pageCallback != null) viewPager.unregisterOnPageChangeCallback(pageCallback);
        viewPager = view;
        pageCallback = new IndicatorPageChangeCallback(this);
        viewPager.registerOnPageChangeCallback(pageCallback);
        invalidate();
    }

    /**
     * Moves the pager, then stores the index mirrored under right-to-left layout. With 5 items,
     * item 1 becomes currentPage 3 (5 - 1 - 1). It throws if no pager is bound.
     */
    private void setCurrentItem(final int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.".toString());
        } else {
            Intrinsics.checkNotNull(viewPager);
            viewPager.setCurrentItem(item);
            if (this.isRtl()) {
                Intrinsics.checkNotNull(viewPager);
                Intrinsics.checkNotNull(viewPager.getAdapter());
                this.currentPage = viewPager.getAdapter().getItemCount() - item - 1;
            } else {
                this.currentPage = item;
            }
            this.invalidate();
        }
    }

    /**
     * In vertical mode, the width spec is measured as the strip's thickness and the height spec as
     * its length, so the circles run downward.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    /**
     * Gives the length along the strip. Under EXACTLY it returns the spec size, and without a
     * pager or adapter it returns the spec size unchanged. Otherwise the length is padding + count
     * diameters + (count - 1) one-radius gaps + 1. With 5 pages, radius 4 and no padding: 40 + 16
     * + 1 = 57, capped by the spec size under AT_MOST.
     */
    public final int measureWidth(int measureSpec) {
        float pageFillingChunkWidth;
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int count;

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Calculate the width according the views count
            if (viewPager == null || viewPager.getAdapter() == null) return specSize;
            count = viewPager.getAdapter().getItemCount();
            pageFillingChunkWidth = radius * 2 * count;
            result = (int) (getPaddingLeft() + getPaddingRight() + (pageFillingChunkWidth) + (count - 1) * radius + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Gives the thickness: one diameter plus vertical padding plus 1. With radius 4 and no
     * padding, that is 9, capped under AT_MOST.
     */
    public final int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a pager with an adapter is bound.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        int count = viewPager.getAdapter().getItemCount();
        if (count == 0) return;       //Nothing to draw if there are no pages

        // If currentPage points past the last item, for example after items were removed, it is
        // clamped through setCurrentItem. That call invalidates the view, so this pass draws
        // nothing and the next one draws the corrected state.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        // "Long" is the axis the circles run along and "short" is the one across it.
        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        if (orientation == HORIZONTAL) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Consecutive centres are one diameter plus a one-radius gap apart.
        final float threeRadius = radius * 3;
        final float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        if (centered) {
            // Centring shifts the first centre by half the free length minus half of count × 3r.
            // With width 100, no padding, 5 pages and radius 4, the first centre is 4 + 50 - 30 =
            // 24.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        float dX;
        float dY;

        // The page fill shrinks by half the stroke width so it sits inside the stroke's inner
        // edge. Radius 4 with stroke 2 gives a fill radius of 3.
        float pageFillRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }
        //Draw stroked circles
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float drawLong = longOffset + (iLoop * threeRadius);
            if (orientation == HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            //Only paint fill if not completely transparent
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, pagePaint);
            }
            //Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, strokePaint);
            }
        }
        //Draw the filled circle according to the current scroll
        float cx = (currentPage * threeRadius);
        float offset = pageOffset * threeRadius;
        cx = cx + offset;
        if (orientation == HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        canvas.drawCircle(dX, dY, radius, fillPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        // The base View handles the event first. Without a pager, an adapter or any items, the
        // event is left unconsumed.
        if (super.onTouchEvent(ev)) {
            return true;

        } else if ((viewPager == null) || (viewPager.getAdapter() == null) || Objects.requireNonNull(viewPager.getAdapter()).getItemCount() == 0) {
            return false;
        }

        // Masking strips the pointer index bits so the multi-touch actions match their cases.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Recording the pointer and x here gives the first move event a baseline.
                // Returning true keeps the rest of the gesture coming.
                activePointerId = ev.getPointerId(0);
                lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without a drag left of width/3 (half minus a sixth) goes back one page,
                // and one right of 2·width/3 goes forward. Width 300 gives thresholds 100 and 200.
                // A cancel in those zones is consumed but moves nothing.
                if (!dragging) {
                    int count = viewPager.getAdapter().getItemCount();
                    float width = getWidth();
                    float halfWidth = width / 2f;
                    float sixthWidth = width / 6f;
                    if ((currentPage > 0) && ev.getX() < halfWidth - sixthWidth) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage - 1);
                        }
                        return true;
                    } else if ((currentPage < count - 1) && ev.getX() > halfWidth + sixthWidth) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage + 1);
                        }
                        return true;
                    }
                }
                // Ending the gesture clears the drag state and ends any fake drag still running on
                // the pager.
                dragging = false;
                activePointerId = -1;
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // The delta is measured on the tracked pointer against the last recorded x.
                float x = ev.getX(ev.findPointerIndex(activePointerId));
                float dX = x - lastTouchX;

                // Any non-zero horizontal movement starts a drag.
                if (!dragging && Math.abs(dX) > 0) {
                    dragging = true;
                }

                if (dragging) {
                    lastTouchX = x;
                    // The fake drag is begun once per drag. If the pager refuses to begin, the
                    // move is consumed without scrolling, and lastTouchX has already advanced.
                    if (!viewPager.isFakeDragging()) {
                        if (!viewPager.beginFakeDrag()) {
                            return true;
                        }
                    }

                    // The raw pixel delta along x is passed straight to the pager.
                    viewPager.fakeDragBy(dX);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A newly pressed pointer becomes the tracked one, with its own x as the baseline.
                int index = ev.getActionIndex();
                lastTouchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = ev.getActionIndex();
                int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    //This was our active pointer going up.
                    //Choose a new active pointer and adjust accordingly
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
        }
        return true;
    }

    /**
     * Saves currentPage after the View's own state. The parcel constructor must read in the same
     * order that writeToParcel writes.
     */
    public static final class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR;

        static {
            CREATOR = new Creator() {

                @Override
                public final Object createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, "in");
                    return new SavedState(in);
                }

                @Override
                public final Object[] newArray(int size) {
                    return new SavedState[size];
                }
            };
        }

        public int currentPage;

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel in) {
            super(in);
            this.currentPage = in.readInt();
        }

        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPage);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The cast expects the SavedState produced by onSaveInstanceState. Any other Parcelable
        // throws ClassCastException.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        this.requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // When the View's own state is null, null is returned and currentPage is not saved.
        if (superState == null) {
            return superState;
        }
        final SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }
}
