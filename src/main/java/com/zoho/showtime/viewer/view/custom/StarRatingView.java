/*
 * Draws a row of stars for a rating, with optional minimum and maximum labels, a centre line and
 * an error line, and turns a tap on a star into a new rating. Settings come from XML attributes in
 * the constructor and from setters. Child views are built only by rebuildLayout, which onLayout
 * posts whenever needsLayout is set: at the first layout, after setRating and after a
 * configuration change. Every touch reaches onTouchEvent, where a GestureDetector sends single
 * taps to setStarClickedForEvent; that method hit-tests the star holders and calls setRating and
 * the listener.
 */
package com.zoho.showtime.viewer.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import androidx.core.content.ContextCompat;
import unnamed.DebugFlags;
import unnamed.StyleableUtils;
import unnamed.ThemeAttrResolver;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.ViewerSessionManager;

@SuppressWarnings("NullableProblems")
public class StarRatingView extends LinearLayout {
    /**
     * Used both as the zero defStyleAttr and defStyleRes when reading attributes and as the index
     * of the first star in buildStarRow.
     */
    public static final int DEFAULT_INDEX = 0;
    public final boolean debugLogging = DebugFlags.enabled;
    /**
     * Written only by setRating and read by buildStarRow. It is the integer part of the rating;
     * fractionalStars holds the first two decimal digits as a percentage, so 2.5 gives 2 and 50.
     */
    public int wholeStars;
    public int fractionalStars;
    public FrameLayout starFrame;
    public int starViewHeight;
    public int starWidth;
    /**
     * Padding in pixels on each inner side of a star holder. When fitToWidth is set, buildStarRow
     * overwrites it with a value computed from the view's width, and the overwritten value is kept
     * for later rebuilds.
     */
    public int starGap;
    public LinearLayout starRow;
    public Context context;
    public GestureDetector gestureDetector;
    public TextView minLabelView;
    public TextView maxLabelView;
    public int minLabelWidth;
    public int maxLabelWidth;
    public CharSequence errorText = "";

    public TextView errorView;
    /**
     * A drawable resource id, used as the background of each unfilled star view.
     */
    public int starUnfilledDrawable;
    public boolean disableTouch;
    public String minLabelText;
    public String maxLabelText;
    public float labelTextSize;

    public int numStars = 5;
    public int labelMargin;
    /**
     * Holds a resource id resolved from a theme attribute. rebuildLayout passes it as the drawable
     * id for label compound drawables, not as a color value.
     */
    public int themeColor;
    public boolean fitToWidth;
    public boolean hideEmptyLabels;
    public boolean labelIcons;
    public boolean labelsInSameLine;
    public boolean needCenterLine;
    /**
     * A color resource id, turned into a color by ContextCompat.getColor when the centre-line star
     * drawable is tinted.
     */
    public int starTintColor;

    public int starPadding;
    public float rating;
    public OnRatingBarChangeListener ratingBarChangeListener;

    public StarRatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Created before any attribute is read; onTouchEvent forwards events to it and it calls
        // GestureListener.
        gestureDetector = new GestureDetector(context, new GestureListener());

