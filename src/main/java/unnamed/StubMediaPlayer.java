/*
 * Implements MediaPlayerApi without any working playback: every method body is "throw null", which
 * in Java raises a NullPointerException. No getter returns a value, and no action, such as play,
 * seek, listener or surface changes, has any effect before it throws. The class has no fields, so
 * there is no state for calls to share, and call order makes no difference.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.List;

public final class StubMediaPlayer implements MediaPlayerApi {

  /**
   * Nothing is set up; construction is the only operation on this class that completes normally.
   */
  public StubMediaPlayer() {
  }

  @Override
  public final long getDuration() {
    // Each getter throws before producing a value, so callers cannot read duration, position,
    // state or tracks from this player.
    throw null;
  }

  @Override
  public final boolean isPlayingAd() {
    throw null;
  }

  @Override
  public final int getRendererCount() {
    throw null;
  }

  @Override
  public final boolean hasPrevious() {
    throw null;
  }

  @Override
  public final boolean isLoadingMediaItem() {
    throw null;
  }

  @Override
  public final List<SubtitleCue> getCues() {
    throw null;
  }

  @Override
  public final int getCurrentMediaItemIndex() {
    throw null;
  }

  @Override
  public final int getNextMediaItemIndex() {
    throw null;
  }

  @Override
  public final boolean isRendererEnabled(int index) {
    throw null;
  }

  /**
   * Seek calls throw before any index or position is examined, so range checks never come into
   * play.
   */
  @Override
  public final void seekToPreviousMediaItem(int index) {
    throw null;
  }

  /**
   * The listener is never stored, because the call throws first; removeListener below also throws,
   * so listeners cannot be paired up.
   */
  @Override
  public final void addListener(MediaPlayerApi.ContentSink listener) {
    throw null;
  }

  /**
   * Surface and texture setters and clearers throw without touching the passed view, so the view
   * stays unattached.
   */
  @Override
  public final void setVideoSurfaceView(SurfaceView view) {
    throw null;
  }

  @Override
  public final boolean isShuffleEnabled() {
    throw null;
  }

  @Override
  public final PlayerTracks getCurrentTracks() {
    throw null;
  }

  @Override
  public final int getPlaybackState() {
    throw null;
  }

  @Override
  public final MediaTimeline getCurrentTimeline() {
    throw null;
  }

  @Override
  public final Looper getApplicationLooper() {
    throw null;
  }

  @Override
  public final boolean isLoading() {
    throw null;
  }

  @Override
  public final SessionSnapshot getSessionSnapshot() {
    throw null;
  }

  @Override
  public final long getTotalBufferedDuration() {
    throw null;
  }

  @Override
  public final void prepare() {
    // Lifecycle calls (prepare, stop, reset, release) throw as well, so none can be used to move
    // the player between states.
    throw null;
  }

  @Override
  public final void stop() {
    throw null;
  }

  @Override
  public final void setVideoTextureView(TextureView view) {
    throw null;
  }

  @Override
  public final void clearVideoSurface() {
    throw null;
  }

  @Override
  public final MediaDetails getMediaMetadata() {
    throw null;
  }

  @Override
  public final void play() {
    throw null;
  }

  @Override
  public final long getContentBufferedPosition() {
    throw null;
  }

  @Override
  public final long getCurrentPosition() {
    throw null;
  }

  @Override
  public final long getContentPosition() {
    throw null;
  }

  @Override
  public final boolean isPlaying() {
    throw null;
  }

  @Override
  public final boolean isCurrentMediaItemLive() {
    throw null;
  }

  @Override
  public final void pause() {
    throw null;
  }

  @Override
  public final void setPlaybackParameters(PlaybackSettings settings) {
    // The settings argument is ignored and setting them throws, and getPlaybackParameters throws
    // too, so no settings round-trip through the player.
    throw null;
  }

  @Override
  public final long getBufferedPosition() {
    throw null;
  }

  @Override
  public final PlaybackSettings getPlaybackParameters() {
    throw null;
  }

  @Override
  public final void reset() {
    throw null;
  }

  @Override
  public final void seekTo(int index, long position) {
    throw null;
  }

  @Override
  public final boolean isAdPlaying() {
    throw null;
  }

  @Override
  public final void setPlayWhenReady(boolean playWhenReady) {
    throw null;
  }

  @Override
  public final void removeListener(MediaPlayerApi.ContentSink listener) {
    throw null;
  }

  @Override
  public final int getRepeatMode() {
    throw null;
  }

  @Override
  public final void clearVideoTextureView(TextureView view) {
    throw null;
  }

  @Override
  public final ScaledSize getVideoSize() {
    throw null;
  }

  @Override
  public final boolean hasNextMediaItem() {
    throw null;
  }

  @Override
  public final void release() {
    throw null;
  }

  @Override
  public final int getMediaItemCount() {
    throw null;
  }

  @Override
  public final void clearVideoSurfaceView(SurfaceView view) {
    throw null;
  }

  @Override
  public final void setSessionSnapshot(SessionSnapshot snapshot) {
    // setSessionSnapshot and getSessionSnapshot both throw, so no snapshot can be saved or
    // restored.
    throw null;
  }

  @Override
  public final void setSeekPosition(long seekTo) {
    throw null;
  }

  @Override
  public final void clearMediaItems() {
    throw null;
  }

  @Override
  public final PlaybackFailure getPlaybackError() {
    throw null;
  }

  @Override
  public final void setMuted(boolean muted) {
    throw null;
  }

  @Override
  public final long getTotalDuration() {
    throw null;
  }
}
