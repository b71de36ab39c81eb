package unnamed;

/**
 * animateContent takes an int, two q12 mappers and an i22 renderer. composeContent passes two
 * objects to a g22.
 */
public interface ContentSwitcher {
    void animateContent(int i, q12<? super Integer, ? extends Object> function1,
            q12<? super Integer, ? extends Object> function12,
            i22<? super jv2, ? super Integer, ? super hm0, ? super Integer, em6> quadFunction);

    void composeContent(Object obj, Object obj2, g22<? super jv2, ? super hm0, ? super Integer, em6> composableFunction);
}
