/*
 * Fetches data for conducted polls that are not yet in the session's poll list and adds it to that
 * list. loadNewPolls works out which ids are missing and keeps to one background task at a time
 * through the static isLoading flag. doInBackground sends a GET request for each id and stores
 * each parsed result. onPostExecute runs on the main thread: it either starts a follow-up load or
 * runs the latest callback, then notifies the PexManager listeners. The static fields are shared
 * by every load, so the callback and flags belong to whichever load is running.
 */
package unnamed;

import android.os.AsyncTask;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse;
import com.zoho.showtime.viewer.model.poll.Poll;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.poll.SinglePollData;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PollDataLoader extends AsyncTask<Void, Void, Void> {
  public static final String TAG = PollDataLoader.class.getSimpleName();
  public final List<String> pollIds;
  /**
   * True from the start of a task until its onPostExecute; while it is true, further calls only
   * set reloadRequested.
   */
  public static boolean isLoading = false;
  /**
   * Only the most recent callback is kept; the running task runs it when it finishes, or hands it
   * to the next load when new ids arrived meanwhile.
   */
  public static Runnable pendingCallback;
  /**
   * Set when a call arrives with new ids while a load is running, so they are loaded next.
   */
  private static boolean reloadRequested = false;

  public static void loadNewPolls(Runnable callback) {
    PollDataLoader.pendingCallback = callback;
    ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
    // Collect ids of conducted polls whose data has not been loaded yet
    List<String> newPollIds = new ArrayList<>();
    ConductedPollsResponse conductedPolls = sessionManager.conductedPolls;
    if (conductedPolls != null) {
      // Example: with three conducted polls, one of them already in allPolls, two ids are sent to
      // the task.
      for (PollRuntimeDetail detail : conductedPolls.pollRuntimeDetails) {
        List<Poll> polls = sessionManager.allPolls.polls;
        boolean alreadyLoaded = false;
        if (polls != null) {
          for (Poll poll : polls) {
            String pollId = detail.pollId;
            // A detail with a null pollId never matches, so it always counts as new and its null
            // id is added to the list.
            if (pollId != null && pollId.equals(poll.pollId)) {
              alreadyLoaded = true;
              break;
            }
          }
        }
        if (!alreadyLoaded) {
          newPollIds.add(detail.pollId);
        }
      }
    }
    DebugFlags.info(TAG, "newPollIds  :: " + newPollIds);
    // Nothing new runs the callback at once on the caller's thread. When a load is already
    // running, no second task starts until it finishes.
    if (newPollIds.size() == 0) {
      callback.run();
    } else if (!isLoading) {
      isLoading = true;
      // Running on the thread pool lets this task run alongside other AsyncTasks instead of
      // waiting behind them on the default serial executor.
      new PollDataLoader(newPollIds).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      reloadRequested = true;
    }
  }

  /**
   * Keeps the given list as it is; the task reads it later on its background thread.
   */
  public PollDataLoader(List<String> pollId) {
    this.pollIds = pollId;
  }

  @Override
  public final Void doInBackground(Void... aVoid) {

    // Ids are fetched one after another; a failure for one id is logged and the loop moves on to
    // the next id.
    for (String id : this.pollIds) {

      ApiUrls apiUrls = ApiUrls.INSTANCE;

      StringBuilder stringBuilder = new StringBuilder(ApiUrls.showtimeUrl);
      String actualUrl;
      String prefix = apiUrls.getViewerPrefix();

      actualUrl = apiUrls.getResourceString(R.string.poll_get_poll_data);
      // The resource string is a format template, filled with the viewer prefix and then the poll
      // id, and appended to showtimeUrl.
      actualUrl = String.format(actualUrl, prefix, id);

      stringBuilder.append(actualUrl);

      DebugFlags.debug(ApiUrls.TAG, "getSinglePollData:" + stringBuilder);

      String url = stringBuilder.toString();
      String response = null;
      DebugFlags.debug("NetworkAPIUtility", "getResponses url: " + url);
      HttpURLConnection connection = null;
      InputStream stream = null;
      // GET request; the response code is recorded on ApiUrls (504 on timeout, 500 on other failures)
      try {
        connection = NetworkAPIUtility.getHttpURLConnection(url, true);
        connection.setRequestMethod("GET");
        Map<String, List<String>> requestProperties = connection.getRequestProperties();
        DebugFlags.debug("NetworkAPIUtility", "headers: " + GsonHolder.getInstance().toJson(requestProperties));
        connection.connect();
        int responseCode = connection.getResponseCode();
        DebugFlags.debug("NetworkAPIUtility", "responseCode: " + responseCode);
        if (responseCode == HttpURLConnection.HTTP_OK) {
          stream = connection.getInputStream();
        } else {
          // A non-200 response reads the error stream, so its body is still logged and passed to
          // the parser.
          stream = connection.getErrorStream();
        }
        // responseCode is shared on ApiUrls and overwritten for each id, so after the loop it
        // holds the code of the last request.
        apiUrls.responseCode = responseCode;
        response = NetworkAPIUtility.readStreamAsString(stream, url);
        if (responseCode == HttpURLConnection.HTTP_OK) {
          DebugFlags.debug("NetworkAPIUtility", "getResponses response: " + response);
        } else {
          DebugFlags.error("NetworkAPIUtility", "getResponses response: " + response);
        }
      } catch (SocketTimeoutException e) {
        ExtensionUtilsKt.logException(e);
        ApiUrls.INSTANCE.responseCode = 504;
      } catch (Exception e) {
        ExtensionUtilsKt.logException(e);
        ApiUrls.INSTANCE.responseCode = 500;
      } finally {
        // Closing the stream and disconnecting happen on every path, including after an exception;
        // a failed close is only logged.
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e) {
            ExtensionUtilsKt.logException(e);
          }
        }
        if (connection != null) {
          connection.disconnect();
        }
      }

      DebugFlags.debug(ApiUrls.TAG, "Response getSinglePollData : " + response);
      // response stays null when the request threw; a null parse result means nothing is stored
      // for this id.
      SinglePollData singleData =
          ApiUrls.parseResponse(response, SinglePollData.class);

      if (singleData != null) {
        ViewerSessionManager.INSTANCE
            .allPolls
            .addPollData(singleData.poll, singleData.pollOptions);
      }
    }
    // The poll lists are refreshed once, after all ids are done, not after each id.
    ViewerSessionManager.INSTANCE.refreshPollLists();
    return null;
  }

  @Override
  public final void onPostExecute(Void aVoid) {
    // Cleared first so that the loadNewPolls call below is able to start a new task.
    isLoading = false;
    if (reloadRequested) {
      reloadRequested = false;
      // Recomputes the missing ids from the current session state and passes the latest callback
      // along; if nothing is missing, that callback runs at once.
      loadNewPolls(pendingCallback);
    } else if (pendingCallback != null) {
      pendingCallback.run();
    }
    // Runs after the callback on every completion; the listeners are read through snapshot(), and
    // each one gets onPollsLoaded.
    PexManager.onPexClosed();
    for (PexManager.Listener listener :
        (ArrayList<PexManager.Listener>) (ArrayList) PexManager.listeners.snapshot()) {
      listener.onPollsLoaded();
    }
  }
}
