/*
 * Supplies animation modifiers: provideModifier wraps the given spec in an AnimationSpecElement,
 * and a null spec fails the not-null check.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultAnimationSpecs implements ModifierProvider {
  public MutableStateValue sizeSpec;
  public MutableStateValue offsetSpec;

  public DefaultAnimationSpecs() {
    // Both state values start at Integer.MAX_VALUE, and each gets its own state object.
    Integer initialValue = Integer.MAX_VALUE;
    this.sizeSpec = (MutableStateValue) ComposeHelpers.createState(initialValue);
    this.offsetSpec = (MutableStateValue) ComposeHelpers.createState(initialValue);
  }

  @Override
  public final Modifier2 provideModifier(AnimationSpecValue animationSpec) {
    Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
    return new AnimationSpecElement(animationSpec);
  }
}
