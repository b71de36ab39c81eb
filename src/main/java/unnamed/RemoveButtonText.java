/*
 * Content for a TextButton that resolves the remove string, upper-cases it with Locale.ROOT and
 * shows it in Color2.red. It takes a TextButtonScope receiver, which must be non-null, plus the
 * StateHolder and the change flags, and skips its group when the StateHolder is skipping and the
 * flags masked with 0x51 equal 16.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.TextKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class RemoveButtonText extends Lambda implements Function3 {
	public static final RemoveButtonText INSTANCE = new RemoveButtonText();

	public RemoveButtonText() {
		super(3);
	}

	@Override
	public final Object invoke(Object o, Object o2, Object o3) {
		TextButtonScope textButtonScope = (TextButtonScope) o;
		StateHolder stateHolder = (StateHolder) o2;
		int intValue = ((Number) o3).intValue();
		Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
		// This test differs from the two-argument lambdas: 16 & 0x51 = 16 allows skipping, but 17
		// & 0x51 = 17 forces rendering.
		int param1 = (intValue & 0x51) != 16 || !stateHolder.isSkipping() ? 0 : 1;
		if (param1 == 0) {
			int remove = com.zoho.showtime.viewer.R.string.remove;
			String stringResource = StringResources.stringResource(remove, stateHolder);
			// Locale.ROOT makes the upper-casing independent of the device locale, so Turkish
			// dotted-i rules, for example, never apply.
			Intrinsics.checkNotNullExpressionValue(stringResource = stringResource.toUpperCase(Locale.ROOT), "this as java.lang.String).toUpperCase(Locale.ROOT)");
			Color2.Companion companion = Color2.Companion;
			TextKt.Text(stringResource, null, Color2.red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, stateHolder, 384, 0, 65530);
		} else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
