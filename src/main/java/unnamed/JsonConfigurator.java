package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends Lambda implements Function1 {
    /**
     * Holds no state, so one INSTANCE serves as the Json builder block.
     */
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();
    
    public JsonConfigurator() {
        super(1);
    }
    
    // Builder block for the shared Json instance: unknown keys are ignored and the reading is lenient.
    @Override
    public final Object invoke(final Object o) {
        final JsonBuilder builder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
        return Unit.INSTANCE;
    }
}
