/*
 * Supplies the CreationExtras used when a view model is created: it resolves the
 * ViewModelStoreOwner held by ownerLazy through CloseableUtils.ownerOf, and takes the extras from
 * d() when that owner implements HasDefaultViewModelProviderFactory.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ValueHolder ownerLazy;

    public CreationExtrasProvider(ValueHolder ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = CloseableUtils.ownerOf(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.d() : null;
        // If the owner has no default factory, or d() returns null, the result falls back to
        // CreationExtras.Empty, so invoke never returns null.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
