/*
 * Subscribes to the source on the given scheduler rather than on the caller's thread, passing
 * every event downstream unchanged. The parent observer is handed to downstream before the
 * subscription is scheduled, so downstream can cancel even before the scheduled task runs. The
 * parent observer holds two disposables: the scheduled task is kept in the observer itself, which
 * is an AtomicReference, and the upstream one is kept in upstreamDisposable. Disposing the
 * observer cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSubscribeObservable<T> extends AbstractObservable<T, T> {
   public final Scheduler scheduler;

   public ScheduledSubscribeObservable(ObservableSource<T> source, Scheduler scheduler) {
      super(source);
      this.scheduler = scheduler;
   }

   @Override
   public final void subscribeActual(Observer2<? super T> observer) {
      ScheduledSubscribeObservable.SubscribeObserver<T> parent = new ScheduledSubscribeObservable.SubscribeObserver<T>(observer);
      // onSubscribe has to come before scheduling, so that downstream holds a handle it can
      // dispose straight away.
      observer.onSubscribe(parent);
      // The actual subscription to the source happens later, inside the task, on the scheduler's
      // thread.
      Disposable2 task = this.scheduler.scheduleDirect(new ScheduledSubscribeObservable.SubscribeTask(parent));
      // Storing the task in the parent lets dispose cancel a subscription that has not run yet.
      DisposableHelper.replace(parent, task);
   }

   public static final class SubscribeObserver<T> extends AtomicReference<Disposable2> implements Observer2<T>, Disposable2 {
      public final Observer2<? super T> downstream;
      public final AtomicReference<Disposable2> upstreamDisposable;

      public SubscribeObserver(Observer2<? super T> downstream) {
         this.downstream = downstream;
         this.upstreamDisposable = new AtomicReference<>();
      }

      @Override
      public final void dispose() {
         DisposableHelper.dispose(this.upstreamDisposable);
         DisposableHelper.dispose(this);
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public final void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public final void onNext(T value) {
         this.downstream.onNext(value);
      }

      @Override
      public final void onSubscribe(Disposable2 disposable) {
         // Called on the scheduler's thread once the source subscribes. It keeps upstream's handle
         // for dispose.
         DisposableHelper.replace(this.upstreamDisposable, disposable);
      }
   }

   public final class SubscribeTask implements Runnable {
      public final ScheduledSubscribeObservable.SubscribeObserver<T> observer;

      public SubscribeTask(ScheduledSubscribeObservable.SubscribeObserver<T> observer) {
         this.observer = observer;
      }

      @Override
      public final void run() {
         // Subscribes the same parent observer that downstream already received, so events reach
         // downstream through it.
         ScheduledSubscribeObservable.this.source.subscribe(this.observer);
      }
   }
}
