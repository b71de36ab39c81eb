/*
 * Record of one pointer's change between two input events. It holds the current and previous time,
 * position and pressed state, plus the pointer type, scroll delta, optional pressure and optional
 * history. Consumption lives in a separate object: consume sets both of its flags and isConsumed
 * reads them, so a handler can mark the change as used. Nullable history and pressure are read
 * through getters that fall back to an empty list and 0.
 */
package unnamed;
import androidx.compose.ui.input.pointer.HistoricalChange;
import androidx.compose.ui.input.pointer.PointerId;
import kotlin.collections.EmptyList;

import java.util.List;

public final class PointerInputChange {

    public List<HistoricalChange> historical;

    public final long id;

    public final long uptimeMillis;

    public final long position;

    public final boolean pressed;

    public final long previousUptimeMillis;

    public final long previousPosition;

    public final boolean previousPressed;

    public final int type;

    public final long scrollDelta;

    /**
     * Holds the down and position consumption flags that consume and isConsumed share.
     */
    public Consumption consumption;

    public Float pressure;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
                              long previousUptimeMillis, long previousPosition, boolean previousPressed,
                              boolean initiallyConsumed, int type, long scrollDelta) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        // Both flags start equal to initiallyConsumed, so a change created consumed reports
        // isConsumed as true at once.
        this.consumption = new Consumption(initiallyConsumed, initiallyConsumed);
        this.pressure = pressure;
    }

    /**
     * Sets both flags; this class offers no way to clear them again.
     */
    public final void consume() {
        Consumption consumption = this.consumption;
        consumption.downChange = true;
        consumption.positionChange = true;
    }

    public final boolean isConsumed() {
        Consumption consumption = this.consumption;
        // True when either flag is set. For example, a change with only positionChange set still
        // counts as consumed.
        return consumption.downChange || consumption.positionChange;
    }

    @Override
    public final String toString() {
        // Goes through the getters, so a null history or pressure prints as an empty list or 0.0.
        return StringBuilders.newBuilder("PointerInputChange(id=").append(PointerId.format(this.id))
                .append(", uptimeMillis=").append(this.uptimeMillis)
                .append(", position=").append(OffsetFormatter.format(this.position))
                .append(", pressed=").append(this.pressed)
                .append(", pressure=").append(this.getPressure())
                .append(", previousUptimeMillis=").append(this.previousUptimeMillis)
                .append(", previousPosition=").append(OffsetFormatter.format(this.previousPosition))
                .append(", previousPressed=").append(this.previousPressed)
                .append(", isConsumed=").append(this.isConsumed())
                .append(", type=").append(PointerTypeFormatter.format(this.type))
                .append(", historical=").append(this.getHistorical())
                .append(",scrollDelta=").append(OffsetFormatter.format(this.scrollDelta)).append(')').toString();
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
                              long previousUptimeMillis, long previousPosition, boolean previousPressed, int type,
                              List historical, long scrollDelta) {
        // Delegates with initiallyConsumed set to false, then stores the given history list.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);
        this.historical = historical;
    }

    public final List<HistoricalChange> getHistorical() {
        List<HistoricalChange> historical = this.historical;
        return historical == null ? EmptyList.INSTANCE : historical;
    }

    /**
     * A null pressure reads as 0. The constructors always set it from a float, so null arises only
     * if the public field is reassigned.
     */
    public final float getPressure() {
        Float pressure = this.pressure;
        return pressure != null ? pressure : 0.0F;
    }
}
