/*
 * Shows a round avatar that is either a remote profile picture loaded with Glide or a drawn
 * placeholder: a colored circle with the person's initials. setData drives the flow. It cancels
 * the earlier Glide request and picks a circle color from a hash of the id. It then derives the
 * initials, rebuilds the placeholder, and either loads the picture URL with the placeholder shown
 * meanwhile or sets the placeholder directly. The placeholder's draw reads the view's initials
 * field and its shared paint and textPaint at draw time, so changes to these show on the next
 * redraw. The paints and the shape are created lazily on first use.
 */
package com.zoho.showtime.viewer.view.custom;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Objects;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.AvatarStyleLambda;
import unnamed.CompletionCallback;
import unnamed.DebugFlags;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ExtensionUtilsKt;
import kotlin.jvm.internal.Lambda;
import unnamed.StyleableUtils;
import unnamed.TextPaintFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public class AvatarView extends AppCompatImageView {
    /**
     * Color table loaded once from resources and shared by every AvatarView; an id's hash picks
     * its entry.
     */
    public static final Lazy speakerColors;
    /**
     * One density-independent pixel in screen pixels, or 1 in the layout editor, which skips
     * reading app resources.
     */
    public final float borderWidth;
    /**
     * Disposed when the view leaves the window and whenever new data is set; callers assign it
     * through setDisposable.
     */
    public Disposable disposable;
    public boolean hasBorder;
    public MaterialShapeDrawable placeHolder;
    public final Lazy paint;
    public final Lazy textPaint;
    public final Lazy circleShape;
    /**
     * Text drawn by the placeholder; when null the placeholder draws nothing at all, not even the
     * circle.
     */
    public String initials;
    public Data data;

    static {
        speakerColors = LazyKt.lazy(SpeakerColors.INSTANCE::onComplete);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = LazyKt.lazy(TextPaintFactory.INSTANCE::onComplete);
        paint = LazyKt.lazy(() -> new Paint(Paint.ANTI_ALIAS_FLAG));
        borderWidth = isInEditMode() ? 1.0F : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                AppGlobals.getAppContext().getResources().getDisplayMetrics());
        circleShape = LazyKt.lazy(new AvatarStyleLambda(this)::onComplete);
        // Attribute index 0 is the initials text size, defaulting to 16sp (16 times
        // scaledDensity), and index 1 is hasBorder, defaulting to true; the array is recycled in
        // finally even if reading fails.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                StyleableUtils.textBorderAttrs, 0, 0);

        try {
            getTextPaint().setTextSize(typedArray.getDimension(0,
                    getResources().getDisplayMetrics().scaledDensity * (float) 16));
            hasBorder = typedArray.getBoolean(1, true);
        } finally {
            typedArray.recycle();
        }


    }

    private final ShapeAppearanceModel getCircleShape() {
        return (ShapeAppearanceModel) (circleShape).getValue();
    }

    private final Paint getPaint() {
        return (Paint) (paint).getValue();
    }

    private final TextPaint getTextPaint() {
        return (TextPaint) (textPaint).getValue();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (hasBorder) {
            // Measures to the spec sizes minus twice the border, whatever the spec mode. The cast
            // applies before the multiply, so a 2.625px border removes 4px, not 5: a 100x100 spec
            // becomes 96x96.
            setMeasuredDimension(measuredWidth - (int) borderWidth * 2,
                    measureHeight - (int) borderWidth * 2);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void updatePlaceHolder() {
        ShapeAppearanceModel shape = getCircleShape();
        // A fresh drawable on each call; the view only shows it once setData passes it to
        // setImageDrawable or Glide. Alpha and color filter calls are ignored, so the circle color
        // comes only from the shared paint.
        placeHolder = new MaterialShapeDrawable(shape) {
            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }

            @Override
            public void setAlpha(int alpha) {
                //no-op
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                //no-op
            }

            @Override
            public final void draw(Canvas canvas) {
                int centerX = MathKt.roundToInt((float) getBounds().width() * 0.5f);
                int centerY = MathKt.roundToInt((float) getBounds().height() * 0.5f);
                if (initials != null) {
                    // Half the text width centers the text horizontally; the baseline drops by 0.4
                    // of the ascent's size (ascent is negative), roughly centering it vertically.
                    float widthByTwo = AvatarView.this.getTextPaint().measureText(initials) * (float) 0.5;
                    float heightByHalf = AvatarView.this.getTextPaint().getFontMetrics().ascent * (float) -0.4;
                    // Radius is the larger of half the height (integer division) and a quarter of
                    // the text width; with a height of 48 and text 40px wide it is max(24, 10) =
                    // 24.
                    canvas.drawCircle((float) centerX, (float) centerY,
                            Math.max((float) (getBounds().height() / 2), widthByTwo / (float) 2),
                            AvatarView.this.getPaint());
                    canvas.drawText(initials == null ? "" : initials, (float) centerX - widthByTwo,
                            (float) centerY + heightByHalf, AvatarView.this.getTextPaint());
                }
            }
        };
    }

    public final void setData(Data data) {
        this.data = data;
        if (this.disposable != null) {
            this.disposable.dispose();
        }

        // When the hosting activity is already destroyed, the data is stored but nothing is loaded
        // or drawn; debug builds only log the call.
        Activity activity = ExtensionUtilsKt.findActivity(getContext());
        if (activity.isDestroyed()) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    analytics.logError(getClass().getSimpleName() + ':' + System.identityHashCode(this), "setValues() called after activity onDestroy, ignoring..");
                } catch (Exception ignored) {
                    //no-op
                }
            }
        } else {
            RequestManager requestManager = Glide.with(getContext());
            // Cancels any pending picture load into this view, so a slow earlier request cannot
            // overwrite the new avatar.
            requestManager.clear(this);

            // No data shows an empty placeholder, since initials is null.
            if (data == null) {
                initials = null;
                updatePlaceHolder();
                setImageDrawable(placeHolder);
            } else {
                // The layout editor keeps the paint's default color.
                if (!isInEditMode()) {
                    Paint colorPaint = getPaint();
                    // The color key is zuid when present, else name. The loop follows the
                    // String.hashCode formula: for "ab", 31*97+98 = 3105, and with 8 colors the
                    // index is 3105 % 8 = 1.
                    String id = data.zuid == null ? data.name : data.zuid;
                    int hash = 0;
                    for (int index = 0; index < id.length(); index++) {
                        hash = 31 * hash + id.charAt(index);
                    }
                    int abs = Math.abs(hash);
                    int colorIndex = abs % ((int[]) speakerColors.getValue()).length;
                    colorPaint.setColor(((int[]) speakerColors.getValue())[colorIndex]);
                }

                String name = data.name;
                String nameInitials;
                // Guest names use 'G' plus the first character after the prefix, so "Guest #12"
                // gives "G1"; a bare "Guest #" throws NoSuchElementException.
                if (StringsKt.startsWith(name, "Guest #", false)) {
                    String guestNumber = StringsKt.removePrefix(name, "Guest #");
                    if (guestNumber.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }
                    nameInitials = new StringBuilder().append('G').append(guestNumber.charAt(0)).toString();
                } else {
                    // Splits the trimmed name on single spaces and drops blank pieces, so repeated
                    // spaces do not make empty words.
                    Iterable<String> parts = StringsKt.split(StringsKt.trim((CharSequence) name).toString(), new String[]{" "}, false, 0);
                    ArrayList<String> words = new ArrayList<>();
                    for (String part : parts) {
                        if (!StringsKt.isBlank(part)) {
                            words.add(part);
                        }
                    }
                    String letters;
                    if (words.isEmpty()) {
                        letters = "";
                    } else if (words.size() == 1) {
                        // A single word gives its first two chars, e.g. "alice" gives "al". These
                        // are UTF-16 units, not whole characters as in the two-word branch.
                        letters = CollectionsKt.first(words);
                        if (letters.length() > 1) {
                            letters = letters.substring(0, 2);
                        }
                    } else {
                        // First grapheme of each of the first two words
                        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                        // A character BreakIterator gives each word's first user-perceived
                        // character, so a surrogate pair or a letter with a combining mark stays
                        // whole: "Jane Doe" gives "JD".
                        characterInstance.setText(CollectionsKt.first(words));
                        String firstLetter = CollectionsKt.first(words)
                                .substring(characterInstance.first(), characterInstance.next());
                        characterInstance.setText(words.get(1));
                        String secondLetter = words.get(1)
                                .substring(characterInstance.first(), characterInstance.next());
                        letters = firstLetter + secondLetter;
                    }
                    nameInitials = ExtensionUtilsKt.toUpperRoot(letters);
                }
                initials = nameInitials;

                updatePlaceHolder();
                // Only a zuid not starting with "$" gets a remote picture; other ids keep the
                // placeholder.
                if (data.zuid != null && !StringsKt.startsWith(data.zuid, "$", false)) {
                    String formatUrl = ApiUrls.INSTANCE.getProfilePicUrl(false);
                    String url = String.format(formatUrl, data.zuid);
                    Activity currentActivity = ExtensionUtilsKt.findActivity(getContext());
                    // This only logs in debug builds; the load below still runs.
                    if (currentActivity.isDestroyed() && DebugFlags.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            analytics.logError(getClass().getSimpleName() + ':' + System.identityHashCode(this),
                                    "loadImage() called with: url = [" + url + "], glideUrl = [" + null + "] after activity onDestroy, ignoring..");
                        } catch (Exception ignored) {
                            //no-op
                        }
                    }

                    RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(getContext()).load(url);
                    // The placeholder shows until the picture arrives, and circleCrop trims the
                    // picture to a circle.
                    request.placeholder(placeHolder).circleCrop().into(this);
                } else {
                    setImageDrawable(placeHolder);
                    invalidate();
                }
            }
        }
    }

    /**
     * The text paint is shared with any placeholder already shown, so that placeholder draws at
     * the new size on its next draw; updatePlaceHolder only replaces the field and does not set it
     * on the view.
     */
    public final void setTextSize(float textSize) {
        getTextPaint().setTextSize(textSize);
        updatePlaceHolder();
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final Data getData() {
        return this.data;
    }

    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(Disposable disposable2) {
        this.disposable = disposable2;
    }

    /**
     * Supplies the speakerColors table from R.array.speaker_colors the first time that lazy value
     * is read.
     */
    public static final class SpeakerColors extends Lambda<int[]> implements CompletionCallback<int[]> {

        public static final SpeakerColors INSTANCE = new SpeakerColors();

        public SpeakerColors() {
            super(0);
        }

        @Override
        public final int[] onComplete() {
            return AppGlobals.getAppContext().getResources().getIntArray(R.array.speaker_colors);
        }

    }

    /**
     * Immutable pair of zuid and name compared by value; name feeds the initials and is the color
     * key when zuid is null.
     */
    public static final class Data {
        public final String zuid;
        public final String name;

        public Data(String zuid, String name) {
            this.zuid = zuid;
            this.name = name;
        }

        @Override
        public final String toString() {
            return "Data(zuid=" + this.zuid + ", name=" + this.name + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            if (!Objects.equals(this.zuid, data.zuid)) {
                return false;
            }
            if (!Objects.equals(this.name, data.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return (((this.zuid == null ? 0 : this.zuid.hashCode()) * 31) + this.name.hashCode());
        }
    }
}
