/*
 * Serializable enum of four plugin kinds, each carrying an integer code from 0 to 3. The companion
 * hands out one serializer, which is created lazily from the enum's serial name and its values.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import java.util.LinkedHashMap;
import java.util.Map;

@Serializable
public enum PluginType {
    VIDEOROOM(0),
    AUDIOBRIDGE(1),
    MIXED(2),
    STREAMINGPLUGIN(3);

    public static final PluginTypeCompanion Companion = new PluginTypeCompanion();
    public static final ValueHolder<KSerializer<Object>> cachedSerializer;
    /**
     * Integer code of each entry; the four codes here are distinct, so keying by code does not
     * overwrite any entry.
     */
    public final int code;

    static {
        PluginType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        // The map capacity comes from mapCapacity for the entry count and is never below 16.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (PluginType it : types) {
            linkedHashMap.put(Integer.valueOf(it.code), it);
        }
        // The serializer is built only on the first serializer() call.
        cachedSerializer = new LazyValue<KSerializer<Object>>(() -> (KSerializer) EnumsKt.createSimpleEnumSerializer("com.zoho.showtime.conference.model.PluginType", values()));
    }

    PluginType(int code) {
        this.code = code;
    }

    public static final class PluginTypeCompanion {
        public PluginTypeCompanion() {
        }

        /**
         * Every call returns the same cached serializer, which is built on the first call.
         */
        public final KSerializer<PluginType> serializer() {
            return (KSerializer<PluginType>) (KSerializer) PluginType.cachedSerializer.getValue();
        }
    }
}
