/*
 * View model that owns a mutable question list, empty when created.
 */
package unnamed;

import java.util.ArrayList;

public final class QuestionStore extends ViewModelBase {

    public final ArrayList<Question> questions;

    public QuestionStore() {
        this.questions = new ArrayList<>();
    }
}
