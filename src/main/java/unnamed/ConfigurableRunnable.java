/*
 * Runnable whose work is chosen by taskType. Type 0 reads the three slots as a query executor, a
 * query and an interceptor program, checks they are non-null, and runs the executor's transaction.
 * Any other type reads them as a pending entry, a dispatcher and a callback, and passes the
 * pending query and args to the dispatcher. The slots are untyped, so whoever builds the runnable
 * must pass objects that match the chosen type, or the casts in run throw.
 */
package unnamed;
import androidx.room.QueryInterceptorProgram;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskType;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryExecutor otherQueryExecutor = (QueryExecutor) this.first;
                Registrable query = (Registrable) this.second;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.third;
                Intrinsics.checkNotNullParameter(otherQueryExecutor, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                QueryDatabase.Transaction readAction = otherQueryExecutor.transaction;
                query.getName();
                readAction.execute();
                return;
            default:
                QueryDispatcher.Pending pending = (QueryDispatcher.Pending) this.first;
                QueryDispatcher dispatcher = (QueryDispatcher) this.second;
                Callback callback = (Callback) this.third;
                dispatcher.dispatch(pending.query, pending.args, callback);
                return;
        }
    }

    public ConfigurableRunnable(Object first2, Object second2, Object third2, int i) {
        this.taskType = i;
        this.first = first2;
        this.second = second2;
        this.third = third2;
    }
}
