/*
 * Compose content for a leave button: it draws the localized leave label in white at 14 text
 * units. While the showDivider state is true, it also draws a short divider after the label in the
 * same white at 60 percent alpha.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LeaveButtonContent extends Lambda implements Function3 {
   public final MutableState2<Boolean> showDivider;

   public LeaveButtonContent(MutableState2<Boolean> showDivider) {
      super(3);
      this.showDivider = showDivider;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Generic entry point: casts the three arguments, unboxes the change flags and returns Unit.
      this.invoke((ButtonContentScope)scope, (StateHolder)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(ButtonContentScope buttonScope, StateHolder composer, int changed) {
      // When the change flags match this pattern and the composer allows skipping, nothing is
      // redrawn.
      if ((changed & 81) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         String label = StringResourceUtil.getString(com.zoho.showtime.viewer.R.string.leave, composer);
         FontWeight fontWeight = FontWeight.D;
         long fontSize = DurationUtil.toTextUnit(14);
         long textColor = Color2.White;
         TextComponent.render(label, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 200064, 0, 65490);
         if (this.showDivider.getValue()) {
            Modifier2.Companion modifier = Modifier2.Companion.INSTANCE;
            // The same value of 2 is used for the divider's padding and again as a draw argument.
            float spacing = (float)2;
            Modifier2 dividerModifier = SizeModifiers.sized(PaddingModifiers.paddingWithDefaults(PaddingModifiers.padding(modifier, spacing), 4, 0.0F, 0.0F, 0.0F, 14), 16);
            long dividerColor = Color2.copyWithAlpha(textColor, 0.6F);
            DividerComponent.draw(dividerModifier, dividerColor, spacing, composer, 438, 0);
         }
      }

   }
}
