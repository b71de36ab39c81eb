package unnamed;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream item to an inner source and emits only from the most recently mapped one,
 * dropping earlier inners.
 */
public final class ObservableSwitchMap<T, R> extends AbstractObservableWithUpstream<T, R> {
   public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;
   public final int bufferSize;

   public ObservableSwitchMap(ObservableSource source, ThrowingFunction mapper, int bufferSize) {
      super(source);
      this.mapper = mapper;
      this.bufferSize = bufferSize;
   }

   @Override
   public final void subscribeActual(Observer2<? super R> observer) {
      // A scalar upstream is handled directly; only otherwise is a switching observer subscribed.
      if (!ObservableFlatMapHelper.subscribeFlatMapCallable(this.source, observer, this.mapper)) {
         this.source.subscribe(new ObservableSwitchMap.SwitchMapObserver<>(observer, this.mapper, this.bufferSize));
      }
   }

   /**
    * Holds its own upstream disposable so the parent can cancel it through DisposableHelper.
    */
   public static final class SwitchInnerObserver<T, R> extends AtomicReference<Disposable2> implements Observer2<R> {
      public final ObservableSwitchMap.SwitchMapObserver<T, R> parent;
      public final long index;
      public final int bufferSize;
      public volatile boolean done;
      public volatile SimpleQueue<R> queue;

      public SwitchInnerObserver(ObservableSwitchMap.SwitchMapObserver<T, R> parent, long index, int bufferSize) {
         this.parent = parent;
         this.index = index;
         this.bufferSize = bufferSize;
      }

      @Override
      public final void onComplete() {
         // A stale inner, whose index no longer matches the parent's latest, is ignored so a
         // replaced source cannot end the stream.
         if (this.index == this.parent.unique) {
            this.done = true;
            this.parent.drain();
         }
      }

      @Override
      public final void onError(Throwable error) {
         // Errors from stale inners, or after the error container has terminated, go to the global
         // handler instead of downstream.
         if (this.index == this.parent.unique && this.parent.errors.addThrowable(error)) {
            if (!this.parent.delayErrors) {
               this.parent.upstream.dispose();
            }

            this.done = true;
            this.parent.drain();
         } else {
            RxJavaPlugins.onError(error);
         }
      }

      @Override
      public final void onSubscribe(Disposable2 disposable) {
         // setOnce rejects a second subscription and also fails if this inner was already
         // disposed.
         if (DisposableHelper.setOnce(this, disposable)) {
            if (disposable instanceof Queue2) {
               QueueFuseable fuseable = (Queue2)disposable;
               int mode = fuseable.requestFusion(7);
               // This mode delivers every value already, so the inner is marked done and drained
               // at once.
               if (mode == 1) {
                  this.queue = fuseable;
                  this.done = true;
                  this.parent.drain();
                  return;
               }

               // In this mode the source signals through onNext and values are pulled from the
               // fused queue during drain.
               if (mode == 2) {
                  this.queue = fuseable;
                  return;
               }
            }

            // Non-fused sources get a private queue of bufferSize capacity.
            this.queue = new SpscLinkedArrayQueue<>(this.bufferSize);
         }
      }

      @Override
      public final void onNext(R value) {
         if (this.index == this.parent.unique) {
            // A null value is not queued but still triggers a drain, so a fused source can signal
            // that values are ready.
            if (value != null) {
               this.queue.offer(value);
            }

            this.parent.drain();
         }
      }
   }

   public static final class SwitchMapObserver<T, R> extends AtomicInteger implements Observer2<T>, Disposable2 {
      /**
       * Sentinel stored in active once the operator terminates; no new inner may replace it.
       */
      public static final ObservableSwitchMap.SwitchInnerObserver<Object, Object> CANCELLED = new ObservableSwitchMap.SwitchInnerObserver<>(null, -1L, 1);
      public final Observer2<? super R> downstream;
      public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;
      public final int bufferSize;
      public final boolean delayErrors;
      public final AtomicThrowable errors = new AtomicThrowable();
      /**
       * Increments once per upstream item; inners compare against it to detect that they were
       * replaced.
       */
      public volatile long unique;
      public final AtomicReference<ObservableSwitchMap.SwitchInnerObserver<T, R>> active = new AtomicReference<>();
      public Disposable2 upstream;
      public volatile boolean done;
      public volatile boolean cancelled;

      static {
         // Disposed up front so setOnce on the sentinel always fails.
         DisposableHelper.dispose(CANCELLED);
      }

      public SwitchMapObserver(Observer2 downstream, ThrowingFunction mapper, int bufferSize) {
         this.downstream = downstream;
         this.mapper = mapper;
         this.bufferSize = bufferSize;
         this.delayErrors = false;
      }

      @Override
      public final void onComplete() {
         if (!this.done) {
            this.done = true;
            this.drain();
         }
      }

      @Override
      public final void onError(Throwable error) {
         if (!this.done && this.errors.addThrowable(error)) {
            if (!this.delayErrors) {
               this.disposeInner();
            }

            this.done = true;
            this.drain();
         } else {
            RxJavaPlugins.onError(error);
         }
      }

      @Override
      public final void onSubscribe(Disposable2 upstream) {
         if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public final void dispose() {
         if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.dispose();
            this.disposeInner();
         }
      }

