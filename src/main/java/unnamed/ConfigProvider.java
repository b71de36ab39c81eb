package unnamed;

/**
 * Provider exposing the monitoring session and the current state marker.
 */
public interface ConfigProvider extends ProviderBase {

    MonitorDataManager getSession();


    StateHolder.Marker getState();
}
