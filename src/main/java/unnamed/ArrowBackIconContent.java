/*
 * Draws an outlined back-arrow icon labelled with the confirmation_back string. The ImageVector is
 * built on the first call and kept in the static ConfigHolder2.store, so later calls only resolve
 * the string and draw. Like the other lambdas here, it skips its group when the change flags
 * masked with 0xb equal 2 and the StateHolder is skipping.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ArrowBackIconContent extends Lambda implements Function2 {
	public static final ArrowBackIconContent INSTANCE = new ArrowBackIconContent();

	public ArrowBackIconContent() {
		super(2);
	}
	@Override
	public final Object invoke(Object o, Object i) {
		StateHolder stateHolder = (StateHolder) o;
		int param = (((Number) i).intValue() & 0xb) != 2 || !stateHolder.isSkipping()
				? 0 : 1;
		if (param == 0) {
			ImageVector imageVector = ConfigHolder2.store;
			// Build the icon once and cache it
			if (imageVector == null) {
				ImageVector.Builder builder = new ImageVector.Builder("Outlined.ArrowBack");
				int defaultTintBlendMode = VectorDefaults.DefaultBlendMode;
				Color2.Companion companion = Color2.Companion;
				long black = Color2.black;
				SolidColor solidColor = new SolidColor(black);
				// The PathBuilder calls below run in a fixed order with fixed coordinates,
				// starting at (20, 11); changing or reordering them changes the drawn shape.
				PathBuilder path = new PathBuilder(1);
				path.t(20.0F, 11.0F);
				path.o(7.83F);
				path.s(5.59F, -5.59F);
				path.r(12.0F, 4.0F);
				path.s(-8.0F, 8.0F);
				path.s(8.0F, 8.0F);
				path.s(1.41F, -1.41F);
				path.r(7.83F, 13.0F);
				path.o(20.0F);
				path.z(-2.0F);
				path.f();
				ImageVector.Builder.c(builder, (List) path.o, solidColor);
				imageVector = builder.build();
				// The static field is shared by every call of this lambda, and nothing here clears
				// it.
				ConfigHolder2.store = imageVector;
			}
			int confirmation_back = com.zoho.showtime.viewer.R.string.confirmation_back;
			String stringResource = StringResources.stringResource(confirmation_back, stateHolder);
			// The vector is reused, but the string is resolved again through the StateHolder on
			// each call before both go to ImageComposables.ResourceImage.
			ImageComposables.ResourceImage(imageVector, stringResource, stateHolder, 0);
		}
		else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
