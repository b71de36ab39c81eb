/*
 * Builds four xk0 holders once, at class load. Each is keyed by a fixed int and given one
 * singleton lambda through h(), then exposed as a static field.
 */
package unnamed;

public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    /**
     * These fields are not final, so code can replace a holder after the static block has filled
     * it.
     */
    public static xk0 appBarLambda;
    public static xk0 bottomSheetLambda;
    public static xk0 dialogLambda;
    public static xk0 snackbarLambda;

    static {
        // bottomSheetLambda wraps TextFieldComposable, dialogLambda wraps IconComposable and
        // snackbarLambda wraps DividerComposable; only appBarLambda wraps the lambda its name
        // suggests.
        AppBarComposable appBarComposable = AppBarComposable.INSTANCE;
        xk0 cacheComposableLambda = new xk0(1516568857, false);
        cacheComposableLambda.h(appBarComposable);
        appBarLambda = cacheComposableLambda;
        TextFieldComposable textFieldComposable = TextFieldComposable.INSTANCE;
        xk0 cacheComposableLambda2 = new xk0(1234166987, false);
        cacheComposableLambda2.h(textFieldComposable);
        bottomSheetLambda = cacheComposableLambda2;
        IconComposable iconComposable = IconComposable.INSTANCE;
        xk0 cacheComposableLambda3 = new xk0(-599632385, false);
        cacheComposableLambda3.h(iconComposable);
        dialogLambda = cacheComposableLambda3;
        DividerComposable dividerComposable = DividerComposable.INSTANCE;
        xk0 cacheComposableLambda4 = new xk0(-509378700, false);
        cacheComposableLambda4.h(dividerComposable);
        snackbarLambda = cacheComposableLambda4;
    }
}
