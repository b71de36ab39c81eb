/*
 * Callbacks for playback: state changes, key events, selection of a track by index, and a changed
 * track list.
 */
package unnamed;
import android.media.session.PlaybackState;

import android.view.KeyEvent;

import java.util.List;

public interface PlaybackEventListener
{

    void onStateChanged(PlaybackState playbackstate);

    void onKeyEvent(KeyEvent keyevent);

    void onTrackSelected(int i);

    void onTracksChanged(List<? extends PlaybackTrack> list);
}
