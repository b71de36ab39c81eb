/*
 * Kotlin lambda used as a predicate over FadeInFadeOutItem values: invoke casts its argument,
 * rejects a null item, and returns Boolean true only when the item's key equals the captured
 * account under Intrinsics.areEqual.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AccountMatcher extends Lambda implements Function1 {
    public final UserAccount $account;

    public AccountMatcher(UserAccount account) {
        super(1);
        this.$account = account;
    }

    @Override
    public final Object invoke(Object obj) {
        FadeInFadeOutItem fadeInFadeOutItem = (FadeInFadeOutItem) obj;
        Intrinsics.checkNotNullParameter(fadeInFadeOutItem, "it");
        return Boolean.valueOf(Intrinsics.areEqual(fadeInFadeOutItem.key, this.$account));
    }
}
