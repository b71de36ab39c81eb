/*
 * Function applied to a PlayerControls receiver. It copies the ConfigHolder's values onto the
 * controls through their setters, then calls release, seeks to the holder's position and sets the
 * target position, in that order, and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ConfigBlockLambda extends Lambda implements Function1 {
    public final ConfigHolder holder;

    public ConfigBlockLambda(ConfigHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        PlayerControls controls = (PlayerControls) o;
        // A null receiver throws, with $this$null as the reported parameter name.
        Intrinsics.checkNotNullParameter(controls, "$this$null");
        controls.setRotation(this.holder.rotation);
        controls.setZoom(this.holder.zoom);
        controls.setOpacity(this.holder.opacity);
        controls.setVolume(this.holder.volume);
        controls.setPitch(this.holder.pitch);
        controls.setRate(this.holder.rate);
        controls.setY(this.holder.y);
        controls.setScale(this.holder.scale);
        controls.setAlpha(this.holder.alpha);
        controls.setX(this.holder.x);
        // Duration is taken from the holder's section field, not from a field with the same name.
        controls.setDuration(this.holder.section);
        controls.setCallback(this.holder.callback);
        controls.setLooping(this.holder.looping);
        Objects.requireNonNull(this.holder);
        controls.release();
        controls.seekTo(this.holder.position);
        controls.setPosition(this.holder.targetPosition);
        return Unit.INSTANCE;
    }
}
