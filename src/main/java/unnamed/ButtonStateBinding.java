/*
 * Holds one ObservableField of text and derives three values from it: a has-text flag, a color
 * that switches between two theme colors, and an icon that appears only for non-blank text. Theme
 * values are resolved once from the Context during construction.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zoho.showtime.viewer.R;

public final class ButtonStateBinding {
    public final ObservableField<String> textValue;
    public final HasTextObservable hasTextState;
    public final int disabledColor;
    public final int enabledColor;
    public final ColorObservable buttonColor;
    public final Drawable cancelIcon;
    public final IconObservable iconState;
    public final ObservableBoolean visibilityFlag;

    public ButtonStateBinding(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.textValue = new ObservableField<>();
        // Each derived field lists its source as a dependency, so a change to textValue also
        // notifies hasTextState and iconState.
        this.hasTextState = new HasTextObservable(textValue, new Observable[]{textValue});
        this.disabledColor = ThemeAttrResolver.resolveColorAttr(R.attr.button_disabled_background, context);
        this.enabledColor = ThemeAttrResolver.resolveColorAttr(R.attr.colorAccent, context);
        // buttonColor depends on hasTextState, so it must be built after it. It reads both colors
        // from this binding on every get.
        this.buttonColor = new ColorObservable(hasTextState, new Observable[]{hasTextState}, this);
        this.cancelIcon = ThemeAttrResolver.resolveDrawable(R.attr.ic_action_cancel, context);
        this.iconState = new IconObservable(textValue, new Observable[]{textValue}, this);
        this.visibilityFlag = new ObservableBoolean(true);
    }
}
