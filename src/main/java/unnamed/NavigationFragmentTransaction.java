/*
 * Runs as the body of the activity's bottom-navigation fragment transaction. invoke receives the
 * FragmentTransaction and branches on navigationId over five destinations. Each branch reads and
 * rewrites activity.currentFragment, which the next invocation treats as the outgoing fragment.
 * When DebugFlags.enabled is set, each branch logs the destination before it sets animations and
 * hide/show steps. An id matching none of the five leaves the transaction as it was, but
 * onCollabSessionStarted is still called.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment;

/**
 * Fills a fragment transaction for one navigation id. It picks the animations, hides the
 * outgoing currentFragment and shows the target, then makes the target currentFragment.
 */
public final class NavigationFragmentTransaction extends Lambda implements Function1 {
    /**
     * The activity whose fragment fields are read and reassigned on every invoke.
     */
    public final PresentationHomeActivity activity;
    /**
     * Compared against the navigation R.id values to pick a branch.
     */
    public final int navigationId;

    public NavigationFragmentTransaction(int i, PresentationHomeActivity presentationHomeActivity) {
        // The 1 passed to Lambda is the function's arity: one argument, the transaction.
        super(1);
        this.navigationId = i;
        this.activity = presentationHomeActivity;
    }

    /**
     * The transaction is only filled in here; committing it is left to the code that runs this
     * function.
     */
    @Override
    public final Object invoke(Object obj) {
        PresentationHomeActivity presentationHomeActivity = this.activity;
        int i = this.navigationId;
        FragmentTransaction transaction = (FragmentTransaction) obj;
        // Throws if the transaction is null; the name quoted is the receiver name from
        // doFragmentTransaction.
        Intrinsics.checkNotNullParameter(transaction, "$this$doFragmentTransaction");
        // The presentation destination always uses right-to-left animations. It shows the
        // waiting-room fragment while isSessionYetToStart is true, and the presentation fragment
        // otherwise.
        if (i == R.id.navigation_presentation_screen) {
            transaction.setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
            if (presentationHomeActivity.isSessionYetToStart) {
                // In every logging block, a missing analytics instance throws
                // UninitializedPropertyAccessException. That is a RuntimeException, so the catch
                // absorbs it and navigation continues.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        // The log tag is the activity's simple class name, a colon and its
                        // identity hash code, so entries from different activity instances stay
                        // apart.
                        analytics.logInfo(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "navigation_presentation_detail_screen");
                    } catch (Exception e) {
                        // analytics errors are ignored
                    }
                }
                PresentationHomeActivity presentationHomeActivity2 = this.activity;
                Fragment current = presentationHomeActivity2.currentFragment;
                // On the first navigation there is no current fragment, so nothing is hidden.
                if (current != null) {
                    FragmentTransaction chained = transaction.hide(current);
                    PresentationDetailsFragment presentationDetailsFragment = this.activity.waitingRoomFragment;
                    // waitingRoomFragment must already exist; checkNotNull throws a
                    // NullPointerException otherwise.
                    Intrinsics.checkNotNull(presentationDetailsFragment);
                    chained.show(presentationDetailsFragment);
                } else {
                    PresentationDetailsFragment presentationDetailsFragment2 = presentationHomeActivity2.waitingRoomFragment;
                    Intrinsics.checkNotNull(presentationDetailsFragment2);
                    transaction.show(presentationDetailsFragment2);
                }
                PresentationHomeActivity presentationHomeActivity3 = this.activity;
                // The target becomes currentFragment, so the next navigation hides it as the
                // outgoing fragment.
                presentationHomeActivity3.currentFragment = presentationHomeActivity3.waitingRoomFragment;
            } else {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.logInfo(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "navigation_view_presentation_screen");
                    } catch (Exception e2) {
                        // analytics errors are ignored
                    }
                }
                PresentationHomeActivity presentationHomeActivity4 = this.activity;
                // With no current fragment, presentationFragment is not created here, so it must
                // already exist or checkNotNull at the show throws.
                if (presentationHomeActivity4.currentFragment != null) {
                    // presentationFragment is created only on first use, and only when a current
                    // fragment exists. It is added with its tag and hidden before it is shown.
                    if (presentationHomeActivity4.presentationFragment == null) {
                        presentationHomeActivity4.presentationFragment = presentationHomeActivity4.createPresentationFragment();
                        PresentationFragment created = this.activity.presentationFragment;
                        Intrinsics.checkNotNull(created);
                        // The fragment goes into the shared container under a tag taken from a
                        // string resource, so it can later be found by that tag.
                        transaction.add(R.id.activity_presentation_fl_fragment_container, created, this.activity.getString(R.string.navigation_view_presentation_fragment));
                        PresentationFragment added = this.activity.presentationFragment;
                        Intrinsics.checkNotNull(added);
                        transaction.hide(added);
                    }
                    Fragment current2 = this.activity.currentFragment;
                    Intrinsics.checkNotNull(current2);
                    // Hiding the outgoing fragment and showing the target happen in the same
                    // transaction, so both take effect when it commits.
                    FragmentTransaction chained2 = transaction.hide(current2);
                    PresentationFragment presentation = this.activity.presentationFragment;
                    Intrinsics.checkNotNull(presentation);
                    chained2.show(presentation);
                } else {
                    PresentationFragment presentation2 = presentationHomeActivity4.presentationFragment;
                    Intrinsics.checkNotNull(presentation2);
                    transaction.show(presentation2);
                }
                PresentationHomeActivity presentationHomeActivity5 = this.activity;
                presentationHomeActivity5.currentFragment = presentationHomeActivity5.presentationFragment;
                // Only this path marks the presentation as seen (its tab's badge goes) and refreshes
                // the bottom navigation state.
                presentationHomeActivity5.setShouldShowPresentationBadge(true);
                presentationHomeActivity5.updateBottomNavigationState();
            }
        } else if (i == R.id.navigation_questions_screen) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logInfo(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "navigation_questions_screen");
                } catch (Exception e3) {
                    // analytics errors are ignored
                }
            }
            Fragment current3 = this.activity.currentFragment;
            if ((current3 instanceof PresentationDetailsFragment) || (current3 instanceof PresentationFragment)) {
                transaction.setCustomAnimations(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
            } else {
                transaction.setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
            }
            Fragment current4 = this.activity.currentFragment;
            // This branch and the three after it require a current fragment. If one of them is the
            // first navigation, checkNotNull throws a NullPointerException.
            Intrinsics.checkNotNull(current4);
            FragmentTransaction chained3 = transaction.hide(current4);
            QuestionHomeFragment questionHomeFragment = this.activity.questionsFragment;
            // questionsFragment, like the chat, polls and people fragments below, must already be
            // created on the activity.
            Intrinsics.checkNotNull(questionHomeFragment);
            chained3.show(questionHomeFragment);
            PresentationHomeActivity presentationHomeActivity6 = this.activity;
            presentationHomeActivity6.currentFragment = presentationHomeActivity6.questionsFragment;
        } else if (i == R.id.navigation_chat_screen) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logInfo(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "navigation_chat_screen");
                } catch (Exception e4) {
                    // analytics errors are ignored
                }
            }
            Fragment current5 = this.activity.currentFragment;
            if ((current5 instanceof PollsFragment) || (current5 instanceof PeopleFragment)) {
                transaction.setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
            } else {
                transaction.setCustomAnimations(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
            }
            Fragment current6 = this.activity.currentFragment;
            Intrinsics.checkNotNull(current6);
            FragmentTransaction chained4 = transaction.hide(current6);
            ChatHomeFragment chatFragment = this.activity.chatFragment;
            Intrinsics.checkNotNull(chatFragment);
            chained4.show(chatFragment);
            PresentationHomeActivity presentationHomeActivity7 = this.activity;
            presentationHomeActivity7.currentFragment = presentationHomeActivity7.chatFragment;
        } else if (i == R.id.navigation_poll_screen) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logInfo(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "navigation_poll_screen");
                } catch (Exception e5) {
                    // analytics errors are ignored
                }
            }
            if (this.activity.currentFragment instanceof PeopleFragment) {
                transaction.setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
            } else {
                transaction.setCustomAnimations(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
            }
            Fragment current7 = this.activity.currentFragment;
            Intrinsics.checkNotNull(current7);
            FragmentTransaction chained5 = transaction.hide(current7);
            PollsFragment pollsFragment = this.activity.pollsFragment;
            Intrinsics.checkNotNull(pollsFragment);
            chained5.show(pollsFragment);
            PresentationHomeActivity presentationHomeActivity8 = this.activity;
            presentationHomeActivity8.currentFragment = presentationHomeActivity8.pollsFragment;
        } else if (i == R.id.navigation_people_screen) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logInfo(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "navigation_people_screen");
                } catch (Exception e6) {
                    // analytics errors are ignored
                }
            }
            transaction.setCustomAnimations(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
            Fragment current8 = this.activity.currentFragment;
            Intrinsics.checkNotNull(current8);
            FragmentTransaction chained6 = transaction.hide(current8);
            PeopleFragment peopleFragment = this.activity.peopleFragment;
            Intrinsics.checkNotNull(peopleFragment);
            chained6.show(peopleFragment);
            PresentationHomeActivity presentationHomeActivity9 = this.activity;
            presentationHomeActivity9.currentFragment = presentationHomeActivity9.peopleFragment;
        }
        // Called after every branch, including an unmatched id, once currentFragment has been
        // updated.
        presentationHomeActivity.onCollabSessionStarted();
        // Unit.INSTANCE is the required Function1 result for a Kotlin function returning Unit.
        return Unit.INSTANCE;
    }
}
