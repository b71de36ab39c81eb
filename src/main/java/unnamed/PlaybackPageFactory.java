/*
 * Picks a page type from a mode fixed at construction: mode 0 builds eh0 over the inherited list
 * field a, and every other mode falls back to lj5.
 */
package unnamed;

import java.util.List;

public final class PlaybackPageFactory extends ov {
  public final int mode;

  public PlaybackPageFactory(List list, int mode) {
    super(list);
    this.mode = mode;
  }

  @Override
  public final fw a() {
    switch (mode) {
      case 0:
        return new eh0(a);
      default:
        return createDefaultPage();
    }
  }

  public final lj5 createDefaultPage() {
    return new lj5(a);
  }
}
