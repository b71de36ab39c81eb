// Stand-in for org.webrtc.PeerConnection: a plain media engine with no real media or network. It keeps the
// offer/answer state, writes and reads the media sections of plain SDP texts (a screencast's video marked a=content:slides), gathers one loopback host
// candidate per section, and counts as connected once both descriptions are set. Its callbacks run on the
// factory's signaling thread, as the real engine's do. Remote tracks carry no frames or sound.
package org.webrtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class PeerConnection {

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum TlsCertPolicy { TLS_CERT_POLICY_SECURE, TLS_CERT_POLICY_INSECURE_NO_CHECK }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;
        public final TlsCertPolicy tlsCertPolicy;

        private IceServer(List<String> urls, String username, String password, TlsCertPolicy tlsCertPolicy) {
            this.urls = urls;
            this.username = username;
            this.password = password;
            this.tlsCertPolicy = tlsCertPolicy;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "] [" + tlsCertPolicy + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";
            private TlsCertPolicy tlsCertPolicy = TlsCertPolicy.TLS_CERT_POLICY_SECURE;

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setTlsCertPolicy(TlsCertPolicy tlsCertPolicy) {
                this.tlsCertPolicy = tlsCertPolicy;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password, tlsCertPolicy);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** One media section of an SDP text. */
    private static final class Section {
        final String kind;
        final String mid;
        final RtpTransceiver.RtpTransceiverDirection direction;
        final String streamId;
        final String trackId;

        Section(String kind, String mid, RtpTransceiver.RtpTransceiverDirection direction, String streamId, String trackId) {
            this.kind = kind;
            this.mid = mid;
            this.direction = direction;
            this.streamId = streamId;
            this.trackId = trackId;
        }
    }

    private static long lastId;

    private final long nativePeerConnection;
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final Executor signalingThread;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private int nextMid;

    PeerConnection(RTCConfiguration configuration, Observer observer, Executor signalingThread) {
        synchronized (PeerConnection.class) {
            // The handle is a per-process counter starting at 1, not a native pointer as in the
            // real class; writeSdp and gatherCandidates derive the o= line and candidate ports
            // from it.
            nativePeerConnection = ++lastId;
        }
        this.configuration = configuration;
        this.observer = observer;
        this.signalingThread = signalingThread;
    }

    public long getNativePeerConnection() {
        return nativePeerConnection;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public synchronized PeerConnectionState connectionState() {
        return connectionState;
    }

    public synchronized IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public synchronized List<RtpSender> getSenders() {
        List<RtpSender> senders = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            senders.add(transceiver.getSender());
        }
        return senders;
    }

    public synchronized List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            receivers.add(transceiver.getReceiver());
        }
        return receivers;
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        return addTrack(track, Collections.emptyList());
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (track == null) {
            throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
        }
        // Always makes a new transceiver; under Unified Plan the real engine may first reuse an
        // unused transceiver of the same kind, so transceiver counts can differ.
        return addTransceiver(track, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_RECV, streamIds)).getSender();
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        if (track == null) {
            throw new NullPointerException("No MediaStreamTrack specified for addTransceiver.");
        }
        RtpTransceiver transceiver = newTransceiver(track.mediaType(), null, init.direction(), track, init.streamIds(), null);
        renegotiationNeeded();
        return transceiver;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        RtpTransceiver transceiver = newTransceiver(mediaType, null, init.direction(), null, init.streamIds(), null);
        renegotiationNeeded();
        return transceiver;
    }

    private synchronized RtpTransceiver newTransceiver(MediaStreamTrack.MediaType mediaType, String mid,
                                                       RtpTransceiver.RtpTransceiverDirection direction,
                                                       MediaStreamTrack localTrack, List<String> streamIds, String remoteTrackId) {
        String id = remoteTrackId != null ? remoteTrackId : UUID.randomUUID().toString();
        MediaStreamTrack remoteTrack = mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? new AudioTrack(id) : new VideoTrack(id, null);
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, mid, direction,
                new RtpSender(UUID.randomUUID().toString(), localTrack, streamIds), new RtpReceiver(UUID.randomUUID().toString(), remoteTrack));
        transceivers.add(transceiver);
        return transceiver;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            // The candidate is stored without parsing it or matching its mid to a section; the
            // real engine rejects a candidate whose section it cannot find.
            if (remoteDescription == null || signalingState == SignalingState.CLOSED) {
                return false;
            }
            remoteCandidates.add(candidate);
        }
        return true;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            String sdp;
            synchronized (this) {
                if (signalingState == SignalingState.CLOSED) {
                    sdp = null;
                } else {
                    if (constraints != null) {
                        if (constraints.isTrue("OfferToReceiveAudio")) {
                            receiveKind(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
                        }
                        if (constraints.isTrue("OfferToReceiveVideo")) {
                            receiveKind(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
                        }
                    }
                    for (RtpTransceiver transceiver : transceivers) {
                        if (transceiver.getMid() == null) {
                            transceiver.setMid(newMid(transceiver.getMediaType()));
                        }
                    }
                    sdp = writeSdp(transceivers);
                }
            }
            if (sdp == null) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp));
            }
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            String sdp = null;
            synchronized (this) {
                if (signalingState == SignalingState.HAVE_REMOTE_OFFER) {
                    sdp = writeSdp(transceivers);
                }
            }
            if (sdp == null) {
                sdpObserver.onCreateFailure("CreateAnswer called in state " + signalingState() + " without a remote offer.");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalingThread.execute(() -> {
            String error = null;
            SignalingState state = null;
            synchronized (this) {
                // The SDP text is never parsed here, and any type but OFFER or ANSWER lands in the
                // wrong-state error; the real engine parses the text and also accepts provisional
                // answers.
                if (description == null) {
                    error = "SessionDescription is NULL.";
                } else if (description.type == SessionDescription.Type.OFFER && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_LOCAL_OFFER)) {
                    state = SignalingState.HAVE_LOCAL_OFFER;
                } else if (description.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_REMOTE_OFFER) {
                    state = SignalingState.STABLE;
                } else {
                    error = "Failed to set local " + (description.type.canonicalForm()) + " sdp: Called in wrong state: " + signalingState;
                }
                if (error == null) {
                    localDescription = description;
                    signalingState = state;
                }
            }
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            observer.onSignalingChange(state);
            sdpObserver.onSetSuccess();
            gatherCandidates(description);
            connectIfNegotiated();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalingThread.execute(() -> {
            String error = null;
            SignalingState state = null;
            List<RtpTransceiver> added = new ArrayList<>();
            synchronized (this) {
                if (description == null) {
                    error = "SessionDescription is NULL.";
                } else if (description.type == SessionDescription.Type.OFFER && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_REMOTE_OFFER)) {
                    state = SignalingState.HAVE_REMOTE_OFFER;
                } else if (description.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_LOCAL_OFFER) {
                    state = SignalingState.STABLE;
                } else {
                    error = "Failed to set remote " + (description.type.canonicalForm()) + " sdp: Called in wrong state: " + signalingState;
                }
                // The only content check is that some audio or video section with a mid exists;
                // the real engine rejects text it cannot parse.
                List<Section> sections = error == null ? readSdp(description.description) : null;
                if (sections != null && sections.isEmpty()) {
                    error = "Failed to set remote " + description.type.canonicalForm() + " sdp: no media section.";
                }
                if (error == null) {
                    remoteDescription = description;
                    signalingState = state;
                    for (Section section : sections) {
                        if (description.type == SessionDescription.Type.OFFER) {
                            added.addAll(takeOffered(section));
                        } else {
                            takeAnswered(section);
                        }
                    }
                }
            }
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            observer.onSignalingChange(state);
            for (RtpTransceiver transceiver : added) {
                RtpReceiver receiver = transceiver.getReceiver();
                MediaStream stream = remoteStream(transceiver);
                observer.onAddTrack(receiver, new MediaStream[]{stream});
                observer.onTrack(transceiver);
            }
            for (MediaStream stream : newStreams(added)) {
                observer.onAddStream(stream);
            }
            sdpObserver.onSetSuccess();
            connectIfNegotiated();
        });
    }

    /**
     * Only audio transceivers yield entries, at most three per transceiver, with none of the
     * codec, transport or candidate-pair stats the real report carries.
     */
    public void getStats(RTCStatsCollectorCallback callback) {
        signalingThread.execute(() -> {
            long now = System.currentTimeMillis() * 1000;
            Map<String, RTCStats> stats = new LinkedHashMap<>();
            synchronized (this) {
                for (RtpTransceiver transceiver : transceivers) {
                    if (transceiver.getMediaType() != MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                        continue;
                    }
                    MediaStreamTrack sent = transceiver.getSender().track();
                    if (sent != null && sends(transceiver)) {
                        addTrackStats(stats, now, "RTCAudioSource_" + transceiver.getMid(), "media-source", sent);
                        addTrackStats(stats, now, "RTCMediaStreamTrack_sender_" + transceiver.getMid(), "track", sent);
                    }
                    if (receives(transceiver) && remoteDescription != null) {
                        addTrackStats(stats, now, "RTCMediaStreamTrack_receiver_" + transceiver.getMid(), "track", transceiver.getReceiver().track());
                    }
                }
            }
            callback.onStatsDelivered(new RTCStatsReport(now, stats));
        });
    }

    /** Silence: the stand-in carries no sound, so every audio level is 0. */
    private static void addTrackStats(Map<String, RTCStats> stats, long now, String id, String type, MediaStreamTrack track) {
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("kind", track.kind());
        members.put("trackIdentifier", track.id());
        members.put("audioLevel", 0.0);
        stats.put(id, new RTCStats(now, type, id, members));
    }

    public void restartIce() {
        signalingThread.execute(() -> {
            synchronized (this) {
                if (signalingState == SignalingState.CLOSED) {
                    return;
                }
                iceGatheringState = IceGatheringState.NEW;
            }
            observer.onRenegotiationNeeded();
        });
    }

    public void close() {
        synchronized (this) {
            if (signalingState == SignalingState.CLOSED) {
                return;
            }
            signalingState = SignalingState.CLOSED;
            iceConnectionState = IceConnectionState.CLOSED;
            connectionState = PeerConnectionState.CLOSED;
            for (RtpTransceiver transceiver : transceivers) {
                transceiver.stop();
            }
        }
        // Unlike the real engine, which closes on its signaling thread, these callbacks run on the
        // thread that called close.
        observer.onSignalingChange(SignalingState.CLOSED);
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
        observer.onStandardizedIceConnectionChange(IceConnectionState.CLOSED);
        observer.onConnectionChange(PeerConnectionState.CLOSED);
    }

    public void dispose() {
        close();
        synchronized (this) {
            for (RtpTransceiver transceiver : transceivers) {
                transceiver.getReceiver().track().dispose();
            }
            transceivers.clear();
            remoteStreams.clear();
        }
    }

    /**
     * Fires once per transceiver added, in any signaling state; the real engine coalesces these
     * and signals only when stable.
     */
    private void renegotiationNeeded() {
        signalingThread.execute(observer::onRenegotiationNeeded);
    }

    private void receiveKind(MediaStreamTrack.MediaType mediaType) {
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMediaType() == mediaType) {
                return;
            }
        }
        newTransceiver(mediaType, null, RtpTransceiver.RtpTransceiverDirection.RECV_ONLY, null, Collections.emptyList(), null);
    }

    private String newMid(MediaStreamTrack.MediaType mediaType) {
        if (configuration.sdpSemantics == SdpSemantics.PLAN_B) {
            return mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? "audio" : "video";
        }
        return String.valueOf(nextMid++);
    }

    private static boolean sends(RtpTransceiver transceiver) {
        RtpTransceiver.RtpTransceiverDirection direction = transceiver.getDirection();
        return direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV || direction == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
    }

    private static boolean receives(RtpTransceiver transceiver) {
        RtpTransceiver.RtpTransceiverDirection direction = transceiver.getDirection();
        return direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV || direction == RtpTransceiver.RtpTransceiverDirection.RECV_ONLY;
    }

    /** Writes a plain SDP text with one media section per transceiver that has a mid. */
    private String writeSdp(List<RtpTransceiver> list) {
        StringBuilder sdp = new StringBuilder();
        List<String> mids = new ArrayList<>();
        for (RtpTransceiver transceiver : list) {
            if (transceiver.getMid() != null) {
                mids.add(transceiver.getMid());
            }
        }
        sdp.append("v=0\r\n")
                .append("o=- ").append(nativePeerConnection).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
        for (RtpTransceiver transceiver : list) {
            if (transceiver.getMid() == null) {
                continue;
            }
            boolean audio = transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
            RtpTransceiver.RtpTransceiverDirection direction = transceiver.getDirection();
            sdp.append(audio ? "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n" : "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=mid:").append(transceiver.getMid()).append("\r\n")
                    .append("a=").append(direction.attribute()).append("\r\n");
            MediaStreamTrack track = transceiver.getSender().track();
            if (track != null && sends(transceiver)) {
                List<String> streams = transceiver.getSender().getStreams();
                sdp.append("a=msid:").append(streams.isEmpty() ? "-" : streams.get(0)).append(' ').append(track.id()).append("\r\n");
                if (track instanceof VideoTrack && ((VideoTrack) track).source != null && ((VideoTrack) track).source.isScreencast()) {
                    sdp.append("a=content:slides\r\n");
                }
            }
            sdp.append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }

    /** Reads the media sections of an SDP text; sections without a mid are skipped. */
    private static List<Section> readSdp(String sdp) {
        List<Section> sections = new ArrayList<>();
        if (sdp == null) {
            return sections;
        }
        String kind = null;
        String mid = null;
        RtpTransceiver.RtpTransceiverDirection direction = null;
        String streamId = null;
        String trackId = null;
        // Only m=, a=mid:, a=msid: and direction lines are read; ports, ICE credentials and
        // everything else are ignored, where the real engine parses and checks the whole text.
        List<String> lines = new ArrayList<>(Arrays.asList(sdp.split("\r?\n")));
        lines.add("m=end");
        for (String line : lines) {
            if (line.startsWith("m=")) {
                if (kind != null && mid != null) {
                    sections.add(new Section(kind, mid, direction == null ? RtpTransceiver.RtpTransceiverDirection.SEND_RECV : direction, streamId, trackId));
                }
                kind = line.substring(2).split(" ")[0];
                mid = null;
                direction = null;
                streamId = null;
                trackId = null;
            } else if (line.startsWith("a=mid:")) {
                mid = line.substring(6).trim();
            } else if (line.startsWith("a=msid:")) {
                String[] parts = line.substring(7).trim().split(" ");
                streamId = parts[0];
                trackId = parts.length > 1 ? parts[1] : null;
            } else if (line.startsWith("a=") && RtpTransceiver.RtpTransceiverDirection.fromAttribute(line.substring(2).trim()) != null) {
                direction = RtpTransceiver.RtpTransceiverDirection.fromAttribute(line.substring(2).trim());
            }
        }
        List<Section> media = new ArrayList<>();
        for (Section section : sections) {
            if (section.kind.equals("audio") || section.kind.equals("video")) {
                media.add(section);
            }
        }
        return media;
    }

    private RtpTransceiver byMid(String mid) {
        for (RtpTransceiver transceiver : transceivers) {
            if (mid.equals(transceiver.getMid())) {
                return transceiver;
            }
        }
        return null;
    }

    /** Matches an offered section to a transceiver, making one when none fits; returns those that now receive a new track. */
    private List<RtpTransceiver> takeOffered(Section section) {
        MediaStreamTrack.MediaType mediaType = section.kind.equals("audio") ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
        boolean remoteSends = section.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV || section.direction == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
        RtpTransceiver transceiver = byMid(section.mid);
        if (transceiver == null) {
            for (RtpTransceiver free : transceivers) {
                if (free.getMid() == null && free.getMediaType() == mediaType) {
                    free.setMid(section.mid);
                    transceiver = free;
                    break;
                }
            }
        }
        boolean isNew = transceiver == null;
        if (isNew) {
            transceiver = newTransceiver(mediaType, section.mid, RtpTransceiver.RtpTransceiverDirection.RECV_ONLY, null, Collections.emptyList(), section.trackId);
        }
        boolean localSends = transceiver.getSender().track() != null && transceiver.getDirection() != RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
                && transceiver.getDirection() != RtpTransceiver.RtpTransceiverDirection.INACTIVE;
        boolean remoteReceives = section.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV || section.direction == RtpTransceiver.RtpTransceiverDirection.RECV_ONLY;
        boolean wasReceiving = !isNew && receives(transceiver);
        transceiver.setDirection(localSends && remoteReceives
                ? (remoteSends ? RtpTransceiver.RtpTransceiverDirection.SEND_RECV : RtpTransceiver.RtpTransceiverDirection.SEND_ONLY)
                : (remoteSends ? RtpTransceiver.RtpTransceiverDirection.RECV_ONLY : RtpTransceiver.RtpTransceiverDirection.INACTIVE));
        if (remoteSends && section.streamId != null) {
            remoteStreams.putIfAbsent(section.streamId, new MediaStream(section.streamId));
        }
        return remoteSends && (isNew || !wasReceiving) ? Collections.singletonList(transceiver) : Collections.emptyList();
    }

    /** Takes the answered direction of an offered section. */
    private void takeAnswered(Section section) {
        RtpTransceiver transceiver = byMid(section.mid);
        if (transceiver == null) {
            return;
        }
        boolean remoteSends = section.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV || section.direction == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
        boolean remoteReceives = section.direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV || section.direction == RtpTransceiver.RtpTransceiverDirection.RECV_ONLY;
        boolean localSends = sends(transceiver) && remoteReceives;
        boolean localReceives = receives(transceiver) && remoteSends;
        transceiver.setDirection(localSends
                ? (localReceives ? RtpTransceiver.RtpTransceiverDirection.SEND_RECV : RtpTransceiver.RtpTransceiverDirection.SEND_ONLY)
                : (localReceives ? RtpTransceiver.RtpTransceiverDirection.RECV_ONLY : RtpTransceiver.RtpTransceiverDirection.INACTIVE));
    }

    private synchronized MediaStream remoteStream(RtpTransceiver transceiver) {
        // A received track joins the first remote stream still lacking a track of its kind, which
        // need not be the stream its msid named; the real engine places it in the stream the msid
        // names.
        for (MediaStream stream : remoteStreams.values()) {
            MediaStreamTrack track = transceiver.getReceiver().track();
            if (track instanceof AudioTrack && !stream.audioTracks.contains(track) && stream.audioTracks.isEmpty()) {
                stream.addTrack((AudioTrack) track);
                return stream;
            }
            if (track instanceof VideoTrack && !stream.videoTracks.contains(track) && stream.videoTracks.isEmpty()) {
                stream.addTrack((VideoTrack) track);
                return stream;
            }
        }
        MediaStream stream = new MediaStream(UUID.randomUUID().toString());
        MediaStreamTrack track = transceiver.getReceiver().track();
        if (track instanceof AudioTrack) {
            stream.addTrack((AudioTrack) track);
        } else {
            stream.addTrack((VideoTrack) track);
        }
        remoteStreams.put(stream.getId(), stream);
        return stream;
    }

    private synchronized List<MediaStream> newStreams(List<RtpTransceiver> added) {
        List<MediaStream> streams = new ArrayList<>();
        for (MediaStream stream : remoteStreams.values()) {
            for (RtpTransceiver transceiver : added) {
                MediaStreamTrack track = transceiver.getReceiver().track();
                if ((stream.audioTracks.contains(track) || stream.videoTracks.contains(track)) && !streams.contains(stream)) {
                    streams.add(stream);
                }
            }
        }
        return streams;
    }

    /** Gathers one loopback host candidate per media section of the local description. */
    private void gatherCandidates(SessionDescription description) {
        List<IceCandidate> candidates = new ArrayList<>();
        synchronized (this) {
            // Gathers only once until restartIce resets the state, and never contacts the
            // configured ICE servers, so RELAY yields no candidates here, where the real engine
            // would gather TURN relay candidates.
            if (iceGatheringState != IceGatheringState.NEW || configuration.iceTransportsType == IceTransportsType.NONE) {
                return;
            }
            iceGatheringState = IceGatheringState.GATHERING;
            List<Section> sections = readSdp(description.description);
            if (configuration.iceTransportsType != IceTransportsType.RELAY) {
                for (int i = 0; i < sections.size(); i++) {
                    candidates.add(new IceCandidate(sections.get(i).mid, i,
                            "candidate:" + (i + 1) + " 1 udp 2122260223 127.0.0.1 " + (50000 + nativePeerConnection % 1000 * 10 + i) + " typ host generation 0"));
                }
            }
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        for (IceCandidate candidate : candidates) {
            observer.onIceCandidate(candidate);
        }
        synchronized (this) {
            iceGatheringState = IceGatheringState.COMPLETE;
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /** Once an offer and its answer are both set, the connection counts as checked and connected. */
    private void connectIfNegotiated() {
        // Remote candidates stored by addIceCandidate are never consulted and FAILED is never
        // reached; the real engine connects only once ICE checks succeed over a candidate pair.
        synchronized (this) {
            if (localDescription == null || remoteDescription == null || signalingState != SignalingState.STABLE
                    || iceConnectionState != IceConnectionState.NEW && iceConnectionState != IceConnectionState.DISCONNECTED) {
                return;
            }
            iceConnectionState = IceConnectionState.CHECKING;
            connectionState = PeerConnectionState.CONNECTING;
        }
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onStandardizedIceConnectionChange(IceConnectionState.CHECKING);
        observer.onConnectionChange(PeerConnectionState.CONNECTING);
        observer.onIceConnectionReceivingChange(true);
        synchronized (this) {
            if (signalingState == SignalingState.CLOSED) {
                return;
            }
            iceConnectionState = IceConnectionState.CONNECTED;
            connectionState = PeerConnectionState.CONNECTED;
        }
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onStandardizedIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }
}
