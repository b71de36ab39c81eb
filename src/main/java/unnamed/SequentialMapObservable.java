/*
 * Maps each upstream item to an inner source and emits the inner sources' items one inner source
 * at a time, in upstream order. subscribeActual first offers the subscription to
 * ObservableFlatMapHelper and otherwise picks a main observer by mode. Both main observers queue
 * upstream items and run a drain loop guarded by their AtomicInteger work counter. Each subscribes
 * one inner observer to every mapped source, and that observer clears active and drains again when
 * its source completes, which lets the next item be mapped. The mode-1 path stops at the first
 * error; the other path gathers errors in an ErrorCollector.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SequentialMapObservable<T, U> extends UpstreamObservable<T, U> {
  /**
   * A null return from the mapper raises NullPointerException, which the drain loops report as an
   * error.
   */
  public final ThrowingFunction<? super T, ? extends Subscribable<? extends U>> mapper;
  /**
   * Mode 1 selects the concat observer with a serialized downstream. Mode 3 delays errors until
   * everything has finished, and any other value selects the collecting observer without delay.
   */
  public final int mode;
  public final int bufferSize;

  public SequentialMapObservable(Subscribable<T> source,
      ThrowingFunction<? super T, ? extends Subscribable<? extends U>> mapper,
      int bufferSize, int mode) {
    super(source);
    this.mapper = mapper;
    this.mode = mode;
    // Buffer sizes below 8 are raised to 8. For example, 4 becomes 8 and 16 stays 16.
    this.bufferSize = Math.max(8, bufferSize);
  }

  @Override
  public final void subscribeActual(Observer2<? super U> observer) {
    // A true result means the helper has already set up the subscription, so nothing else may
    // subscribe to the source.
    if (ObservableFlatMapHelper.subscribeFlatMapCallable(this.source, observer, this.mapper)) {
      return;
    }

    if (this.mode == 1) {
      // Only this path wraps the downstream in SerializingObserver. Both the main observer and the
      // inner observer call that wrapper directly.
      SerializingObserver serializedObserver = new SerializingObserver(observer);
      this.source.subscribe(new ConcatMapMainObserver<>(serializedObserver, this.mapper, this.bufferSize));
    } else {
      Subscribable<T> source = this.source;
      ThrowingFunction<? super T, ? extends Subscribable<? extends U>> mapper = this.mapper;
      int bufferSize = this.bufferSize;
      boolean delayErrors = true;
      // delayErrors is true only for mode 3. Mode 2, for example, reports a pending error as soon
      // as no inner source is running.
      if (this.mode != 3) {
        delayErrors = false;
      }
      source.subscribe(new FlatMapMainObserver<>(observer, mapper, bufferSize, delayErrors));
    }
  }

  /**
   * Extends AtomicInteger to use it as the drain work counter, and implements Disposable2 so that
   * downstream receives it as the handle for cancelling.
   */
  public static final class FlatMapMainObserver<T, R> extends AtomicInteger
      implements Observer2<T>, Disposable2 {
    public final ErrorCollector errors;
    public final boolean delayErrors;
    public final Observer2<? super R> downstream;
    public final ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper;
    public final int bufferSize;
    public PollableQueue<T> queue;
    public Disposable2 upstream;
    public final FlatMapInnerObserver<R> inner;
    /**
     * True while the inner observer runs a mapped source. drain does not poll while it is set,
     * which keeps the inner sources sequential.
     */
    public volatile boolean active;
    /**
     * 0 means this observer owns a BoundedQueue that onNext fills. A nonzero value means the queue
     * is the upstream's fused queue, and onNext only triggers a drain.
     */
    public int sourceMode;
    public volatile boolean done;
    public volatile boolean disposed;

    public FlatMapMainObserver(Observer2<? super R> downstream,
        ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper,
        int bufferSize, boolean delayErrors) {
      this.downstream = downstream;
      this.mapper = mapper;
      this.bufferSize = bufferSize;
      this.delayErrors = delayErrors;
      this.errors = new ErrorCollector();
      this.inner = new FlatMapInnerObserver<>(downstream, this);
    }

    @Override
    public final void onComplete() {
      this.done = true;
      drain();
    }

    @Override
    public final void onError(Throwable e) {
      // An error the collector refuses, where tryAdd returns false, goes to the global handler
      // instead of terminating the stream.
      if (this.errors.tryAdd(e)) {
        this.done = true;
        drain();
      } else {
        GlobalErrorHandler.onError(e);
      }
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
      // Upstream is adopted only when validate accepts d against the current upstream. A fused
      // result of 1 means the queue already holds every item, so done is set and the drain starts
      // at once. A result of 2 means items arrive later, signalled through onNext.
      if (DisposableUtils.validate(this.upstream, d)) {
        this.upstream = d;
        if (d instanceof FusedDisposableQueue) {
          FusableQueue q = (FusedDisposableQueue) d;
          int mode = q.requestFusion(3);
          if (mode == 1) {
            this.sourceMode = mode;
            this.queue = q;
            this.done = true;
            this.downstream.onSubscribe(this);
            drain();
            return;
          }
          if (mode == 2) {
            this.sourceMode = mode;
            this.queue = q;
            this.downstream.onSubscribe(this);
            return;
          }
        }
        // Without fusion, items are buffered in a queue of this observer's own, sized by
        // bufferSize.
        this.queue = new BoundedQueue<>(this.bufferSize);
        this.downstream.onSubscribe(this);
      }
    }

    public final void drain() {
      // Only the caller that moves the counter from 0 runs the loop. Other callers just raise the
      // counter, which forces the running loop to make another pass.
      if (getAndIncrement() != 0) {
        return;
      }
      Observer2<? super R> downstream = this.downstream;
      PollableQueue<T> queue = this.queue;
      ErrorCollector errors = this.errors;
      while (true) {
        if (!this.active) {
          if (this.disposed) {
            queue.clear();
            return;
          }
          // Without delayed errors, a pending error ends the stream at once, and the items still
          // queued are discarded.
          if (!this.delayErrors && ((Throwable) errors.get()) != null) {
            queue.clear();
            this.disposed = true;
            downstream.onError(errors.terminate());
            return;
          }
          // done is read before polling. If done was true and the queue is empty, no item can
          // still be on its way into the queue.
          boolean d = this.done;
          T t;
          try {
            t = queue.poll();
          } catch (Throwable ex) {
            // Fatal errors are rethrown. Any other poll failure cancels upstream and is reported
            // with the errors already collected.
            Utils.rethrowFatal(ex);
            this.disposed = true;
            this.upstream.dispose();
            errors.tryAdd(ex);
            downstream.onError(errors.terminate());
            return;
          }
          boolean empty = t == null;
          if (d && empty) {
            this.disposed = true;
            Throwable ex = errors.terminate();
            if (ex != null) {
              downstream.onError(ex);
            } else {
              downstream.onComplete();
            }
            return;
          }
          if (!empty) {
            Subscribable<? extends R> o;
            try {
              Object result = this.mapper.apply(t);
              Objects.requireNonNull(result, "The mapper returned a null ObservableSource");
              o = (Subscribable<? extends R>) result;
            } catch (Throwable ex) {
              Utils.rethrowFatal(ex);
              this.disposed = true;
              this.upstream.dispose();
              queue.clear();
              errors.tryAdd(ex);
              downstream.onError(errors.terminate());
              return;
            }
            // A Callable source is evaluated in place instead of being subscribed. A null value is
            // treated as empty and skipped. A failure is collected and the loop continues, so a
            // non-delayed error is reported on the next pass.
            if (o instanceof Callable) {
              Callable<? extends R> source = (Callable<? extends R>) o;
              R value;
              try {
                value = source.call();
              } catch (Throwable ex) {
                Utils.rethrowFatal(ex);
                errors.tryAdd(ex);
                continue;
              }
              if (value != null && !this.disposed) {
                downstream.onNext(value);
              }
              continue;
            }
            // active is set before subscribing, so an inner source that completes during subscribe
            // clears it and that clearing is not overwritten afterwards.
            this.active = true;
            o.subscribe(this.inner);
          }
        }
        // A nonzero result means signals arrived during this pass, so the loop runs again.
        if (decrementAndGet() == 0) {
          return;
        }
      }
    }

    @Override
    public final void dispose() {
      // The queue is not cleared here; the next drain pass sees disposed and clears it.
      this.disposed = true;
      this.upstream.dispose();
      DisposableUtils.dispose(this.inner);
    }

    @Override
    public final void onNext(T t) {
      // A fused upstream already holds the item in its own queue, so offering it again would
      // duplicate it.
      if (this.sourceMode == 0) {
        this.queue.offer(t);
      }
      drain();
    }

    public static final class FlatMapInnerObserver<R> extends AtomicReference<Disposable2>
        implements Observer2<R> {
      public final Observer2<? super R> downstream;
      public final FlatMapMainObserver<?, R> parent;

      public FlatMapInnerObserver(Observer2<? super R> downstream,
          FlatMapMainObserver<?, R> parent) {
        this.downstream = downstream;
        this.parent = parent;
      }

      @Override
      public final void onComplete() {
        FlatMapMainObserver<?, R> parent = this.parent;
        parent.active = false;
        parent.drain();
      }

      @Override
      public final void onError(Throwable e) {
        FlatMapMainObserver<?, R> parent = this.parent;
        if (parent.errors.tryAdd(e)) {
          // Without delayed errors, the upstream is cancelled so that no further items are mapped.
          // With delayed errors, the remaining items still run, and the error is emitted once the
          // queue is drained and done is set.
          if (!parent.delayErrors) {
            parent.upstream.dispose();
          }
          parent.active = false;
          parent.drain();
        } else {
          GlobalErrorHandler.onError(e);
        }
      }

      @Override
      public final void onSubscribe(Disposable2 d) {
        DisposableUtils.setOnce(this, d);
      }

      @Override
      public final void onNext(R t) {
        // Inner items go straight downstream without queueing, because only one inner source runs
        // at a time.
        this.downstream.onNext(t);
      }
    }
  }

  /**
   * Concatenating observer that stops at the first error. Signals arriving after done are ignored,
   * and an error disposes everything and is forwarded at once.
   */
  public static final class ConcatMapMainObserver<T, U> extends AtomicInteger
      implements Observer2<T>, Disposable2 {
    public final ThrowingFunction<? super T, ? extends Subscribable<? extends U>> mapper;
    public final ConcatMapInnerObserver<U> inner;
    public final int bufferSize;
    public final Observer2<? super U> downstream;
    public PollableQueue<T> queue;
    public Disposable2 upstream;
    public volatile boolean disposed;
    public volatile boolean active;
    public int sourceMode;
    public volatile boolean done;

    public ConcatMapMainObserver(Observer2<? super U> downstream,
        ThrowingFunction<? super T, ? extends Subscribable<? extends U>> mapper,
        int bufferSize) {
      this.downstream = downstream;
      this.mapper = mapper;
      this.bufferSize = bufferSize;
      this.inner = new ConcatMapInnerObserver<>(downstream, this);
    }

    @Override
    public final void onComplete() {
      if (this.done) {
        return;
      }
      this.done = true;
      drain();
    }

    @Override
    public final void onError(Throwable e) {
      // A second terminal signal goes to the global handler. The first one disposes immediately,
      // so any queued items are dropped before the error is forwarded.
      if (this.done) {
        GlobalErrorHandler.onError(e);
        return;
      }
      this.done = true;
      dispose();
      this.downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
      if (DisposableUtils.validate(this.upstream, d)) {
        this.upstream = d;
        if (d instanceof FusedDisposableQueue) {
          FusableQueue q = (FusedDisposableQueue) d;
          int mode = q.requestFusion(3);
          if (mode == 1) {
            this.sourceMode = mode;
            this.queue = q;
            this.done = true;
            this.downstream.onSubscribe(this);
            drain();
            return;
          }
          if (mode == 2) {
            this.sourceMode = mode;
            this.queue = q;
            this.downstream.onSubscribe(this);
            return;
          }
        }
        this.queue = new BoundedQueue<>(this.bufferSize);
        this.downstream.onSubscribe(this);
      }
    }

    public final void drain() {
      if (getAndIncrement() != 0) {
        return;
      }
      do {
        // disposed is checked at the start of every pass, so a dispose during an inner emission
        // stops further mapping.
        if (this.disposed) {
          this.queue.clear();
          return;
        }
        if (!this.active) {
          boolean d = this.done;
          T t;
          try {
            t = this.queue.poll();
          } catch (Throwable ex) {
            Utils.rethrowFatal(ex);
            dispose();
            this.queue.clear();
            this.downstream.onError(ex);
            return;
          }
          boolean empty = t == null;
          // Completion is signalled only after the queue is empty and no inner source is active,
          // for the same reason as reading done before polling.
          if (d && empty) {
            this.disposed = true;
            this.downstream.onComplete();
            return;
          }
          if (!empty) {
            Subscribable<? extends U> o;
            try {
              Object result = this.mapper.apply(t);
              Objects.requireNonNull(result, "The mapper returned a null ObservableSource");
              o = (Subscribable<? extends U>) result;
            } catch (Throwable ex) {
              Utils.rethrowFatal(ex);
              dispose();
              this.queue.clear();
              this.downstream.onError(ex);
              return;
            }
            // As in the other drain, active is set before subscribing, so a synchronous completion
            // can clear it.
            this.active = true;
            o.subscribe(this.inner);
          }
        }
      } while (decrementAndGet() != 0);
    }

    @Override
    public final void dispose() {
      this.disposed = true;
      DisposableUtils.dispose(this.inner);
      this.upstream.dispose();
      // The counter is raised and never lowered, so every later drain returns at once. The queue
      // is cleared here only when no drain is running, since a running drain clears it itself.
      if (getAndIncrement() == 0) {
        this.queue.clear();
      }
    }

    @Override
    public final void onNext(T t) {
      if (this.done) {
        return;
      }
      // A fused upstream already holds the item, so only a drain is needed.
      if (this.sourceMode == 0) {
        this.queue.offer(t);
      }
      drain();
    }

    public static final class ConcatMapInnerObserver<U> extends AtomicReference<Disposable2>
        implements Observer2<U> {
      public final Observer2<? super U> downstream;
      public final ConcatMapMainObserver<?, ?> parent;

      public ConcatMapInnerObserver(Observer2<? super U> downstream,
          ConcatMapMainObserver<?, ?> parent) {
        this.downstream = downstream;
        this.parent = parent;
      }

      @Override
      public final void onComplete() {
        ConcatMapMainObserver<?, ?> parent = this.parent;
        parent.active = false;
        parent.drain();
      }

      @Override
      public final void onError(Throwable e) {
        // The parent is disposed first, so no further items are mapped before the error reaches
        // downstream.
        this.parent.dispose();
        this.downstream.onError(e);
      }

      @Override
      public final void onSubscribe(Disposable2 d) {
        DisposableUtils.setOnce(this, d);
      }

      @Override
      public final void onNext(U t) {
        this.downstream.onNext(t);
      }
    }
  }
}
