package unnamed;

import java.util.Locale;

/**
 * Forwards the trimmed, upper-cased text to callback after passing false to enabledFlag.
 */
public final class UppercaseTextHandler extends LambdaBase implements q12 {
    public final q12<String, UnitValue> callback;
    public final qo3<Boolean> enabledFlag;

    public UppercaseTextHandler(q12<? super String, UnitValue> callback, qo3<Boolean> enabledFlag) {
        super(1);
        this.callback = (q12<String, UnitValue>) callback;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public final Object l(Object obj) {
        String text = (String) obj;
        nk2.f(text, "it");
        CallInfoKt.setFlag(this.enabledFlag, false);
        q12<String, UnitValue> target = this.callback;
        String trimmed = StringExtensions.trimText(text).toString();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
        String upperCase = trimmed.toUpperCase(locale);
        nk2.e(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        target.l(upperCase);
        return UnitValue.INSTANCE;
    }
}
