/*
 * Two-argument composable lambda. It skips when the flags allow it and the composer can skip.
 * Otherwise it shows a sheet container wrapping a SheetContentLambda for the config, but only when
 * both the socket config and the recognition option values are non-null. Until then it renders
 * nothing.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsContentComposable extends Lambda implements Function2 {
  public final ZConfInfoView config;

  public SettingsContentComposable(ZConfInfoView zConfInfoView) {
    super(2);
    this.config = zConfInfoView;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    hm0 composer = (hm0) obj;
    if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
      composer.A();
    } else if (this.config.socketConfig.getValue() != null && this.config.recognitionOption.getValue() != null) {
      SheetContainer.show(null, false, false, false, false, false, (Function2) p80.o(composer, -933019560, new SheetContentLambda(this.config)), composer, 1572864, 63);
    }
    return Unit.INSTANCE;
  }
}
