/*
 * Shows the remove_account_description string through AccountTexts.Description, resolving it
 * through the passed StateHolder on each render; ComposableSingletons4.removeAccountDescription
 * wraps this lambda.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RemoveAccountDescription extends Lambda implements Function2 {
	public static final RemoveAccountDescription INSTANCE = new RemoveAccountDescription();

	public RemoveAccountDescription() {
		super(2);
	}

	@Override
	public final Object invoke(Object o, Object i) {
		StateHolder stateHolder = (StateHolder) o;
		// A skipping StateHolder with masked flags equal to 2 bypasses both the lookup and the
		// call.
		int param = (((Number) i).intValue() & 0xb) != 2 || !stateHolder.isSkipping() ? 0 : 1;
		if (param == 0) {
			int remove_account_description = com.zoho.showtime.viewer.R.string.remove_account_description;
			String stringResource = StringResources.stringResource(remove_account_description, stateHolder);
			AccountTexts.Description(stringResource, stateHolder, 0);
		} else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
