/*
 * Two-argument function object that calls AccountAvatar again with the captured modifier and name,
 * taking the composer from its first argument.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction extends Lambda implements Function2 {
   @Override
   public final Object invoke(Object composerArgument, Object changedArgument) {
      StateHolder composer = (StateHolder) composerArgument;
      ((Number) changedArgument).intValue();
      // The lowest bit is forced on in the captured flags before the call, so a captured value of
      // 4 reaches AccountAvatar as 5.
      SwitchAccountComposablesKt.AccountAvatar(modifier, name, composer, changed | 1);
      return Unit.INSTANCE;
   }

   public final UiModifier modifier;
   public final String name;
   public final int changed;

   public ComposableContentFunction(UiModifier modifier, String name, int changed) {
      super(2);
      this.modifier = modifier;
      this.name = name;
      this.changed = changed;
   }
}
