/*
 * Static slots for three shared services; each starts out null until it is assigned.
 */
package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class ServiceHolder {
    public static Sizeable abTestService;
    public static DrawContext errorReportingService;
    public static PresenceManager presenceDeserializationService;
}
