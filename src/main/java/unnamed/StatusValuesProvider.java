/*
 * Builds the Status2 serializer on demand. invoke, called through Status2's lazy holder, wraps
 * Status2.values() in an EnumSerializer under a fixed serial name.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.EnumSerializer;

public final class StatusValuesProvider extends Lambda implements Function0 {
    public static final StatusValuesProvider INSTANCE = new StatusValuesProvider();

    public StatusValuesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // values() returns a new array on each call, so the serializer gets its own copy of the
        // constants.
        Status2[] values = Status2.values();
        Intrinsics.checkNotNullParameter(values, "values");
        return new EnumSerializer<>("com.zoho.showtime.conference.model.response.Status", values);
    }
}
