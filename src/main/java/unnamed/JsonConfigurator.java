package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonConfigurator extends Lambda implements Function1 {
    /**
     * Holds no state, so one INSTANCE serves as the Json builder block.
     */
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();
    
    public JsonConfigurator() {
        super(1);
    }
    
    // Builder block for the shared Json instance: turns on two builder flags.
    @Override
    public final Object invoke(final Object o) {
        final xn2 builder = (xn2) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.c = true;
        builder.d = true;
        return Unit.INSTANCE;
    }
}
