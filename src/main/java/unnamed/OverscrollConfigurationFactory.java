/*
 * A shared zero-argument lambda, FACTORY, whose onComplete makes a new OverscrollConfiguration on
 * every call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class OverscrollConfigurationFactory extends Lambda implements CompletionCallback {

  public static final OverscrollConfigurationFactory FACTORY = new OverscrollConfigurationFactory();

  public OverscrollConfigurationFactory() {
    super(0);
  }

  @Override
  public final Object onComplete() {
    return new OverscrollConfiguration();
  }
}
