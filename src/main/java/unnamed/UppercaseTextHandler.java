/*
 * Wraps a text callback. For each string it first calls CallInfoKt.setFlag with enabledFlag and
 * false, then forwards the string to the wrapped callback after running it through trimText and
 * uppercasing it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class UppercaseTextHandler extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;
    public final qo3<Boolean> enabledFlag;

    public UppercaseTextHandler(Function1<? super String, Unit> callback, qo3<Boolean> enabledFlag) {
        super(1);
        this.callback = (Function1<String, Unit>) callback;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null string fails here, before the flag changes.
        Intrinsics.checkNotNullParameter(text, "it");
        CallInfoKt.setFlag(this.enabledFlag, false);
        Function1<String, Unit> target = this.callback;
        String trimmed = StringExtensions.trimText(text).toString();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the result the same on every device language. For example, "istanbul"
        // becomes "ISTANBUL" even under a Turkish default locale, which would produce a dotted
        // capital I.
        String upperCase = trimmed.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        target.invoke(upperCase);
        return Unit.INSTANCE;
    }
}
