/*
 * Adapts a response call into a CompletableFuture when the declared return type is
 * CompletableFuture. The factory inspects the type argument: a plain body type gets an adapter
 * whose future completes with the body, or fails with HttpResponseException on an unsuccessful
 * response; an ApiResponse2 argument gets an adapter whose future completes with the whole
 * response. Both adapters enqueue the call asynchronously with a callback bound to the future they
 * return, and that future's cancel can reach the underlying call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends ResponseCallAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public final ResponseCallAdapter get(Type type, Annotation[] annotationArr) {
        // Any other raw type returns null, signalling that this factory does not handle it.
        if (TypeUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Example: CompletableFuture<User> yields User here and gets the body adapter, while
            // CompletableFuture<ApiResponse2<User>> yields ApiResponse2<User>, whose own argument
            // User becomes the response type.
            Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            if (TypeUtils.getRawType(innerType) != ApiResponse2.class) {
                return new CompletableFutureAdapter<>(innerType);
            }
            if (innerType instanceof ParameterizedType) {
                return new ResponseCompletableFutureAdapter<>(TypeUtils.getParameterUpperBound(0, (ParameterizedType) innerType));
            }
            // A raw ApiResponse2 with no type argument cannot name its body type, so it is
            // rejected.
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
    }

    @IgnoreJRERequirement
    public static final class CompletableFutureAdapter<R> implements ResponseCallAdapter {
        public final Type responseType;

        @IgnoreJRERequirement
        public final class FutureCallback implements ResponseCallback<R> {
            public final CompletableFuture<R> future;

            public FutureCallback(CompletableFuture<R> completableFuture) {
                this.future = completableFuture;
            }

            @Override
            public final void onResponse(ResponseCall<R> call, ApiResponse2<R> response) {
                // An unsuccessful response ends the future exceptionally with the response
                // attached, while errors that produce no response arrive through onFailure
                // instead.
                if (response.rawResponse.successful) {
                    this.future.complete(response.body);
                } else {
                    this.future.completeExceptionally(new HttpResponseException(response));
                }
            }

            @Override
            public final void onFailure(ResponseCall<R> call, Throwable t) {
                this.future.completeExceptionally(t);
            }
        }

        public CompletableFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Object adapt(ResponseCall responseCall) {
            // The future is created before enqueue so the callback can complete it, and it keeps
            // the call so that cancel can reach it.
            CompletableFutureCall completableFutureCall = new CompletableFutureCall<>(responseCall);
            FutureCallback futureCallback = new FutureCallback(completableFutureCall);
            ((ExecutableCall) responseCall).enqueue(futureCallback);
            return completableFutureCall;
        }

        @Override
        public final Type getResponseType() {
            return this.responseType;
        }
    }

    @IgnoreJRERequirement
    public static final class ResponseCompletableFutureAdapter<R> implements ResponseCallAdapter {
        public final Type responseType;

        @IgnoreJRERequirement
        public final class ResponseFutureCallback implements ResponseCallback<R> {
            public final CompletableFuture<ApiResponse2<R>> future;

            public ResponseFutureCallback(CompletableFuture<ApiResponse2<R>> completableFuture) {
                this.future = completableFuture;
            }

            @Override
            public final void onResponse(ResponseCall<R> call, ApiResponse2<R> response) {
                // Completes normally even for unsuccessful responses, leaving the success check to
                // whoever reads the response.
                this.future.complete(response);
            }

            @Override
            public final void onFailure(ResponseCall<R> call, Throwable t) {
                this.future.completeExceptionally(t);
            }
        }

        public ResponseCompletableFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Object adapt(ResponseCall responseCall) {
            CompletableFutureCall completableFutureCall = new CompletableFutureCall<>(responseCall);
            ResponseFutureCallback responseFutureCallback = new ResponseFutureCallback(completableFutureCall);
            ((ExecutableCall) responseCall).enqueue(responseFutureCallback);
            return completableFutureCall;
        }

        @Override
        public final Type getResponseType() {
            return this.responseType;
        }
    }

    @IgnoreJRERequirement
    public static final class CompletableFutureCall<T> extends CompletableFuture<T> {
        public final ResponseCall<?> call;

        public CompletableFutureCall(ResponseCall<?> call) {
            this.call = call;
        }

        @Override // java.util.concurrent.CompletableFuture, java.util.concurrent.Future
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // The call itself is cancelled only when interruption is allowed; otherwise only the
            // future is marked cancelled while the call keeps running.
            if (mayInterruptIfRunning) {
                this.call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
