/*
 * Content lambda taking a holder and flags. Unless the holder can skip it, it reads the current
 * typography from TypographyLocal and provides its body style as the text style around a cached
 * inner lambda built from the host, the content and the key.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ThemedContentLambda extends Lambda implements Lambda2 {
    public final ContentHost host;
    public final Function3<ContentScope, StateHolder, Integer, Unit> content;
    public final int key;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        // (flags & 11) == 2 means the inputs are unchanged, and the lambda skips only in that case
        // and when the holder allows it.
        if ((((Number) obj2).intValue() & 11) == 2 && stateHolder.getSkipping()) {
            stateHolder.skipToGroupEnd();
        } else {
            TextStyleProvider.provide(((TextStyles) stateHolder.consume(TypographyLocal.CURRENT)).bodyStyle, (Lambda2) ComposableCache.composableLambda(stateHolder, -630330208, new ComposeContentLambda(host, content, key)), stateHolder, 48);
        }
        return Unit.INSTANCE;
    }

    public ThemedContentLambda(ContentHost d, Function3<? super ContentScope, ? super StateHolder, ? super Integer, Unit> g, int i) {
        super(2);
        this.host = d;

        // This unchecked cast only narrows the static type from the wildcard form to the field's
        // type.
        this.content = (Function3<ContentScope, StateHolder, Integer, Unit>) g;
        this.key = i;
    }
}
