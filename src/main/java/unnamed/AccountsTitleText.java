/*
 * Shows the accounts title string through a single TextKt.Text call and returns Unit; the shared
 * INSTANCE is the lambda that ComposableSingletons4 installs in accountsTitle.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.TextKt;
import kotlin.jvm.functions.Function2;

public final class AccountsTitleText extends Lambda implements Function2 {
	public static final AccountsTitleText INSTANCE = new AccountsTitleText();

	public AccountsTitleText() {
		super(2);
	}
	@Override
	public final Object invoke(Object o, Object i) {
		StateHolder stateHolder = (StateHolder) o;
		// Skips only when both tests pass: i=2 gives 2 & 0xb = 2, so a skipping StateHolder jumps
		// to the group end, while i=3 gives 3 and the text is drawn.
		int param = (((Number) i).intValue() & 0xb) != 2 || !stateHolder.isSkipping()
				? 0 : 1;
		if (param == 0) {
			int accounts = com.zoho.showtime.viewer.R.string.accounts;
			String stringResource = StringResources.stringResource(accounts, stateHolder);
			TextKt.Text(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, stateHolder, 0, 0, 65534);
		}
		else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
