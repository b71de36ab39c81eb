package unnamed;

/**
 * Holds one shared derived state, built from ApiFactory.FACTORY when the class loads.
 */
public final class ApiHolder {
  public static final RememberedStateFactory lazyApi;

  static {
    lazyApi = (RememberedStateFactory) StateUtilsKt.derivedState(ApiFactory.FACTORY);
  }
}
