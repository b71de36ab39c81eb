package unnamed

/**
 * The audio bridge's level listener: it gets the level of the local microphone, which the bridge's
 * one mixed connection sends, while the volume bars are shown.
 */
interface AudioBridgeLevelListener : AudioLevelTrack
