/*
 * Reads a style resource into fixed colors, stroke width, shape and insets for a calendar item,
 * then applies them to a TextView. from() pulls every value from one TypedArray and recycles it
 * before calling the constructor. applyTo() builds a shaped background, wraps it in a ripple
 * bounded by a second drawable of the same shape, insets the result, and passes it to ny6.d.q with
 * the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final cj5 itemShape;

    public CalendarItemStyle(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, cj5 itemShape, Rect rect) {
        n31.n(rect.left);
        n31.n(rect.top);
        n31.n(rect.right);
        n31.n(rect.bottom);
        this.insets = rect;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.itemShape = itemShape;
    }

    public static CalendarItemStyle from(Context context, int styleResId) {
        // The zero check and its message go to n31.m before any attribute is read.
        n31.m(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, xp4.t);
        // The indices are not in Rect order: attribute 0 becomes left, 2 top, 1 right and 3
        // bottom, and a missing offset gives 0.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        ColorStateList backgroundColor = wb3.b(context, obtainStyledAttributes, 4);
        ColorStateList textColor = wb3.b(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = wb3.b(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        cj5 itemShape = cj5.a(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).a();
        // Recycling ends use of the TypedArray, so every read above has to come first.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, dimensionPixelSize, itemShape, rect);
    }

    public final void applyTo(TextView textView) {
        yb3 backgroundDrawable = new yb3();
        // The second drawable gets the shape but no colors; as the ripple's mask it keeps the
        // ripple inside the item shape.
        yb3 maskDrawable = new yb3();
        backgroundDrawable.setShapeAppearanceModel(this.itemShape);
        maskDrawable.setShapeAppearanceModel(this.itemShape);
        backgroundDrawable.p(this.backgroundColor);
        backgroundDrawable.t(this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // The ripple color is the text color at alpha 30 of 255, about 12 percent. The insets wrap
        // the whole ripple, background included.
        InsetDrawable insetDrawable = new InsetDrawable(new RippleDrawable(this.textColor.withAlpha(30), backgroundDrawable, maskDrawable), this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
        WeakHashMap<View, y07> animatorMap = ny6.a_4;
        ny6.d.q(textView, insetDrawable);
    }
}
