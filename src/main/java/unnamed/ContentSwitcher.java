package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * animateContent takes an int, two Function1 mappers and an i22 renderer. composeContent passes two
 * objects to a g22.
 */
public interface ContentSwitcher {
    void animateContent(int i, Function1<? super Integer, ? extends Object> function1,
            Function1<? super Integer, ? extends Object> function12,
            i22<? super jv2, ? super Integer, ? super hm0, ? super Integer, Unit> quadFunction);

    void composeContent(Object obj, Object obj2, g22<? super jv2, ? super hm0, ? super Integer, Unit> composableFunction);
}
