package unnamed;

/**
 * Keeps no state of its own; each onComplete returns a new OverscrollConfiguration.
 */
public final class ApiFactory extends LambdaBase implements CompletionCallback {

  public static final ApiFactory FACTORY = new ApiFactory();

  public ApiFactory() {
    super(0);
  }

  @Override
  public final Object onComplete() {
    return new OverscrollConfiguration();
  }
}
