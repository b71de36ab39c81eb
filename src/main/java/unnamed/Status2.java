/*
 * Enum of response status values, made serializable through one lazily built EnumSerializer that
 * every call to the companion's serializer() shares.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public enum Status2 {
    /**
     * Declaration order fixes the order of Status2.values(), which is the array
     * StatusValuesProvider passes to the serializer.
     */
    UNKNOWN,
    ACK,
    SUCCESS,
    RELAY,
    SERVER_ERROR,
    APPLICATION_ERROR;

    public static final StatusCompanion Companion = new StatusCompanion();
    // Serializer is created lazily on first use
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, StatusValuesProvider.INSTANCE);

    Status2() {
    }

    public static final class StatusCompanion {
        public final KSerializer<Status2> serializer() {
            // PUBLICATION mode lets concurrent first calls each build a serializer, but only the
            // first value stored is kept and returned. The cast turns the KSerializer<Object> into
            // KSerializer<Status2>.
            return (KSerializer<Status2>) (KSerializer) Status2.cachedSerializer.getValue();
        }
    }
}