        // With no attribute set, every field keeps its declared or Java default: 5 stars, while
        // dimensions, drawable ids and color ids stay at zero.
        if (attributeSet != null) {
            TypedArray typedArray = this.context.obtainStyledAttributes(attributeSet, StyleableUtils.ratingBarAttrs, DEFAULT_INDEX, DEFAULT_INDEX);

            // Attributes are read by position within StyleableUtils.ratingBarAttrs, so
            // reordering that array changes what each read returns. Defaults are 5 stars, 12sp
            // labels, 25dp stars, a 10dp gap and no star padding.
            numStars = typedArray.getInt(7, 5);
            disableTouch = typedArray.getBoolean(2, false);
            fitToWidth = typedArray.getBoolean(0, false);
            hideEmptyLabels = typedArray.getBoolean(8, false);
            labelIcons = typedArray.getBoolean(9, false);
            labelsInSameLine = typedArray.getBoolean(10, false);
            needCenterLine = typedArray.getBoolean(3, false);
            minLabelText = typedArray.getString(6);
            maxLabelText = typedArray.getString(5);
            labelTextSize = typedArray.getDimensionPixelSize(4, toPixels(TypedValue.COMPLEX_UNIT_SP, 12));
            // The label margin is a fixed 3dp and is not read from attributes.
            labelMargin = ViewerSessionManager.INSTANCE.dpToPx(this.context, 3.0F);

            starWidth = typedArray.getDimensionPixelSize(15, toPixels(TypedValue.COMPLEX_UNIT_DIP, 25));

            starGap = typedArray.getDimensionPixelSize(13, toPixels(TypedValue.COMPLEX_UNIT_DIP, 10));
            starPadding = typedArray.getDimensionPixelSize(14, toPixels(TypedValue.COMPLEX_UNIT_DIP, 0));
            typedArray.getResourceId(12, R.drawable.poll_star_progress_bg);
            starTintColor = typedArray.getResourceId(11, R.color.white);
            starUnfilledDrawable = typedArray.getResourceId(16, R.drawable.ic_star_unfilled_inside);
            // The TypedArray must not be read after recycle, so every value has to be copied into
            // a field before this line.
            typedArray.recycle();
        }

