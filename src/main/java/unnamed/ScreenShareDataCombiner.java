/*
 * Combines the latest conference stream state with an optional screen-share error into a Result
 * holding the screen-share UI state, for use as an RxJava BiFunction. Initial yields Idle when the
 * running talk's presenter is the preferred user; otherwise it yields ChoosingScreen with a
 * presenter name looked up from audiences or talk details. Connecting and Available yield a
 * failure when an error is present, Idle when the conference user is the current user, and
 * otherwise a Connecting or Stream state built from that user. Any other stream state throws
 * NoWhenBranchMatchedException.
 */
package unnamed;
import kotlin.text.StringsKt;
import unnamed.boxed.Result;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkResourceState;
import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel;

import java.util.Iterator;

public final class ScreenShareDataCombiner<T1, T2, R> implements io.reactivex.rxjava3.functions.BiFunction {
   public final ViewPresentationViewModel screen;
   public final RunningTalk talk;

   @Override
   public final Object apply(Object first, Object second) {
      OptionalValue screenShareError = (OptionalValue)second;
      ConfStates.ConfState stream = (ConfStates.ConfState)first;
      ViewPresentationViewModel viewModel = this.screen;
      boolean debugLogging = DebugFlags.enabled;
      String presenterName = null;
      // Logging is attempted only when the debug flag is set. Any Exception while logging,
      // including an uninitialized analytics instance, is swallowed, so logging never stops the
      // combination.
      if (debugLogging) {
         try {
            Analytics logger = AppGlobals.analytics;
            if (logger == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
               throw null;
            }

            logger.logDebug(viewModel.getClass().getSimpleName() + ":" + System.identityHashCode(viewModel),
                  "getScreenShareData() combineLatest called with: stream = [" + stream + "], screenShareError = ["
                  + screenShareError + "]");
         } catch (Exception e) {
         }
      }

      Object state;
      if (Intrinsics.areEqual(stream, ConfStates.ConfState.Initial.INSTANCE)) {
         RunningTalk runningTalk = this.talk;
         // A null talk or null presenter id is compared as null. If the preferred user id is also
         // null, areEqual treats the two as equal and the result is Idle.
         boolean isCurrentUser = Intrinsics.areEqual(runningTalk != null ? runningTalk.getCurrentPresenterId() : null, ViewerSessionManager.INSTANCE.getPreferredUserId());
         if (isCurrentUser) {
            state = RunningTalkResourceState.Idle.INSTANCE;
         } else {
            // presenterName stays null when there is no talk, no presenter id, or no match in
            // either lookup; ChoosingScreen then receives a null name.
            RunningTalk currentTalk = this.talk;
            if (currentTalk != null) {
               String currentPresenterId = currentTalk.getCurrentPresenterId();
               if (currentPresenterId != null) {
                  // Ids starting with "$" belong to audience members rather than listed presenters
                  if (StringsKt.startsWith(currentPresenterId, "$", false)) {
                     PexManager.Companion controller = PexManager.controller;
                     PexManager.Companion.getInstance();
                     // Linear scan for the first audience whose userId equals the presenter id.
                     // The loop ends with audience null when nothing matches.
                     Iterator iterator = PexManager.Companion.getAudiencesById().values().iterator();

                     Audience audience;
                     do {
                        if (!iterator.hasNext()) {
                           audience = null;
                           break;
                        }

                        audience = (Audience)iterator.next();
                        // A null entry in the audience map throws here and aborts the whole
                        // combination.
                        Intrinsics.checkNotNull(audience);
                     } while(!Intrinsics.areEqual(currentPresenterId, audience.getUserId()));

                     if (audience != null) {
                        presenterName = audience.getDisplayName();
                     }
                  } else {
                     // Ids without the prefix are matched against the zuid of each presenter in
                     // the globally held talk details. A null response or null presenter list
                     // leaves the name null.
                     SessionDetailsResponse talkDetailsResponse = TalkDetails.INSTANCE.talkDetailsResponse;
                     if (talkDetailsResponse != null) {
                        Iterable presenterInfoList = talkDetailsResponse.getPresenterInfoList();
                        if (presenterInfoList != null) {
                           Iterator iterator = presenterInfoList.iterator();

                           Object candidate;
                           do {
                              if (!iterator.hasNext()) {
                                 candidate = null;
                                 break;
                              }

                              candidate = iterator.next();
                           } while(!Intrinsics.areEqual(((Presenter)candidate).zuid, currentPresenterId));

                           Presenter presenter = (Presenter)candidate;
                           if (presenter != null) {
                              presenterName = presenter.name;
                           }
                        }
                     }
                  }
               }
            }

            // isCurrentUser is false on this path, so ChoosingScreen is built only for a presenter
            // other than the current user.
            state = new RunningTalkResourceState.Screen.ChoosingScreen(isCurrentUser, presenterName);
         }
      } else if (stream instanceof ConfStates.ConfState.Connecting) {
         // The error check comes first: a present error yields a failure even when the connecting
         // user is the current user.
         if (screenShareError.isEmpty()) {
            ConfStates.ConfState.Connecting connecting = (ConfStates.ConfState.Connecting)stream;
            if (connecting.getConfUserJson().isCurrentUser()) {
               state = RunningTalkResourceState.Idle.INSTANCE;
            } else {
               // self is false here, since the current-user case was handled just above.
               boolean self = connecting.getConfUserJson().isCurrentUser();
               String name = connecting.getConfUserJson().getDisplayName();
               state = new RunningTalkResourceState.Screen.Connecting(self, name);
            }
         } else {
            Object error = screenShareError.value;
            Intrinsics.checkNotNullExpressionValue(error, "screenShareError.get()");
            // The stored error must be a Throwable or the cast throws. createFailure wraps it as a
            // Kotlin failure value, which becomes the state placed in the returned Result.
            state = kotlin.ResultKt.createFailure((Throwable)error);
         }
      } else {
         if (!(stream instanceof ConfStates.ConfState.Available)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         if (screenShareError.isEmpty()) {
            ConfStates.ConfState.Available available = (ConfStates.ConfState.Available)stream;
            if (available.getConfUserJson().isCurrentUser()) {
               state = RunningTalkResourceState.Idle.INSTANCE;
            } else {
               boolean self = available.getConfUserJson().isCurrentUser();
               View videoView = available.getVideoView();
               // A Stream state needs the stream's label; a null label throws here.
               String label = stream.label;
               Intrinsics.checkNotNull(label);
               ConfStates.ConfState.Available availableStream = (ConfStates.ConfState.Available)stream;
               String name = availableStream.getConfUserJson().getDisplayName();
               int width = availableStream.getWidth();
               int height = availableStream.getHeight();
               state = new RunningTalkResourceState.Screen.Stream(self, videoView, label, name, width, height);
            }
         } else {
            Object error = screenShareError.value;
            Intrinsics.checkNotNullExpressionValue(error, "screenShareError.get()");
            state = kotlin.ResultKt.createFailure((Throwable)error);
         }
      }

      // Idle, a Screen state and a failure value all end up in the same wrapper.
      return new Result<>(state);
   }

   /**
    * talk may be null; the Initial branch then treats the talk as having no presenter.
    */
   public ScreenShareDataCombiner(ViewPresentationViewModel screen, RunningTalk talk) {
      this.screen = screen;
      this.talk = talk;
   }
}
