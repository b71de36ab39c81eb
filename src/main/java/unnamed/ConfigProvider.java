/*
 * Component that exposes a session data manager and a signaling state marker.
 */
package unnamed;

public interface ConfigProvider extends Component {

    MonitorDataManager getSession();


    PeerSignalingComponent.Marker getState();
}
