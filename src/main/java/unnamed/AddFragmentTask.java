/*
 * Coroutine body that adds a fragment under a tag to an activity's support FragmentManager and
 * commits the transaction. create copies the captured activity and fragment-tag pair into a fresh
 * instance bound to the given continuation, invoke chains create with invokeSuspend, and
 * invokeSuspend does all the work in one step with no suspension point.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;
import android.util.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.util.common.ExtensionUtils$addFragment$1", f = "ExtensionUtils.kt", l = {}, m = "invokeSuspend")
public final class AddFragmentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    // first is the fragment to add and second its tag; both are read only when the body runs, not
    // at construction.
    public final Pair<Fragment, String> fragmentWithTag;

    public AddFragmentTask(AppCompatActivity activity, Pair<? extends Fragment, String> fragmentWithTag, Continuation<? super AddFragmentTask> continuation) {
        super(2, (Continuation)continuation);
        this.activity = activity;
        this.fragmentWithTag = (Pair<Fragment, String>)fragmentWithTag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddFragmentTask(this.activity, this.fragmentWithTag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddFragmentTask)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        Pair<Fragment, String> pair = this.fragmentWithTag;
        // add with a tag and no container id attaches the fragment without placing its view in any
        // layout container.
        transaction.add(pair.first, pair.second);
        // commit schedules the transaction rather than running it at once, and throws if the
        // activity has already saved its state.
        transaction.commit();
        return Unit.INSTANCE;
    }
}
