/*
 * Single-method interface: interpolate maps from and to, with a density, to one float.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

public interface ThresholdConfig {
    float interpolate(Density density, float from, float to);
}
