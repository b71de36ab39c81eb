/*
 * A callback that removes the owning view model's subscriptions entry for $key when invoked.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel;

public final class RemoveKeyCallback extends Lambda implements Function1 {
    public final String $key;
    public final ViewPresentationViewModel $owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        // Removes the entry whatever the Throwable is, including null, and returns Unit.
        this.$owner.subscriptions.remove(this.$key);
        return Unit.INSTANCE;
    }

    public RemoveKeyCallback(ViewPresentationViewModel owner, String str) {
        super(1);
        this.$owner = owner;
        this.$key = str;
    }
}
