package unnamed;

/**
 * Told when the device's network comes back or goes away (SessionBaseActivity and
 * BaseNetworkFragment register these).
 */
public interface NetworkListener {
    void onNetworkAvailable();

    void updateUIForNetworkUnavailability();
}
