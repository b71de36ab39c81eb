package unnamed;

/**
 * Holds one shared derived state, built from OverscrollConfigurationFactory.FACTORY when the class loads.
 */
public final class OverscrollConfigurationHolder {
  public static final RememberedStateFactory configuration;

  static {
    configuration = (RememberedStateFactory) StateUtilsKt.derivedState(OverscrollConfigurationFactory.FACTORY);
  }
}
