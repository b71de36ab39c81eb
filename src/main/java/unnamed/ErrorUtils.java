/*
 * Attaches a call-site marker to Rx errors and reports exceptions to analytics. wrapErrors makes a
 * stream fail with a CompositeException that pairs the real error with an RxStackTraceException
 * created when wrapErrors was called. The two lookup methods pull either part back out of such a
 * composite. logException builds JSON parameters holding the exception name and message, and for a
 * Retrofit HttpException also the error body text. It sends them to AppGlobals.analytics, which
 * must already be set.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.HttpException;

import java.io.EOFException;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ErrorUtils {
  public static final <T> Observable<T> wrapErrors(Observable<T> source) {
    // Created once per wrapErrors call and shared by every error that the returned observable
    // emits.
    final RxStackTraceException rxStackTraceException = new RxStackTraceException();

    // Rethrows every error together with the stack trace captured when the wrapper was created.
    final class ErrorWrapper extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(error, "error");
        throw new CompositeException(error, rxStackTraceException);
      }

      ErrorWrapper() {
        super(1);
      }
    }

    ErrorWrapper errorWrapper = new ErrorWrapper();
    FunctionAdapter adapter = new FunctionAdapter(errorWrapper, 7);
    // The resume function always throws, so the stream never resumes; it fails with
    // CompositeException(original error, marker).
    return source.onErrorResumeNext(adapter);
  }

  /**
   * Returns the first exception in a composite that is not an RxStackTraceException, or null if
   * all of them are; a non-composite throwable is returned as it is. Example:
   * CompositeException(IOException, marker) yields the IOException.
   */
  public static final Throwable getFirstNonCancellation(Throwable throwable) {
    if (throwable instanceof CompositeException) {
      CompositeException compositeException = (CompositeException) throwable;

      for (Throwable t : compositeException.getExceptions()) {
        if (!(t instanceof RxStackTraceException)) {
          return t;
        }
      }

      return null;
    } else {
      return throwable;
    }
  }

  /**
   * Returns the first RxStackTraceException in a composite, that is, the marker added by
   * wrapErrors, or null if there is none; a non-composite throwable is returned as it is.
   */
  public static final Throwable getFirstCancellation(Throwable throwable) {
    if (throwable instanceof CompositeException) {
      CompositeException compositeException = (CompositeException) throwable;

      for (Throwable t : compositeException.getExceptions()) {
        if (t instanceof RxStackTraceException) {
          return t;
        }
      }

      return null;
    } else {
      return throwable;
    }
  }

  public static final void logException(Throwable actualStackTrace,
      Throwable throwable) {
    JSONObject eventParams;

    if (throwable instanceof HttpException) {
      HttpException apiException = (HttpException) throwable;
      String errorString;
      try {
        retrofit2.Response<?> responseBody = apiException.response();

        if (responseBody != null) {
          ResponseBody rawBody = responseBody.errorBody();

          if (rawBody != null) {
            // Reads a peeked copy so the original body stays unconsumed.
            BufferedSource peeked = rawBody.source().peek();
            Buffer buffer = new Buffer();
            // Buffers the whole body into the peek source; the loop then copies exactly that many
            // bytes, and an early end throws EOFException, which the catch below turns into a null
            // error string.
            peeked.request(Long.MAX_VALUE);
            long read;
            for (long remaining = Math.min(Long.MAX_VALUE, peeked.getBuffer().size()); remaining > 0L;
                remaining -= read) {
              read = peeked.read(buffer, remaining);
              if (read == -1L) {
                throw new EOFException();
              }
            }
            MediaType contentType = rawBody.contentType();
            long size = buffer.size();
            // A fresh body built from the copied bytes with the original content type decodes the
            // text with the right charset.
            errorString = ResponseBody.create(contentType, size, buffer).string();
          } else {
            errorString = null;
          }
        } else {
          errorString = null;
        }
      } catch (Exception e) {
        // Cancellation is rethrown rather than logged, so it still propagates; any other failure
        // only drops the body text.
        if (e instanceof CancellationException) {
          throw (CancellationException) e;
        } else {
          ExtensionUtilsKt.printStackTraceIfDebug(e);
          errorString = null;
        }
      }

      Pair[] pairs = new Pair[3];

      pairs[0] = new Pair<>("name", throwable.getClass()
                                             .getSimpleName());
      pairs[1] = new Pair<>("message", throwable.getMessage());
      pairs[2] = new Pair<>("error", errorString);

      // The "error" entry is null when there is no response, no error body, or reading it failed.
      eventParams = LinkUtils.toJsonObject(pairs);
    } else {
      Pair[] pairs = new Pair[2];

      pairs[0] = new Pair<>("name", throwable.getClass()
                                             .getSimpleName());
      pairs[1] = new Pair<>("message", throwable.getMessage());

      eventParams = LinkUtils.toJsonObject(pairs);
    }

    Analytics analytics = AppGlobals.analytics;

    // An unset analytics field throws UninitializedPropertyAccessException; the throw null after
    // it is never reached.
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }

    Analytics.logException$default(analytics, actualStackTrace, eventParams,
        null, 4, null);
  }
}
