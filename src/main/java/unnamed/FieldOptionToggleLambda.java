/*
 * Handles a check change for one option of a MultiChoiceAdapter. Checking adds the option's text
 * to the adapter's selectedTexts and unchecking removes it. The adapter is then refreshed and
 * onSelectionChanged receives the current selection.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.zoho.showtime.viewer.model.registration.FieldOption;

import java.util.Collection;

public final class FieldOptionToggleLambda extends Lambda implements Function1 {
    public final MultiChoiceAdapter adapter;
    public final FieldOption option;

    public FieldOptionToggleLambda(MultiChoiceAdapter adapter, FieldOption option) {
        super(1);
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final Object invoke(Object checked) {
        boolean state = (Boolean) checked;
        if (state) {
            Collection collection = this.adapter.selectedTexts;
            String optionText = this.option.getOptionText();
            // A missing text is stored as an empty string, and the removal branch maps it the same
            // way, so both branches use the same key.
            if (optionText == null) {
                optionText = "";
            }
            collection.add(optionText);
        } else {
            Collection collection2 = this.adapter.selectedTexts;
            String optionText2 = this.option.getOptionText();
            if (optionText2 == null) {
                optionText2 = "";
            }
            collection2.remove(optionText2);
        }
        this.adapter.refresh();
        MultiChoiceAdapter multiChoiceAdapter = this.adapter;
        // toList hands the listener a new list, so later edits to selectedTexts do not change what
        // it received.
        multiChoiceAdapter.onSelectionChanged.invoke(CollectionsKt.toList(multiChoiceAdapter.selectedTexts));
        return Unit.INSTANCE;
    }
}
