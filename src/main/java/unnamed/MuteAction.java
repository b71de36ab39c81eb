package unnamed;

/**
 * What a device state update asks for, or what is to be done after one failed: the user's own
 * mute and unmute, a mute or unmute of the media that the server forced, or nothing pending.
 */
public enum MuteAction {
    None,
    Mute,
    Unmute,
    MuteMedia,
    UnmuteMedia
}
