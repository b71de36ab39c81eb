/*
 * Handles a click on a TestStartView by launching a coroutine in that view's lifecycle scope. The
 * coroutine runs TestStartView.UpdateStateSuspend with the captured attempt, start callback, form
 * details, talk id and session id. The constructor fills these final fields once, and every click
 * launches a new coroutine with the same values.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import android.view.View;

import com.zoho.showtime.viewer.model.test.Attempt;
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestStartView;

// 类名 [TestStartClickListener]
// 方法名 [onClick]
// 访问修饰符 [final]
public final class TestStartClickListener implements View.OnClickListener {
    public final Attempt $currentAttempt;
    public final TestFormDetailsResponse $formDetails;
    public final Function0 $onStartClick;
    public final String $sessionId;
    public final String $talkId;
    public final TestStartView $this_updatePollStartView;

    @Override
    public final void onClick(View view) {
        // Runs the start flow in the view's lifecycle scope.
        CoroutineBuilders.launch(ViewScopes.lifecycleScope(this.$this_updatePollStartView), null, 0,
                new TestStartView.UpdateStateSuspend(this.$currentAttempt, this.$onStartClick, this.$this_updatePollStartView, this.$formDetails, this.$talkId, this.$sessionId, null), 3);
    }

    public TestStartClickListener(TestStartView testStartView, Attempt attempt, Function0 function0, TestFormDetailsResponse testFormDetailsResponse, String str, String str2) {
        this.$this_updatePollStartView = testStartView;
        this.$currentAttempt = attempt;
        this.$onStartClick = function0;
        this.$formDetails = testFormDetailsResponse;
        // The constructor's str becomes the talk id and str2 the session id. A caller that swaps
        // them hands swapped ids to UpdateStateSuspend.
        this.$talkId = str;
        this.$sessionId = str2;
    }
}
