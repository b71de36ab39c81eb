package unnamed;

import android.content.Context;

/**
 * getSession returns a RoomConfig and getSettings returns a PeerConnectionManager, whatever their
 * names suggest.
 */
public interface SessionHost {
    int getCount();

    Context getContext();

    DetermineMediaServerEvent getConfig();

    MonitorDataManager getRepository();

    String getName();

    Preferences getPreferences();

    RoomConfig getSession();

    PeerConnectionManager getSettings();

    ValueHolder2<ConnectionState2> getState();

    boolean isActive();

    boolean isEnabled();

    boolean isReady();

    void setListener(Disposable2 listener);
}