        themeColor = ThemeAttrResolver.resolveResourceId(R.attr.theme_color_dot, this.context);
        // Vertical, so the label rows and the star frame stack from top to bottom in the order
        // rebuildLayout adds them.
        setOrientation(VERTICAL);
    }

    /**
     * Removes every child and builds labels and stars again from the current fields. It replaces
     * minLabelView, maxLabelView, starFrame and starRow, and replaces errorView in same-line mode.
     * Callers reach it through layoutRunnable, after a layout pass, so getWidth is already known
     * when buildStarRow needs it for fitToWidth.
     */
    public static void rebuildLayout(StarRatingView starRatingView) {

        starRatingView.removeAllViews();

        TextView mTextView;
        LayoutParams params;

        // Same-line mode puts the star frame first. Below it goes one FrameLayout holding the min
        // label at the left and the max label at the end, on the same row, followed by the error
        // view.
        if (starRatingView.labelsInSameLine) {

            starRatingView.buildStarRow();
            ViewGroup labelLayout = starRatingView.getLabelParent();

            mTextView = starRatingView.getLabelTextViewInstance();
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = labelParams.bottomMargin = starRatingView.labelMargin;
            labelParams.gravity = Gravity.LEFT;

            if (!starRatingView.labelIcons) {
                // The theme drawable goes on the min label's left side only when labelIcons is
                // false.
                mTextView.setCompoundDrawablesWithIntrinsicBounds(starRatingView.themeColor, 0, 0, 0);
            }

            // Caps each label at 120dp, because both labels share one FrameLayout row and would
            // otherwise be able to run into each other.
            mTextView.setMaxWidth(starRatingView.toPixels(TypedValue.COMPLEX_UNIT_DIP, 120));

            mTextView.setLayoutParams(labelParams);
            starRatingView.styleLabel(starRatingView.minLabelText, mTextView, Gravity.LEFT);
            // measureWidth returns 0 unless labelIcons is set, so these widths matter only for the
            // padding step at the end of this method.
            starRatingView.minLabelWidth = starRatingView.measureWidth(mTextView);
            labelLayout.addView(mTextView);
            starRatingView.minLabelView = mTextView;

            mTextView = starRatingView.getLabelTextViewInstance();

            labelParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = labelParams.bottomMargin = starRatingView.labelMargin;
            labelParams.gravity = Gravity.END;

            if (!starRatingView.labelIcons) {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, starRatingView.themeColor, 0);
            }

            mTextView.setMaxWidth(starRatingView.toPixels(TypedValue.COMPLEX_UNIT_DIP, 120));

            mTextView.setLayoutParams(labelParams);
            starRatingView.styleLabel(starRatingView.maxLabelText, mTextView, Gravity.END);
            starRatingView.maxLabelWidth = starRatingView.measureWidth(mTextView);
            labelLayout.addView(mTextView);
            starRatingView.maxLabelView = mTextView;

            mTextView = starRatingView.getLabelTextViewInstance();

            // The error view spans the full width, below the labels, with a double top margin. It
            // starts INVISIBLE and is then set to GONE or VISIBLE from errorText, the same rule
            // setErrorText applies.
            labelParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = starRatingView.labelMargin * 2;
            labelParams.bottomMargin = 0;
            labelParams.gravity = Gravity.START;
            mTextView.setLayoutParams(labelParams);
            mTextView.setVisibility(INVISIBLE);
            mTextView.setTextColor(ThemeAttrResolver.resolveColor(R.attr.vm_error_color, starRatingView.getContext()));
            mTextView.setCompoundDrawablePadding(ViewerSessionManager.INSTANCE.dpToPx(starRatingView.context, 4.0F));
            mTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, starRatingView.labelTextSize);
            mTextView.setText(starRatingView.errorText);
            // The task reads errorView when it runs, after the assignment further down has stored
            // the new view. Setting visibility directly here would still target the previous
            // errorView.
            starRatingView.post((Runnable) () -> starRatingView.setVisibilitySafe(starRatingView.errorView, TextUtils.isEmpty(starRatingView.errorText) ? View.GONE : View.VISIBLE));
            labelLayout.addView(mTextView);
            starRatingView.errorView = mTextView;

        } else {
            // Separate-line mode adds the min label above the star frame and the max label below
            // it, as direct children of this view. No error view is created in this branch.
            mTextView = starRatingView.getLabelTextViewInstance();
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = params.bottomMargin = starRatingView.labelMargin;
            params.gravity = Gravity.LEFT;

            if (!starRatingView.labelIcons) {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(starRatingView.themeColor, 0, 0, 0);
            }

            mTextView.setLayoutParams(params);

            starRatingView.styleLabel(starRatingView.minLabelText, mTextView, Gravity.LEFT);
            starRatingView.minLabelWidth = starRatingView.measureWidth(mTextView);
            starRatingView.addView(mTextView);
            starRatingView.minLabelView = mTextView;

            starRatingView.buildStarRow();

            mTextView = starRatingView.getLabelTextViewInstance();

            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = params.bottomMargin = starRatingView.labelMargin;
            params.gravity = Gravity.END;

            if (!starRatingView.labelIcons) {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, starRatingView.themeColor, 0);
            }

            mTextView.setLayoutParams(params);

            starRatingView.styleLabel(starRatingView.maxLabelText, mTextView, Gravity.END);
            starRatingView.maxLabelWidth = starRatingView.measureWidth(mTextView);
            starRatingView.addView(mTextView);
            starRatingView.maxLabelView = mTextView;
        }

        // buildStarRow has already run in both branches, so starGap here already includes any
        // fitToWidth recalculation. When half of a label's width exceeds starGap plus half a star,
        // the excess is added as extra padding on that side of the star row. Example: a 100px
        // label, a 10px gap and 25px stars give 50 − (10 + 12) = 28px.
        if (starRatingView.labelIcons) {

            int minLabelPadding = 0, maxLabelPadding = 0;
            int minLabelWidth = starRatingView.minLabelWidth / 2;
            int maxLabelWidth = starRatingView.maxLabelWidth / 2;
            int gap = starRatingView.starGap + starRatingView.starWidth / 2;

            if (minLabelWidth > gap) {
                minLabelPadding = minLabelWidth - gap;
            }

            if (maxLabelWidth > gap) {
                maxLabelPadding = maxLabelWidth - gap;
            }

            starRatingView.starRow.setPadding(
                    starRatingView.starRow.getPaddingLeft() + minLabelPadding,
                    starRatingView.starRow.getPaddingTop(),
                    starRatingView.starRow.getPaddingRight() + maxLabelPadding,
                    starRatingView.starRow.getPaddingBottom()
            );
        }
    }

    /**
     * Clears the flag again after the rebuild, because setRating may have set it while the rebuild
     * was waiting in the queue.
     */
    public final Runnable layoutRunnable = () -> {
        rebuildLayout(this);
        needsLayout = false;
    };

    /**
     * Starts true so that the first onLayout builds the children.
     */
    public boolean needsLayout = true;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can change the width and the resources, so the star gaps and the
        // label widths are computed again.
        needsLayout = true;
        requestLayout();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        DebugFlags.log("StarRatingView", "changed = " + changed, debugLogging);

        // The rebuild is posted so that children are not added or removed during the layout pass
        // itself. The flag is cleared immediately, so the layout that the rebuild triggers does
        // not post another rebuild.
        if (needsLayout) {
            post(layoutRunnable);
            needsLayout = false;
        }
    }

    /**
     * Adds a full-width FrameLayout as the next child of this view and returns it to hold the
     * labels.
     */
    private ViewGroup getLabelParent() {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(frameLayout);
        return frameLayout;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return super.onGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Intercepting every touch keeps events away from the star holders and labels, so all of
        // them reach onTouchEvent.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (disableTouch) {
            // Returning false for ACTION_DOWN means the rest of that gesture is not delivered
            // here, so no tap reaches the detector.
            return false;
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Converts a tap into a rating by finding the star holder under the event's raw coordinates
     * and then applying the toggle rule below.
     */
    private void setStarClickedForEvent(MotionEvent motionEvent) {
        // one-based number of the tapped star, -1 if none was hit
        int starClickedTag = -1;
        Rect rect = new Rect();
        // Holders include their gap padding, so a tap in a gap counts toward the holder that owns
        // that padding. The first holder whose rect contains the point wins.
        for (int i = 0; i < starRow.getChildCount(); i++) {
            starRow.getChildAt(i).getGlobalVisibleRect(rect);
            DebugFlags.debug("StarRatingView", "star = " + i + " rect :: " + rect + ", ev :: " + motionEvent);

            // A null event matches no star, so the tag stays at -1 and nothing changes.
            if (motionEvent != null && rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                starClickedTag = i + 1;
                break;
            }
        }

        DebugFlags.log("StarRatingView", "clickedStarTag = " + starClickedTag, debugLogging);
        if (starClickedTag > 0) {
            // Tapping the star equal to the current rating lowers the rating by one: with rating
            // 3, tapping the third star gives 2, and with rating 1, tapping the first star gives
            // 0. The comparison is int against float, so at 2.5 a tap on star 2 sets 2.
            setRating(starClickedTag == rating ? starClickedTag - 1 : starClickedTag);
            if (ratingBarChangeListener != null) {
                // The listener receives the new rating at once. The star views update only after
                // the rebuild that setRating causes has run.
                ratingBarChangeListener.onRatingChanged(this, rating, true);
            }
        }
    }

    /**
     * Adds a new star frame as the next child of this view and replaces starFrame and starRow.
     * rebuildLayout calls it after removeAllViews, so the old frame is already detached.
     */
    public final void buildStarRow() {
        starViewHeight = starWidth;
        DebugFlags.log("StarRatingView", "starViewHeight = " + starViewHeight, debugLogging);
        starFrame = new FrameLayout(context);
        // The frame's height equals starWidth, so stars are laid out as squares.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, starViewHeight);
        starFrame.setLayoutParams(layoutParams);
        addView(starFrame);

        if (needCenterLine) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewerSessionManager.INSTANCE.dpToPx(context, 1.0F));
            params.gravity = Gravity.CENTER_VERTICAL;
            // Inset by half a star width, so the line runs from the centre of the first star to
            // the centre of the last.
            params.leftMargin = params.rightMargin = starWidth / 2;
            View centerLine = new View(context);
            centerLine.setBackgroundColor(ThemeAttrResolver.resolveColor(R.attr.vm_material_dim_line, context));
            centerLine.setLayoutParams(params);
            starFrame.addView(centerLine);
        }


        if (fitToWidth) {
            int measuredTotalWidth;
            try {
                measuredTotalWidth = getWidth();
                DebugFlags.debug("StarRatingView", "measuredTotalWidth = " + measuredTotalWidth);

                // Spreads the leftover width over the gaps between stars. Example: a width of
                // 300px, starWidth 50 and 5 stars give (300 − 250) / 4 = 12. With a single star,
                // the integer division by zero throws, and the catch sets the gap to 0.
                starGap = (measuredTotalWidth - (starWidth * numStars)) / (numStars - 1);
            } catch (Exception ignored) {
                starGap = 0;
            }
        }

        starRow = new LinearLayout(context);
        starRow.setOrientation(HORIZONTAL);
        LayoutParams starRowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        starRow.setLayoutParams(starRowLayoutParams);

        // Each star is a holder with three layers, drawn in this order: the unfilled outline, a
        // ProgressBar for the fill, and the filled overlay.
        for (int i = 0; i < numStars; i++) {
            boolean starGapLeft = i != 0;
            boolean starGapRight = i != numStars - 1;

            FrameLayout holder = new FrameLayout(context);
            LinearLayout.LayoutParams holderLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Weight 1 makes the holders split the row's leftover width equally.
            holderLayoutParams.weight = 1;
            holder.setLayoutParams(holderLayoutParams);

            // With fitToWidth, only right padding is used on every star but the last, so
            // neighbouring stars sit starGap apart. Otherwise both inner sides are padded, which
            // puts 2 × starGap between neighbouring stars.
            if (fitToWidth) {
                holder.setPadding(0, 0, starGapRight ? starGap : 0, 0);
            } else {
                holder.setPadding(starGapLeft ? starGap : 0, 0, starGapRight ? starGap : 0, 0);
            }
            // The tag is the zero-based index; the hit test uses child position and does not read
            // this tag.
            holder.setTag(i);
            DebugFlags.log("StarRatingView", "id :: " + i, debugLogging);

            DebugFlags.info("StarRatingView", "starWidth = " + starWidth);
            View unfilledStarView = new View(context);
            FrameLayout.LayoutParams starViewLayoutParams = new FrameLayout.LayoutParams(starWidth, LayoutParams.WRAP_CONTENT);
            starViewLayoutParams.gravity = Gravity.CENTER;
            unfilledStarView.setLayoutParams(starViewLayoutParams);
            unfilledStarView.setId(R.id.star_unfilled_id);
            DebugFlags.log("StarRatingView", "STAR_UNFILLED_VIEW_ID = " + R.id.star_unfilled_id, debugLogging);

            unfilledStarView.setBackgroundResource(starUnfilledDrawable);
            holder.addView(unfilledStarView);


            int progress = 0;

            // Stars up to wholeStars are full and star wholeStars + 1 gets the fraction. Example:
            // for 2.5, stars 1 and 2 get 100, star 3 gets 50 and stars 4 and 5 get 0.
            if (wholeStars > 0 && (i + 1) <= wholeStars) {
                progress = 100;
            }

            if (fractionalStars > 0 && (i + 1) == (wholeStars + 1)) {
                progress = fractionalStars;
            }

            DebugFlags.log("StarRatingView", "star = " + (i + 1) + ", progress = " + progress, debugLogging);
            // Inflated with the holder as parent, so the layout's parameters are resolved, but it
            // is not attached (false); it is added below.
            ProgressBar starProgressBar = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.star_rating_progress_bar, holder, false);
            starProgressBar.setId(R.id.star_progress);
            starProgressBar.setPadding(starPadding, 0, starPadding, 0);

            LayoutParams progressBarLayoutParams = new LayoutParams(starWidth, starWidth);
            starProgressBar.setLayoutParams(progressBarLayoutParams);
            starProgressBar.setProgress(progress);
            holder.addView(starProgressBar);

            View filledStarView = new View(context);
            FrameLayout.LayoutParams starParams = new FrameLayout.LayoutParams(starWidth, LayoutParams.WRAP_CONTENT);
            starParams.gravity = Gravity.CENTER;
            filledStarView.setLayoutParams(starParams);
            filledStarView.setId(R.id.star_filled_id);
            DebugFlags.log("StarRatingView", "STAR_FILLED_VIEW_ID = " + R.id.star_filled_id, debugLogging);

            Drawable mDrawable;

            if (needCenterLine) {

                Drawable line;

                // The first star takes the "succeeding" line variant and the last star the
                // "preceding" one; the stars between take the plain line. With a single star, only
                // the first branch applies.
                if (i == DEFAULT_INDEX) {
                    line = ThemeAttrResolver.resolveDrawable(R.attr.ic_star_filled_inside_stroke_line_succeeding, context);
                } else if (i == numStars - 1) {
                    line = ThemeAttrResolver.resolveDrawable(R.attr.ic_star_filled_inside_stroke_line_preceding, context);
                } else {
                    line = ThemeAttrResolver.resolveDrawable(R.attr.ic_star_filled_inside_stroke_line, context);
                }

                Drawable starDrawable = ThemeAttrResolver.resolveDrawable(R.attr.ic_star_filled_inside_stroke, context);
                Drawable tintedStar;
                if (starDrawable == null) {
                    tintedStar = null;
                } else {
                    // mutate gives this star its own drawable state, so the tint does not spread
                    // to other drawables loaded from the same resource.
                    tintedStar = starDrawable.mutate();
                    DrawableCompat.setTint(tintedStar, ContextCompat.getColor(getContext(), starTintColor));
                    DrawableCompat.setTintMode(tintedStar, PorterDuff.Mode.SRC_IN);
                }
                // The tinted star is the bottom layer and the line is drawn over it.
                mDrawable = new LayerDrawable(
                        new Drawable[]{
                                tintedStar,
                                line
                        }
                );
            } else {
                mDrawable = ThemeAttrResolver.resolveDrawable(R.attr.ic_star_filled_inside_stroke, context);
            }

            filledStarView.setBackground(mDrawable);
            holder.addView(filledStarView);

            starRow.addView(holder);
        }

        starFrame.addView(starRow);
    }

    /**
     * Measures the view's unconstrained width only when labelIcons is set, because only that mode
     * uses label widths; otherwise it returns 0.
     */
    public final int measureWidth(View view) {
        if (labelIcons) {
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            DebugFlags.debug("StarRatingView", "getMeasuredWidth :: " + view.getMeasuredWidth());
            return view.getMeasuredWidth();
        } else {
            return 0;
        }
    }

    private TextView getLabelTextViewInstance() {
        return new VmTextView(context);
    }

    /**
     * Applies the label color, padding, gravity and size. Null or empty text leaves the label
     * without text: INVISIBLE, which keeps its space, when hideEmptyLabels is set, and GONE
     * otherwise.
     */
    public final void styleLabel(String str, TextView textView, int gravity) {

        textView.setTextColor(ThemeAttrResolver.resolveColor(R.attr.md_font_65, getContext()));
        textView.setCompoundDrawablePadding(ViewerSessionManager.INSTANCE.dpToPx(context, 4.0F));
        textView.setGravity(Gravity.CENTER_VERTICAL | gravity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        if (str == null || str.length() <= 0) {
            if (hideEmptyLabels) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setText(str);
        }
    }

    /**
     * errorView's text and visibility follow errorText. Posting lets a rebuild that is already queued
     * run first. While errorView is null nothing happens, and rebuildLayout reapplies the rule to
     * the view it creates.
     */
    public void setErrorText(CharSequence errorText) {
        this.errorText = errorText;
        post((Runnable) () -> {
            if (errorView != null) {
                errorView.setText(this.errorText);
            }
            setVisibilitySafe(errorView, TextUtils.isEmpty(this.errorText) ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * This setter and the ones for the min label, centre line, star count and same-line mode only
     * store a value. The value shows after the next rebuild, which follows setRating, a
     * configuration change or the first layout.
     */
    public void setMaxLabel(String str) {
        maxLabelText = str;
    }

    public void setMinLabel(String str) {
        minLabelText = str;
    }

    public void setNeedCenterLine(boolean centerLine) {
        needCenterLine = centerLine;
    }

    public void setNumStars(int i) {
        numStars = i;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        ratingBarChangeListener = onRatingBarChangeListener;
    }

    /**
     * Also splits the value into wholeStars and fractionalStars for buildStarRow, then sets
     * needsLayout and requests a layout. The resulting onLayout posts a full rebuild of all
     * children.
     */
    public void setRating(float f) {
        rating = f;

        wholeStars = (int) f;
        // Example: 2.5 × 100 = 250, and 250 % 100 = 50.
        fractionalStars = (int) (f * 100) % 100;
        DebugFlags.log("StarRatingView", "mainVal = " + wholeStars + ", decVal = " + fractionalStars, debugLogging);

        needsLayout = true;
        requestLayout();
    }

    public void setShowLabelInSameLine(boolean showLabelInSameLine) {
        labelsInSameLine = showLabelInSameLine;
    }

    /**
     * The result is truncated to whole pixels: 25dp at density 2.0 gives 50.
     */
    public final int toPixels(int unit, int value) {
        return (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public final void setVisibilitySafe(View view, int visibilty) {
        if (view != null) {
            view.setVisibility(visibilty);
        }
    }

    public float getRating() {
        return rating;
    }

    /**
     * A static entry point that GestureListener uses to reach the private hit test.
     */
    public static void handleTap(StarRatingView starRatingView, MotionEvent motionEvent) {
        starRatingView.setStarClickedForEvent(motionEvent);
    }

    public interface OnRatingBarChangeListener {
        /** The rating after a tap on a star (fromUser true). */
        void onRatingChanged(StarRatingView ratingBar, float rating, boolean fromUser);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true here makes the detector's result true for ACTION_DOWN, so onTouchEvent
         * consumes the down and goes on receiving the gesture up to onSingleTapUp.
         */
        public boolean onDown(MotionEvent motionEvent) {
            DebugFlags.log("StarRatingView", "onDown = " + motionEvent, debugLogging);
            return true;
        }

        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        public void onLongPress(MotionEvent motionEvent) {
            // A long press is passed on as this view's own long click.
            StarRatingView.this.performLongClick();
        }

        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        /**
         * Applies the tap first. It then always marks the min label selected, and marks the max
         * label selected only when the resulting rating is above zero. Both are posted, so each
         * reads the label fields at the time it runs.
         */
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            DebugFlags.log("StarRatingView", "onSingleTapUp :: " + motionEvent.getX() + ", " + motionEvent.getY(), debugLogging);
            handleTap(StarRatingView.this, motionEvent);
            post((Runnable) () -> {
                if (minLabelView != null) {
                    minLabelView.setSelected(true);
                }
            });

            if (rating > 0) {
                post((Runnable) () -> {
                    if (maxLabelView != null) {
                        maxLabelView.setSelected(true);
                    }
                });
            }

            return true;
        }
    }
}
