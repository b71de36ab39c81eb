/*
 * Extends the ExoPlayer Player interface with release, a callback hook, and setters. They cover
 * playback (seek position, position, duration, looping, rate, pitch, volume) and display (alpha,
 * opacity, rotation, scale, x, y, zoom).
 */
package unnamed;
import com.google.android.exoplayer2.Player;

public interface PlayerControls extends Player {
    void release();

    void seekTo(long position);

    void setAlpha(float alpha);

    void setCallback(ItemFetcher callback);

    void setDuration(long duration);

    void setLooping(boolean loop);

    void setOpacity(float alpha);

    void setPitch(float pitch);

    void setPosition(long position);

    void setRate(float rate);

    void setRotation(float rotation);

    void setScale(float scale);

    void setVolume(float left);

    void setX(float position);

    void setY(float position);

    void setZoom(float zoom);
}
