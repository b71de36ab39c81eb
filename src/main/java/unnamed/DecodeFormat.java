package unnamed;

/** Indicates a preference for which {@link Bitmap.Config} to use when decoding. */
public enum DecodeFormat {
  /**
   * Four bytes per pixel, with alpha.
   */
  PREFER_ARGB_8888,

  /**
   * Two bytes per pixel, no alpha.
   */
  PREFER_RGB_565
}
