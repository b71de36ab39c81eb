/*
 * Predicate that yields true only for QuestionNumberView instances; null and any other object give
 * false, since instanceof is false for null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.presentation.view.test.questions.QuestionNumberView;

public final class QuestionNumberViewFilter extends Lambda implements Function1 {

    public static final QuestionNumberViewFilter INSTANCE = new QuestionNumberViewFilter();

    public QuestionNumberViewFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof QuestionNumberView;
    }
}
