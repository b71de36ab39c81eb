package unnamed

/** A track whose audio level the connection reads from its own tracks' WebRTC stats. */
interface AudioLevelListener : AudioLevelTrack
