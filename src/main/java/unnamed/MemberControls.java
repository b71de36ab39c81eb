package unnamed;
import org.webrtc.VideoSink;
import kotlin.coroutines.Continuation;
import com.google.android.exoplayer2.source.MediaSource;

import android.content.Intent;

import java.util.List;

/**
 * Members that take a Continuation return Object and give their Boolean, VideoSink or Intent result through
 * it. Per-source calls are keyed by MediaSource.
 */
public interface MemberControls extends PlaybackEventCallbacks {
    Object fetchItem(MediaSource mediaSource, Continuation<? super VideoSink> continuation);

    int getActiveCount();

    int getCount();

    Object getNotificationIntent(Continuation<? super Intent> continuation);

    boolean isDownloaded(MediaSource mediaSource);

    void onFailure(MediaSource mediaSource, CapturerError capturerError);

    void onSuccess(MediaSource mediaSource, DeviceError deviceError);

    void remove(MediaSource mediaSource);

    Object saveProgress(long value, String text, Continuation<? super Boolean> continuation);

    void setStatus(ConnectionErrorDetails connectionErrorDetails);

    void updateItems(List<Stream> streams);

    void updateProgress(MediaSource mediaSource, int first, int second, int third);

    void addItem(long value, String text, boolean flag, List<Stream> streams);
}
