/*
 * Stateless one-argument Kotlin function, shared as a single instance, that takes a
 * QuestionDatabase and returns its unanswered questions.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FromDatabaseMapper extends Lambda implements Function1 {
    public static final FromDatabaseMapper INSTANCE = new FromDatabaseMapper();

    public FromDatabaseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        QuestionDatabase questionDatabase = (QuestionDatabase) obj;
        // A null database fails here rather than in the call below.
        Intrinsics.checkNotNullParameter(questionDatabase, "$this$fromDatabase");
        return questionDatabase.getUnansweredQuestions();
    }
}
