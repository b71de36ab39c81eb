/*
 * Shows the remove_account_title string through AccountTexts.Title, or jumps to the group end
 * under the same skip test as the other two-argument lambdas;
 * ComposableSingletons4.removeAccountTitle wraps it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveAccountTitle extends Lambda implements Function2 {
	public static final RemoveAccountTitle INSTANCE = new RemoveAccountTitle();

	public RemoveAccountTitle() {
		super(2);
	}

	@Override
	public final Object invoke(Object o, Object i) {
		StateHolder stateHolder = (StateHolder) o;
		int param = (((Number) i).intValue() & 0xb) != 2 || !stateHolder.isSkipping() ? 0 : 1;
		if (param == 0) {
			String stringResource = StringResources.stringResource(com.zoho.showtime.viewer.R.string.remove_account_title, stateHolder);
			AccountTexts.Title(stringResource, stateHolder, 0);
		} else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
