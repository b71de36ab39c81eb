package unnamed;

import android.content.Context;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlinx.coroutines.flow.StateFlow;

/**
 * getSession returns a RoomConfig and getSettings returns a PeerConnectionManager, whatever their
 * names suggest; getPreferences is the communication channel that requests go through.
 */
public interface SessionHost {
    int getCount();

    Context getContext();

    DetermineMediaServerEvent getConfig();

    MonitorDataManager getRepository();

    String getName();

    CommunicationChannelMediator getPreferences();

    RoomConfig getSession();

    /** The room config under the name the subscriber reads it by. */
    default RoomConfig getZcConfig() {
        return getSession();
    }

    PeerConnectionManager getSettings();

    StateFlow<ConferenceState> getState();

    boolean isActive();

    boolean isEnabled();

    boolean isReady();

    void setListener(Disposable listener);
}
