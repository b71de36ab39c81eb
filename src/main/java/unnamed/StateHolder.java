/*
 * Composer-style contract over the Compose runtime. It exposes a RecomposeScope, an Applier, a
 * CoroutineContext, CompositionData and provided values. Boolean-returning methods take boolean,
 * int, long, float or Object values. q() returns another StateHolder. The nested ComposerEmpty
 * holds a shared EMPTY marker.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.tooling.CompositionData;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface StateHolder {

    void A();

    void B(CompletionCallback<Unit> callback);

    CoroutineContext C();

    void D();

    boolean E();

    void F();

    void G(Object value);

    int H();

    CompositionData I();

    void J();

    void K();

    void L(ProvidedValue<?>[] values);

    void M();

    void N();

    boolean O(Object value);

    <V, T> void P(V value, Function2<? super T, ? super V, Unit> block);

    void a();

    RecomposeScope b();

    boolean c(boolean value);

    void d();

    void e(int value);

    Object f();

    boolean g(float value);

    void h();

    boolean i(int value);

    boolean j(long value);

    CompositionContext k();

    <T> void l(CompletionCallback<? extends T> factory);

    boolean m();

    void n(Object value);

    void o(boolean value);

    void p();

    StateHolder q(int value);

    void r(int index, Object value);

    void s();

    boolean t();

    void u();

    Applier<?> v();

    void w(RecomposeScope scope);

    ContentHolder x();

    void y();

    <T> T z(StateHolderAction<T> action);

    /**
     * Holds shared singletons; EMPTY uses identity equality, so only that exact instance equals
     * it.
     */
    final class ComposerEmpty {
        public static final ComposerEmpty INSTANCE = new ComposerEmpty();
        public static final EmptyMarker EMPTY = new EmptyMarker();
    }
}
