/*
 * Renders a back button. It looks up the current DispatcherOwner through LocalOwners and wraps
 * that owner's OnBackPressedDispatcher, or null when there is no owner, in a BackPressedHandler.
 * It then passes that handler and the cached arrowBackIcon lambda from ComposableSingletons4 to
 * ClickableCard.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import androidx.activity.OnBackPressedDispatcher;

public final class OnBackPressedHandler extends Lambda implements Function2 {

	public static final OnBackPressedHandler INSTANCE = new OnBackPressedHandler();
	public OnBackPressedHandler() {
		super(2);
	}
	@Override
	public final Object invoke(Object o, Object i) {
		StateHolder stateHolder = (StateHolder) o;
		int param = (((Number) i).intValue() & 0xb) != 2 || !stateHolder.isSkipping()
				? 0 : 1;
		if (param == 0) {
			LocalOwners localOwners = LocalOwners.INSTANCE;
			LocalOwners localOwners2 = LocalOwners.INSTANCE;
			DispatcherOwner current = localOwners.current(stateHolder);
			// When no owner is found, the BackPressedHandler is still built, with a null
			// dispatcher, so the button is drawn either way.
			OnBackPressedDispatcher dispatcher = current != null ? current.getDispatcher() : null;
			BackPressedHandler onBack = new BackPressedHandler(dispatcher);
			ComposableSingletons4 composableSingletons4 = ComposableSingletons4.INSTANCE;
			Function2 function = (Function2) ComposableSingletons4.arrowBackIcon;
			ClickableCardKt.ClickableCard(onBack, null, false, null, function, stateHolder, 24576, 14);
		}
		else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
