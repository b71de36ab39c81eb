/*
 * Composition local whose value is held in a MutableState created with the given snapshot policy.
 * The a method gets an object from the Composer's f. If that object equals Composer.a.b, it
 * replaces it with lv2.t built from the value and the policy, then passes it to the composer's G.
 * On every call it writes the new value into that state and returns it.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RememberedStateFactory<T> extends ProvidableCompositionLocal<T> {

    public final SnapshotMutationPolicy<T> policy;

    public RememberedStateFactory(SnapshotMutationPolicy<T> snapshotPolicy, Function0<? extends T> defaultFactory) {
        super(defaultFactory);
        // A null policy fails here with an exception naming "policy".
        Intrinsics.checkNotNullParameter(snapshotPolicy, "policy");
        this.policy = snapshotPolicy;
    }

    @Override
    public final State a(Object t, Composer composer) {
        composer.e(-84026900);
        composer.e(-492369756);
        Object remembered = composer.f();
        if (remembered == Composer.a.b) {
            remembered = lv2.t(t, this.policy);
            composer.G(remembered);
        }
        composer.K();
        MutableState mutableState = (MutableState) remembered;
        // The value is set on every call, not only when the state is first created.
        mutableState.setValue(t);
        composer.K();
        return mutableState;
    }
}
