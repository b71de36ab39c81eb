/*
 * Moves an ICE server setup one step stricter and reports the new level, with the edited config,
 * through onMigrated. The step depends on the old type's ordinal: 0 forces relay transport
 * policies, 1 removes STUN, 2 removes UDP and 3 removes TCP. Every other ordinal reports ALL and
 * leaves the config untouched.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.webrtc.PeerConnection;

public final class IceServerMigrator {

    public final void migrate(IceServerType oldIceServerType, InitConnectionEvent config, Function2<? super IceServerType, ? super InitConnectionEvent, Unit> onMigrated) {
        Intrinsics.checkNotNullParameter(oldIceServerType, "oldIceServerType");
        // ALL is what gets reported for any ordinal that has no case below.
        IceServerType newIceServerType = IceServerType.ALL;
        switch (oldIceServerType.ordinal()) {
            case 0:
                // Only policies that are already set are overwritten. The English locale keeps the
                // lowercase "relay" text from varying with the device locale.
                if (config.videoTransportPolicy != null) {
                    config.videoTransportPolicy = PeerConnection.IceTransportsType.RELAY.toString().toLowerCase(Locale.ENGLISH);
                }
                if (config.audioTransportPolicy != null) {
                    config.audioTransportPolicy = PeerConnection.IceTransportsType.RELAY.toString().toLowerCase(Locale.ENGLISH);
                }
                newIceServerType = IceServerType.RELAY;
                break;
            case 1:
                config.stun = null;
                newIceServerType = IceServerType.RELAY_EXCEPT_STUN;
                break;
            case 2:
                config.udp = null;
                newIceServerType = IceServerType.RELAY_EXCEPT_STUN_UDP;
                break;
            case 3:
                config.tcp = null;
                newIceServerType = IceServerType.RELAY_ONLY_TURN;
                break;
        }
        // The callback runs synchronously and receives the same config object, now changed in
        // place.
        onMigrated.invoke(newIceServerType, config);
    }

    /** The audio bridge's name for migrate. */
    public final void resolve(IceServerType oldIceServerType, InitConnectionEvent config, Function2<? super IceServerType, ? super InitConnectionEvent, Unit> onMigrated) {
        migrate(oldIceServerType, config, onMigrated);
    }
}
