/*
 * Animation listener that, on each value change, passes owner.x the result of comparing s.l() with
 * exactly 1.0F.
 */
package unnamed;

public final class PlaybackSpeedListener implements BaseKeyframeAnimation.AnimationListener {
    public final hw owner;

    public PlaybackSpeedListener(hw owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged() {
        hw layer = this.owner;
        layer.x(layer.s.l() == 1.0F);
    }
}
