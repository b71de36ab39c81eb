/*
 * A singleton and the default text alignment, ALIGN_NORMAL, both set once when the class loads.
 */
package unnamed;

import android.text.Layout;

public final class LayoutDefaults {
  public static final LayoutDefaults INSTANCE;
  public static final Layout.Alignment DEFAULT_ALIGNMENT;

  static {

    LayoutDefaults instance = new LayoutDefaults();
    INSTANCE = instance;
    DEFAULT_ALIGNMENT = Layout.Alignment.ALIGN_NORMAL;
  }
}
