/*
 * Component exposing five factory getters for the peer-connection objects, plus an empty nested
 * Marker interface.
 */
package unnamed;

public interface PeerSignalingComponent extends Component {

    public interface Marker {
    }

    ChannelManager.ChannelManagerFactory getConnectionFactory();

    MediaStreamManager.Factory getMediaFactory();

    MediaChannelImpl.Factory getNetworkMonitor();

    PeerConnectionManager.PeerConnectionManagerFactory getSignalingClient();

    StatsCollector.Factory getStatsCollector();
}
