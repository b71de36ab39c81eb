package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps no state of its own; each onComplete returns a new OverscrollConfiguration.
 */
public final class ApiFactory extends Lambda implements CompletionCallback {

  public static final ApiFactory FACTORY = new ApiFactory();

  public ApiFactory() {
    super(0);
  }

  @Override
  public final Object onComplete() {
    return new OverscrollConfiguration();
  }
}
