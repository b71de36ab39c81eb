// Stand-in for org.webrtc.RtpTransceiver: a sender and receiver pair of one media section (mid).
package org.webrtc;

import java.util.Collections;
import java.util.List;

public class RtpTransceiver {

    public enum RtpTransceiverDirection {
        SEND_RECV,
        SEND_ONLY,
        RECV_ONLY,
        INACTIVE,
        STOPPED;

        /**
         * Not in the library: the SDP attribute for the direction; STOPPED gives inactive.
         */
        String attribute() {
            switch (this) {
                case SEND_RECV:
                    return "sendrecv";
                case SEND_ONLY:
                    return "sendonly";
                case RECV_ONLY:
                    return "recvonly";
                default:
                    return "inactive";
            }
        }

        /**
         * Not in the library: skips STOPPED, so inactive gives INACTIVE; unknown text gives null.
         */
        static RtpTransceiverDirection fromAttribute(String attribute) {
            for (RtpTransceiverDirection direction : values()) {
                if (direction.attribute().equals(attribute) && direction != STOPPED) {
                    return direction;
                }
            }
            return null;
        }
    }

    /**
     * Lacks the library's no-argument and send-encodings constructors.
     */
    public static final class RtpTransceiverInit {
        private final RtpTransceiverDirection direction;
        private final List<String> streamIds;

        public RtpTransceiverInit(RtpTransceiverDirection direction, List<String> streamIds) {
            this.direction = direction;
            this.streamIds = streamIds;
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this(direction, Collections.emptyList());
        }

        RtpTransceiverDirection direction() {
            return direction;
        }

        List<String> streamIds() {
            return streamIds;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender;
    private final RtpReceiver receiver;
    private String mid;
    private RtpTransceiverDirection direction;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, String mid, RtpTransceiverDirection direction, RtpSender sender, RtpReceiver receiver) {
        this.mediaType = mediaType;
        this.mid = mid;
        this.direction = direction;
        this.sender = sender;
        this.receiver = receiver;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public synchronized String getMid() {
        return mid;
    }

    /**
     * Not in the library, whose mid comes from negotiation.
     */
    synchronized void setMid(String mid) {
        this.mid = mid;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public synchronized RtpTransceiverDirection getDirection() {
        return direction;
    }

    public synchronized boolean setDirection(RtpTransceiverDirection direction) {
        if (this.direction == RtpTransceiverDirection.STOPPED) {
            return false;
        }
        this.direction = direction;
        return true;
    }

    public synchronized boolean isStopped() {
        return direction == RtpTransceiverDirection.STOPPED;
    }

    public synchronized void stop() {
        direction = RtpTransceiverDirection.STOPPED;
    }

    @Override
    public String toString() {
        return "RtpTransceiver(mid=" + mid + ", " + mediaType + ", " + direction + ")";
    }
}
