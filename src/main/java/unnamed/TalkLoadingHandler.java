/*
 * Callback run with a talk id that swaps the talk subscription held by homeView. Any earlier
 * subscription is cancelled first, unless its c() reports true. A null id then only hides the
 * progress bar. A non-null id observes that talk in the database, maps each emission through
 * TalkMapper and delivers the results to a TalkResultConsumer for binding.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.ProgressBar;

import com.zoho.showtime.viewer.modules.home.presentation.view.HomePresentationView;
import com.zoho.showtime.viewer.room.ViewerDataBase;

import java.util.Objects;

public final class TalkLoadingHandler extends Lambda implements Function1 {
   public final HomePresentationView homeView;
   public final TrainerMaterialView binding;

   public TalkLoadingHandler(HomePresentationView homeView, TrainerMaterialView binding) {
      super(1);
      this.homeView = homeView;
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object talkId) {
      this.invoke((String) talkId);
      return Unit.INSTANCE;
   }

   public final void invoke(String talkId) {
      HomePresentationView view = this.homeView;
      TrainerMaterialView materialView = this.binding;
      LambdaSubscriber subscriber = view.talkSubscriber;
      if (subscriber != null && !subscriber.c()) {
         subscriber = view.talkSubscriber;
         Intrinsics.checkNotNull(subscriber);
         SubscriptionUtils.cancel(subscriber);
      }

      // A null id still cancels the earlier subscription above, so updates for the previous talk
      // stop.
      if (talkId == null) {
         ProgressBar progressBar = materialView.binding.progressBar;
         Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
         ViewVisibilityKt.hide(progressBar);
      } else {
         Flowable talks = ViewerDataBase.Companion.getInstance().getSessionUserDao().observeById(talkId);
         TalkMapper mapper = TalkMapper.INSTANCE;
         FunctionAdapter adapter = new FunctionAdapter(mapper, 0);
         Objects.requireNonNull(talks);
         Flowable mapped = (new FlowableMap(talks, adapter)).g(Schedulers.c).b(AndroidSchedulers.a());
         TalkResultConsumer consumer = new TalkResultConsumer(materialView);
         Disposable2 disposable;
         disposable = mapped.c(new SwitchCallback(consumer, 6));
         // Stored so the next call can cancel it; it is also added to view.disposables.
         view.talkSubscriber = (LambdaSubscriber) disposable;
         view.disposables.add(disposable);
      }

   }
}
