package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zoho.showtime.viewer.R;

public final class ButtonStateBinding {
    public final uv3<String> textValue;
    public final HasTextObservable hasTextState;
    public final int disabledColor;
    public final int enabledColor;
    public final ColorObservable buttonColor;
    public final Drawable cancelIcon;
    public final IconObservable iconState;
    public final hv3 visibilityFlag;

    /**
     * Order matters. textValue must exist before hasTextState and iconState. hasTextState and both
     * colors must be set before buttonColor, which receives this.
     */
    public ButtonStateBinding(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.textValue = new uv3<>();
        this.hasTextState = new HasTextObservable(textValue, new androidx.databinding.d[]{textValue});
        this.disabledColor = ThemeAttrResolver.a(R.attr.button_disabled_background, context);
        this.enabledColor = ThemeAttrResolver.a(R.attr.colorAccent, context);
        this.buttonColor = new ColorObservable(hasTextState, new androidx.databinding.d[]{hasTextState}, this);
        this.cancelIcon = ThemeAttrResolver.b(R.attr.ic_action_cancel, context);
        this.iconState = new IconObservable(textValue, new androidx.databinding.d[]{textValue}, this);
        this.visibilityFlag = new hv3(true);
    }
}
