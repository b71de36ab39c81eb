/*
 * Keeps an accounts screen's view state in step with the stored account list and with the
 * remove-account dialog. The constructor collects the DAO's account flow in the ViewModel scope.
 * Each emitted list replaces the state's accounts, and an empty list also sends a Back event.
 * onEvent turns RemoveClick, Confirm and Dismiss actions into state changes, and Confirm launches
 * RemoveCoroutine. Every state write goes through a compare-and-set retry loop, and one-shot
 * events leave through an unbounded channel that is read as contentData.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AccountsViewModel extends BaseComposeViewModel {
    public final Analytics analytics;
    /**
     * The cast only narrows the generic bounds and checks nothing at run time.
     */
    public final Function2<ClientLoginData, Continuation<? super Boolean>, Object> confirmRemoval;
    public final Channel<AccountsViewEvent> eventChannel;
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split the events
     * rather than each seeing all of them.
     */
    public final Flow<AccountsViewEvent> contentData;
    /**
     * Set from the latest RemoveClick; nothing in this class clears it, so it still holds the last
     * choice after a Dismiss.
     */
    public ClientLoginData pendingRemoval;

    public AccountsViewModel(ClientLoginDataDao clientLoginDataDao, Analytics analytics,
                             Function2<? super ClientLoginData, ? super Continuation<? super Boolean>, ? extends Object> confirmRemoval) {
        super();
        this.analytics = analytics;
        this.confirmRemoval = (Function2<ClientLoginData, Continuation<? super Boolean>, Object>) (Function2) confirmRemoval;
        // With unlimited capacity, offer on an open channel never fails for lack of room, so
        // events sent from the collector are not dropped.
        Channel<AccountsViewEvent> channel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        this.eventChannel = channel;
        this.contentData = FlowKt.receiveAsFlow(channel);
        Flow<List<ClientLoginData>> accountsFlow = clientLoginDataDao.getAll();

        // Pushes every new account list into the view state and closes the screen once it is empty
        @DebugMetadata(c = "com.zoho.showtime.viewer.activity.accounts.AccountsViewModel$1", f = "AccountsViewModel.kt", l = {}, m = "invokeSuspend")
        final class AccountsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            // Holds the account list of the emission this instance handles, set by invoke or
            // create before invokeSuspend runs.
            public Object L$0;

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                List accounts = (List) L$0;
                // An empty list sends the screen back, and the state is still updated with that
                // empty list below.
                if (accounts.isEmpty()) {
                    AccountsViewModel.this.analytics.trackEvent("Accounts-ClosedScreenAfterRemove", null);
                    AccountsViewModel.this.eventChannel.offer(AccountsViewEvent.Back.INSTANCE);
                }
                BaseViewModel viewModel = AccountsViewModel.this;
                MutableStateFlow stateFlow = BaseViewModel.getStateFlow(viewModel);
                Object value;
                // Retries until no other update slipped in between the read and the write. Mask 6
                // (bits 1 and 2) keeps the current values of both flags, so only the account list
                // changes.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        AccountsViewState.copy((AccountsViewState) value, accounts, false, false, 6))) {
                }
                // Debug-only state log; any exception is swallowed so logging never stops the
                // update.
                if (DebugFlags.enabled) {
                    try {
                        Analytics globalAnalytics = AppGlobals.analytics;
                        globalAnalytics.logVerbose(AccountsViewModel.class.getSimpleName() + ":" + System.identityHashCode(viewModel),
                                "viewState: " + ((MutableStateFlow) viewModel.state.getValue()).getValue());
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object accounts, Object continuation) {
                List list = (List) accounts;
                // A fresh instance per emission gives each list its own L$0; the body then runs
                // synchronously and invoke returns Unit.
                AccountsCollector collector = new AccountsCollector((Continuation) continuation);
                collector.L$0 = list;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            public AccountsCollector(Continuation<? super AccountsCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object value, Continuation<?> continuation) {
                AccountsCollector collector = new AccountsCollector((Continuation) continuation);
                collector.L$0 = value;
                return (Continuation<kotlin.Unit>) (Continuation) collector;
            }
        }
        // Built with no continuation; its invoke creates a separate collector for each list it
        // receives.
        AccountsCollector collector = new AccountsCollector(null);
        // Collection runs in viewModelScope, so it stops when that scope is cancelled along with
        // the ViewModel.
        FlowKt.launchIn(new OnEachFlow(accountsFlow, collector), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onEvent(ViewEvent viewEvent) {
        // An event that is not a TalkListAction fails this cast with ClassCastException;
        // TalkListActions other than the three below are ignored.
        TalkListAction talkListAction = (TalkListAction) viewEvent;
        if (Intrinsics.areEqual(talkListAction, TalkListAction.Confirm.INSTANCE)) {
            this.analytics.trackEvent("Accounts-RemoveAlertAgreed", null);
            MutableStateFlow stateFlow = (MutableStateFlow) this.state.getValue();
            Object value;
            // Mask 1 keeps the account list, while the first flag becomes true and the second
            // false.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    AccountsViewState.copy((AccountsViewState) value, null, true, false, 1))) {
            }
            if (DebugFlags.enabled) {
                try {
                    Analytics globalAnalytics = AppGlobals.analytics;
                    globalAnalytics.logVerbose(AccountsViewModel.class.getSimpleName() + ":" + System.identityHashCode(this),
                            "viewState: " + ((MutableStateFlow) this.state.getValue()).getValue());
                } catch (Exception ignored) {
                }
            }
            // Mask 3 makes launchDefault ignore the null context and the 0 start, so it uses the
            // default context and start mode 1.
            CoroutineBuildersKt.launchDefault(ViewModelKt.getViewModelScope(this), null, 0, new RemoveCoroutine(this, null), 3);
        } else if (Intrinsics.areEqual(talkListAction, TalkListAction.Dismiss.INSTANCE)) {
            this.analytics.trackEvent("Accounts-RemoveAlertDismissed", null);
            MutableStateFlow stateFlow = (MutableStateFlow) this.state.getValue();
            Object value;
            // Same mask as Confirm, but both flags become false.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    AccountsViewState.copy((AccountsViewState) value, null, false, false, 1))) {
            }
            if (DebugFlags.enabled) {
                try {
                    Analytics globalAnalytics = AppGlobals.analytics;
                    globalAnalytics.logVerbose(AccountsViewModel.class.getSimpleName() + ":" + System.identityHashCode(this),
                            "viewState: " + ((MutableStateFlow) this.state.getValue()).getValue());
                } catch (Exception ignored) {
                }
            }
        } else if (talkListAction instanceof TalkListAction.RemoveClick) {
            this.analytics.trackEvent("Accounts-RemoveClick", null);
            this.pendingRemoval = ((TalkListAction.RemoveClick) talkListAction).getData();
            MutableStateFlow stateFlow = (MutableStateFlow) this.state.getValue();
            Object value;
            // Mask 3 keeps the list and the first flag; only the second flag becomes true.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    AccountsViewState.copy((AccountsViewState) value, null, false, true, 3))) {
            }
            if (DebugFlags.enabled) {
                try {
                    Analytics globalAnalytics = AppGlobals.analytics;
                    globalAnalytics.logVerbose(AccountsViewModel.class.getSimpleName() + ":" + System.identityHashCode(this),
                            "viewState: " + ((MutableStateFlow) this.state.getValue()).getValue());
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final ViewState createInitialState() {
        return new AccountsViewState();
    }
}