      @Override
      public final void onNext(T value) {
         ObservableSource source;
         // The index is bumped before mapping so the previous inner becomes stale even if the
         // mapper throws.
         long index = this.unique + 1L;
         this.unique = index;
         ObservableSwitchMap.SwitchInnerObserver<T, R> current = this.active.get();
         if (current != null) {
            DisposableHelper.dispose(current);
         }

         try {
            Object mapped = this.mapper.apply(value);
            // A null inner source is treated as a mapper failure.
            Objects.requireNonNull(mapped, "The ObservableSource returned is null");
            source = (ObservableSource)mapped;
         } catch (Throwable error) {
            Utils.rethrowFatal(error);
            // The mapper failed, so upstream is cancelled before the error is reported.
            this.upstream.dispose();
            this.onError(error);
            return;
         }

         ObservableSwitchMap.SwitchInnerObserver<T, R> nextInner = new ObservableSwitchMap.SwitchInnerObserver<>(this, index, this.bufferSize);

         // Retries the swap until it succeeds; if termination installed the sentinel first, the
         // new inner is dropped unsubscribed.
         while(true) {
            ObservableSwitchMap.SwitchInnerObserver<T, R> previous = this.active.get();
            if (previous == CANCELLED) {
               return;
            }

            if (this.active.compareAndSet(previous, nextInner)) {
               break;
            }
         }

         // Subscribing after the swap guarantees its signals see it as the active inner.
         source.subscribe(nextInner);
      }

      /**
       * getAndSet leaves the sentinel in place, so a concurrent onNext cannot install a fresh
       * inner afterwards.
       */
      public final void disposeInner() {
         ObservableSwitchMap.SwitchInnerObserver<T, R> current = this.active.get();
         ObservableSwitchMap.SwitchInnerObserver cancelledMarker = CANCELLED;
         if (current != cancelledMarker) {
            current = this.active.getAndSet(cancelledMarker);
            if (current != cancelledMarker && current != null) {
               DisposableHelper.dispose(current);
            }
         }
      }

      // Emits queued values of the current inner source; restarts when the active inner source changes.
      public final void drain() {
         // Only the caller that moves the counter from zero runs the loop; others just record that
         // another pass is needed.
         if (this.getAndIncrement() == 0) {
            Observer2<? super R> downstream = this.downstream;
            AtomicReference<ObservableSwitchMap.SwitchInnerObserver<T, R>> active = this.active;
            boolean delayErrors = this.delayErrors;
            int missed = 1;

            while(true) {
               if (this.cancelled) {
                  return;
               }

               if (this.done) {
                  boolean noInner;
                  // Completion is only possible once no inner remains active.
                  if (active.get() == null) {
                     noInner = true;
                  } else {
                     noInner = false;
                  }

                  if (delayErrors) {
                     if (noInner) {
                        Throwable error = this.errors.get();
                        if (error != null) {
                           downstream.onError(error);
                        } else {
                           downstream.onComplete();
                        }

                        return;
                     }
                  } else if (this.errors.get() != null) {
                     downstream.onError(this.errors.terminate());
                     return;
                  } else if (noInner) {
                     downstream.onComplete();
                     return;
                  }
               }

               // Reads active afresh, since an inner may have been swapped in while the terminal
               // checks ran.
               ObservableSwitchMap.SwitchInnerObserver<T, R> inner = active.get();
               if (inner != null) {
                  SimpleQueue<R> queue = inner.queue;
                  if (queue != null) {
                     // A finished inner with nothing queued is cleared via CAS, so a newer inner
                     // installed meanwhile is kept.
                     if (inner.done) {
                        boolean queueEmpty = queue.isEmpty();
                        if (delayErrors) {
                           if (queueEmpty) {
                              active.compareAndSet(inner, null);
                              continue;
                           }
                        } else if (this.errors.get() != null) {
                           downstream.onError(this.errors.terminate());
                           return;
                        } else if (queueEmpty) {
                           active.compareAndSet(inner, null);
                           continue;
                        }
                     }

                     int retry = 0;

                     while(true) {
                        if (this.cancelled) {
                           return;
                        }

                        // The inner was replaced mid-drain; remaining values of the old one are
                        // abandoned and the outer loop restarts.
                        if (inner != active.get()) {
                           retry = 1;
                           break;
                        }

                        if (!delayErrors && this.errors.get() != null) {
                           downstream.onError(this.errors.terminate());
                           return;
                        }

                        // Read done before polling: done followed by an empty poll proves no value
                        // can still arrive.
                        boolean innerDone = inner.done;

                        R value;
                        try {
                           value = queue.poll();
                        } catch (Throwable error) {
                           Utils.rethrowFatal(error);
                           this.errors.addThrowable(error);
                           // A failing queue ends this inner; without delayed errors the whole
                           // operator is shut down.
                           active.compareAndSet(inner, null);
                           if (!delayErrors) {
                              this.disposeInner();
                              this.upstream.dispose();
                              this.done = true;
                           } else {
                              DisposableHelper.dispose(inner);
                           }

                           retry = 1;
                           value = null;
                        }

                        boolean noValue;
                        if (value == null) {
                           noValue = true;
                        } else {
                           noValue = false;
                        }

                        if (innerDone && noValue) {
                           active.compareAndSet(inner, null);
                           retry = 1;
                           break;
                        }

                        if (noValue) {
                           break;
                        }

                        downstream.onNext(value);
                     }

                     if (retry != 0) {
                        continue;
                     }
                  }
               }

               // Subtracts the passes already handled; a nonzero result means more signals
               // arrived, so the loop runs again.
               missed = this.addAndGet(-missed);
               if (missed == 0) {
                  return;
               }
            }
         }
      }
   }
}
