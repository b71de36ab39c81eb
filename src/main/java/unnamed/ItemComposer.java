/*
 * Composition scope that turns a state object into a list of ComposeItem, given a composable
 * animator function.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public interface ItemComposer extends ComposeScope {

	List<ComposeItem> composeItems(Object state, Function2<? super Composer, ? super Integer, Unit> animator);

}
