package unnamed;

/**
 * Runs side-effect callbacks for each signal before passing the signal downstream. This
 * constructor leaves onNext and onAfterTerminate empty.
 */
public final class DoOnEachOperator<T> extends SourceOperator<T, T> {
    public final Action onAfterTerminate;
    public final Action onComplete;
    public final Consumer<? super Throwable> onError;
    public final Consumer<? super T> onNext;

    public DoOnEachOperator(ObservableSource source, Consumer onError, Action onComplete) {
        super(source);
        Consumer onNext = Consumers.EMPTY_CONSUMER;
        Action onAfterTerminate = Consumers.EMPTY_ACTION;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public final void subscribeActual(EventObserver<? super T> t) {
        // Conditional observers get the conditional wrapper so that tryOnNext keeps working.
        if (t instanceof ConditionalObserver) {
            this.source.subscribe(new DoOnEachConditionalSubscriber<>((ConditionalObserver) t, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
        } else {
            this.source.subscribe(new DoOnEachSubscriber<>(t, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
        }
    }

    /**
     * Wrapper for conditional observers. Callback failures turn into errors, and at most one
     * terminal signal reaches downstream.
     */
    public static final class DoOnEachConditionalSubscriber<T> extends ConditionalSubscriberBase<T, T> {
        public final Action onAfterTerminate;
        public final Action onComplete;
        public final Consumer<? super Throwable> onError;
        public final Consumer<? super T> onNext;

        public DoOnEachConditionalSubscriber(ConditionalObserver<? super T> actual, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
            super(actual);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {
            Object obj;
            if (this.done) {
                return;
            }
            // In a fused mode items are taken through poll(), where the callbacks run. The null
            // passed here only signals that an item is available.
            if (this.fusionMode != 0) {
                this.actual.onNext(null);
                return;
            }
            try {
                this.onNext.accept(t);
                obj = null;
            } catch (Throwable e1) {
                obj = e1;
            }
            // If the onNext callback throws, the item is not forwarded and an error is raised
            // instead.
            if (obj != null) {
                error((Throwable) obj);
            } else {
                this.actual.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            boolean onErrorThrew;
            // A terminal signal that arrives after done goes to the global RxJavaPlugins handler
            // rather than downstream.
            if (this.done) {
                RxJavaPlugins.onError(e);
                return;
            }
            this.done = true;
            try {
                this.onError.accept(e);
                onErrorThrew = false;
            } catch (Throwable e2) {
                // Fatal errors are rethrown. Any other callback failure reaches downstream as a
                // CompositeException together with the original error.
                Utils.rethrowFatal(e2);
                onErrorThrew = true;
                this.actual.onError(new CompositeException(e, e2));
            }
            if (!onErrorThrew) {
                this.actual.onError(e);
            }
            try {
                // onAfterTerminate runs after downstream has been notified. Its failures can only
                // go to the global handler.
                this.onAfterTerminate.run();
            } catch (Throwable e2) {
                Utils.rethrowFatal(e2);
                RxJavaPlugins.onError(e2);
            }
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            try {
                // The callback runs before done is set, so its failure can still be delivered as
                // an ordinary error.
                this.onComplete.run();
            } catch (Throwable e) {
                error(e);
                return;
            }
            this.done = true;
            this.actual.onComplete();
            try {
                this.onAfterTerminate.run();
            } catch (Throwable e1) {
                Utils.rethrowFatal(e1);
                RxJavaPlugins.onError(e1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returning false tells the upstream that the item was not consumed, either because
            // the stream is done or because the callback threw.
            if (this.done) {
                return false;
            }
            try {
                this.onNext.accept(t);
            } catch (Throwable e) {
                error(e);
                return false;
            }
            return this.actual.tryOnNext(t);
        }

        @Override
        public T poll() throws Exception {
            Object poll;
            try {
                // A queue failure is passed to the onError callback and then rethrown. If the
                // callback also throws, the two failures are combined.
                poll = this.queue.poll();
            } catch (Throwable ex) {
                Utils.rethrowFatal(ex);
                try {
                    this.onError.accept(ex);
                } catch (Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
            if (poll != null) {
                try {
                    this.onNext.accept((T) poll);
                } catch (Throwable ex) {
                    try {
                        Utils.rethrowFatal(ex);
                        try {
                            this.onError.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        this.onAfterTerminate.run();
                    }
                }
                this.onAfterTerminate.run();
            } else if (this.fusionMode == 1) {
                this.onComplete.run();
                this.onAfterTerminate.run();
            }
            return (T) poll;
        }

        @Override
        public int requestFusion(int mode) {
            return 0;
        }
    }

    /**
     * Same callback rules as the conditional variant, for plain observers.
     */
    public static final class DoOnEachSubscriber<T> extends SubscriberBase<T, T> {
        public final Action onAfterTerminate;
        public final Action onComplete;
        public final Consumer<? super Throwable> onError;
        public final Consumer<? super T> onNext;

        public DoOnEachSubscriber(EventObserver<? super T> actual, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
            super(actual);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {
            Object obj;
            if (this.done) {
                return;
            }
            if (this.fusionMode != 0) {
                this.actual.onNext(null);
                return;
            }
            try {
                this.onNext.accept(t);
                obj = null;
            } catch (Throwable e1) {
                obj = e1;
            }
            if (obj != null) {
                error((Throwable) obj);
            } else {
                this.actual.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            boolean onErrorThrew;
            if (this.done) {
                RxJavaPlugins.onError(e);
                return;
            }
            this.done = true;
            try {
                this.onError.accept(e);
                onErrorThrew = false;
            } catch (Throwable e2) {
                Utils.rethrowFatal(e2);
                onErrorThrew = true;
                this.actual.onError(new CompositeException(e, e2));
            }
            if (!onErrorThrew) {
                this.actual.onError(e);
            }
            try {
                this.onAfterTerminate.run();
            } catch (Throwable e2) {
                Utils.rethrowFatal(e2);
                RxJavaPlugins.onError(e2);
            }
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            try {
                this.onComplete.run();
            } catch (Throwable e) {
                error(e);
                return;
            }
            this.done = true;
            this.actual.onComplete();
            try {
                this.onAfterTerminate.run();
            } catch (Throwable e1) {
                Utils.rethrowFatal(e1);
                RxJavaPlugins.onError(e1);
            }
        }

        @Override
        public T poll() throws Exception {
            Object poll;
            try {
                poll = this.queue.poll();
            } catch (Throwable ex) {
                Utils.rethrowFatal(ex);
                try {
                    this.onError.accept(ex);
                } catch (Throwable exc) {
                    throw new CompositeException(ex, exc);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
            if (poll != null) {
                try {
                    this.onNext.accept((T) poll);
                } catch (Throwable ex) {
                    try {
                        Utils.rethrowFatal(ex);
                        try {
                            this.onError.accept(ex);
                        } catch (Throwable exc) {
                            throw new CompositeException(ex, exc);
                        }
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } finally {
                        this.onAfterTerminate.run();
                    }
                }
                this.onAfterTerminate.run();
            } else if (this.fusionMode == 1) {
                this.onComplete.run();
                this.onAfterTerminate.run();
            }
            return (T) poll;
        }

        @Override
        public int requestFusion(int mode) {
            return 0;
        }
    }
}
