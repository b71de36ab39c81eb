/*
 * One-argument function that takes an IntRange and returns the part of the captured character
 * sequence that the range covers, one window at a time.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CharSequenceMatchLambda extends Lambda implements Function1 {
    public final CharSequence $this_windowed;

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type fails this cast, and a null fails the not-null check below.
        IntRange intRange = (IntRange) obj;
        Intrinsics.checkNotNullParameter(intRange, "it");
        return CharSequenceUtils.substring(this.$this_windowed, intRange);
    }

    public CharSequenceMatchLambda(CharSequence charSequence) {
        super(1);
        this.$this_windowed = charSequence;
    }
}
