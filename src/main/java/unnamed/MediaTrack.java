/*
 * Describes one media track by id, feed id, media and source, plus a mutable connected flag that
 * starts false. Equality and hash use only the four final fields, so connected never affects them,
 * though toString prints it. Media carries two mute flags that default to true, and its audio and
 * video forms differ only in their text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MediaTrack {
    public boolean connected;
    public final String id;
    public final Media media;
    public final long feedId;
    public final MediaSource2 mediaSource;

    public MediaTrack(String str, long j, Media media, MediaSource2 videoSource2) {
        this.id = str;
        this.feedId = j;
        this.media = media;
        this.mediaSource = videoSource2;
    }

    // Only validates the argument; the status itself is not kept
    public final void setStatus(ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "<set-?>");
    }

    /**
     * Media and its subclasses do not override equals, so two tracks match only when they share
     * the same media object, not merely equal flags.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaTrack)) {
            return false;
        }
        MediaTrack mediaTrack = (MediaTrack) obj;
        if (!Intrinsics.areEqual(this.id, mediaTrack.id) || this.feedId != mediaTrack.feedId || !Intrinsics.areEqual(this.media, mediaTrack.media) || !Intrinsics.areEqual(this.mediaSource, mediaTrack.mediaSource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in order with factor 31: with hashes id 1, feed 2, media 3 and source
        // 4, the result is ((1*31+2)*31+3)*31+4 = 31810.
        return this.mediaSource.hashCode() + ((this.media.hashCode() + ((Long.hashCode(this.feedId) + (this.id.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        String str = this.id;
        long j = this.feedId;
        Media media = this.media;
        MediaSource2 videoSource2 = this.mediaSource;
        boolean z = this.connected;
        return "MediaTrack(id=" + str + ", feedId=" + j + ", media=" + media + ", mediaSource=" + videoSource2 + ", connected=" + z + ")";
    }

    public enum ConnectionState {
        NEW,
        CONNECTING,
        RECONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED
    }

    public static abstract class Media {
        public boolean sourceUnmuted = true;
        public boolean unmuted = true;

        public static final class AudioMedia extends Media {
            @Override
            public String toString() {
                return "Audio(unmuted=" + this.unmuted + ", sourceUnmuted=" + this.sourceUnmuted + ')';
            }
        }

        public static final class VideoMedia extends Media {
            @Override
            public String toString() {
                return "Video(unmuted=" + this.unmuted + ", sourceUnmuted=" + this.sourceUnmuted + ')';
            }
        }
    }
}
