/*
 * Bundles what one request needs (parameters, path, body, an optional code and a data manager)
 * with three result callbacks, and fills in a default for each callback the caller passes as null.
 * The default failure callback logs and then hands the response, wrapped in a Throwable, to the
 * error callback, but only if the caller supplied one. The default error callback prints the
 * throwable and reports it as code 422, but only if the caller supplied a failure callback.
 * Because each default forwards only to a caller's callback, the two defaults never call each
 * other.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

public abstract class ApiRequest {
	public static final Companion Companion = new Companion();
  /**
   * Logged by the default success callback through String.valueOf, so a null message prints as
   * "null".
   */
  public String message;
	
	public final MonitorParameters requestBuilder;
	public final String path;
	public final MessageChannel requestBody;
	public final Integer errorCode;
	public final MonitorDataManager dataManager;

	public Function2<? super Integer, ? super String, Unit> onFailure;
	public Function1<? super Throwable, Unit> onError;
	public Function1<? super ApiRequest, Unit> onSuccess;
	/**
	 * Copied from LogConfig.enabled once, at construction; the default callbacks log only if this
	 * flag, LogConfig.enabled at call time and LogConfig.verbose are all true.
	 */
	public boolean logEnabled;
	
	public ApiRequest(MonitorParameters mon, String url, MessageChannel obj, Integer code, MonitorDataManager manager, 
	Function2<? super Integer, ? super String, Unit> onFailureCallback, 
	Function1<? super Throwable, Unit> onErrorCallback, Function1<? super ApiRequest, Unit> onSuccessCallback)
	{
		requestBuilder = mon;
		path = url;
		requestBody = obj;
		errorCode = code;
		dataManager = manager;
		logEnabled = LogConfig.enabled;
		
		Function2 failure;
		if(onFailureCallback == null)
		{
			final class errorCallback extends Lambda implements Function2 
			{
				@Override
				public final Object invoke(Object p1, Object p2) {
					int responseCode = ((Number)p1).intValue();
					String response = (String)p2;
					
					ApiRequest owner = ApiRequest.this;
					boolean enabled = owner.logEnabled && LogConfig.verbose;
					if(LogConfig.enabled && enabled)
					{
						Log.e(owner.getClass().getSimpleName() + "-" + System.identityHashCode(owner),
								"Failed :: ResponseCode=" + responseCode + ", Response=" + response);
					}
					// Tests the captured argument rather than the field, so a failure is forwarded
					// only to an error callback the caller supplied, never to the default one.
					if(onErrorCallback != null)
					{
						ApiRequest request = ApiRequest.this;
						request.onError.invoke(new Throwable(response));
					}
					
					return Unit.INSTANCE;
				}
				errorCallback()
				{
					super(2);
				}
			}
			failure = new errorCallback();
		}
		else{
			failure = onFailureCallback;
		}
		onFailure = failure;
		
		if(onErrorCallback == null) {
			
			final class responder extends Lambda implements Function1 
			{
				@Override
				public final Object invoke(Object p1) {
					Throwable error = (Throwable)p1;
					LoggingExtensionsKt.printIfEnabled(error, ApiRequest.this.logEnabled);
					
					if(onFailureCallback != null)
					{
						ApiRequest request = ApiRequest.this;
						// An error becomes a failure with the fixed code 422 and the throwable's
						// message, which may be null.
						request.onFailure.invoke(422, error.getMessage());
					}
					return Unit.INSTANCE;
				}
				responder()
				{
					super(1);
				}
			}
			onError = new responder();
		}
		else {
			onError = onErrorCallback;
		}
		
		// The default success callback only logs the message of the request it receives, which
		// need not be this instance.
		if(onSuccessCallback == null)
		{
			final class responder extends Lambda implements Function1{

				@Override
				public final Object invoke(Object p1) {
					ApiRequest request = (ApiRequest)p1;
					
					ApiRequest owner = ApiRequest.this;
					boolean showLog = owner.logEnabled && LogConfig.verbose;
					if(LogConfig.enabled && showLog)
					{
						Log.i(owner.getClass().getSimpleName() + "-" + System.identityHashCode(owner),
								String.valueOf(request.message));
					}
					return Unit.INSTANCE;
				}
				responder(){
					super(1);
				}
			}
			onSuccess = new responder();
		}else{
			onSuccess = onSuccessCallback;
		}
	}

	public static final class Companion {
		/**
		 * Throws a Throwable naming the source unless the raw response is non-null, has the
		 * expected media event type, carries no error and has a transactionId; the checks run in
		 * that order, so the first problem found is the one reported.
		 */
		public static final ConferenceResponse parseRoomResponse(String roomResponse, String source, RoomEvent mediaEvent) throws Throwable {
			if (roomResponse == null) {
				throw new Throwable(source + " :: MediaEvent." + mediaEvent + " :: roomResponse parsing failed :: " + roomResponse + ".");
			} else {
				ConferenceResponse response = ConferenceResponse.Companion.parse(roomResponse);

				EventType event = response.mediaEvent;
				// Null-safe comparison: a response without a mediaEvent gives null here and fails
				// unless the expected event is also null.
				if (!Intrinsics.areEqual(event != null ? event.getType() : null, mediaEvent)) {
					throw new Throwable(source + " :: MediaEvent." + mediaEvent + " expected.");
				} else if (response.error != null) {
					throw new Throwable(source + " :: [" + response.error + "]");
				} else if (response.transactionId == null) {
					throw new Throwable(source + " :: [MediaEvent." + mediaEvent + " :: transactionId is null]");
				} else {
					return response;
				}
			}
		}
	}

}
