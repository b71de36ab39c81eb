/*
 * Holds the shared ComposableLambdaImpl wrappers for fixed text, icon and button content. Each
 * wrapper pairs a fixed integer key with one singleton lambda class from this package. The static
 * initializer creates all seven and installs their lambdas through update before any other code
 * can read the fields; OnBackPressedHandler, for example, hands arrowBackIcon to ClickableCard.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons4 {

	public static final ComposableSingletons4 INSTANCE;

	static {
		// INSTANCE is set first. Each wrapper is then created with its key and the same false flag
		// and receives its lambda through update, so no field is read while it is still null.
		ComposableSingletons4 composableSingletons = new ComposableSingletons4();
		INSTANCE = composableSingletons;
		emptyContent = new ComposableLambdaImpl(-684257277, false);
		EmptyContent content = EmptyContent.INSTANCE;
		ComposableSingletons4.emptyContent.update(content);
		accountsTitle = new ComposableLambdaImpl(216993415, false);
		AccountsTitleText content1 = AccountsTitleText.INSTANCE;
		ComposableSingletons4.accountsTitle.update(content1);
		arrowBackIcon = new ComposableLambdaImpl(-632442075, false);
		ArrowBackIconContent content2 = ArrowBackIconContent.INSTANCE;
		ComposableSingletons4.arrowBackIcon.update(content2);
		onBackPressed = new ComposableLambdaImpl(-1090148983, false);
		OnBackPressedHandler content3 = OnBackPressedHandler.INSTANCE;
		ComposableSingletons4.onBackPressed.update(content3);
		removeButtonText = new ComposableLambdaImpl(168254376, false);
		RemoveButtonText content4 = RemoveButtonText.INSTANCE;
		ComposableSingletons4.removeButtonText.update(content4);
		removeAccountTitle =  new ComposableLambdaImpl(581335499, false);
		RemoveAccountTitle content5 = RemoveAccountTitle.INSTANCE;
		ComposableSingletons4.removeAccountTitle.update(content5);
		removeAccountDescription = new ComposableLambdaImpl(-866671348, false);
		RemoveAccountDescription content6 = RemoveAccountDescription.INSTANCE;
		ComposableSingletons4.removeAccountDescription.update(content6);
	}
	/**
	 * These fields are declared after the static block but have no initializers, so the values
	 * assigned there are kept. Being public and non-final, they hold whatever was assigned last.
	 */
	public static ComposableLambdaImpl emptyContent; //: -684257277
	public static ComposableLambdaImpl accountsTitle; //: 216993415
	public static ComposableLambdaImpl arrowBackIcon; //: -632442075
	public static ComposableLambdaImpl onBackPressed; //: -1090148983
	public static ComposableLambdaImpl removeButtonText; //: 168254376
	public static ComposableLambdaImpl removeAccountTitle; //: 581335499
	public static ComposableLambdaImpl removeAccountDescription; //: -866671348

}
