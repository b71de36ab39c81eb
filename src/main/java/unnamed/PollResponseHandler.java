/*
 * Handles the result of a poll request and schedules the results for display in the poll dialog.
 * When a refresh is pending, fresh results are merged into a per-poll cache held by
 * ViewerSessionManager. The activity's list then falls back to a cached result if it is empty, is
 * sorted by time for poll type 2, and is posted to the main handler. Errors follow the same path
 * with no response.
 */
package unnamed;

import android.os.SystemClock;

import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.model.poll.PollResponse;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.model.poll.PollResultTimeComparator;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PollResponseHandler implements RequestExecutor.Callback {
    public final PollDialogActivity activity;
    public final PollRuntimeDetail detail;
    public final long startTimeMillis;

    @Override
    public final void onSuccess(Object obj) {
        PollResponse pollResponse = (PollResponse) obj;
        PollRuntimeDetail detail = this.detail;
        // Merging happens only while requiresRefresh is set and the response has a result list.
        // The flag is cleared afterwards, so later responses skip the merge.
        if (detail.requiresRefresh && pollResponse != null) {
            List pollResults = pollResponse.pollResults;
            if (pollResults != null) {
                PollDialogActivity activity = this.activity;
                ViewerSessionManager store = ViewerSessionManager.INSTANCE;
                String pollId = detail.pollId;
                // Merge the fresh results into the cached list for this poll
                synchronized (store) {
                    // The store lock covers both the lazy creation of the map and the
                    // read-then-merge of one poll's list.
                    if (store.pollResultsByPollId == null) {
                        store.pollResultsByPollId = new ConcurrentHashMap<>();
                    }
                    List cached = (List) store.pollResultsByPollId.get(pollId);
                    if (cached == null) {
                        // The first response for a poll is stored as a synchronized copy, while
                        // the activity keeps the response's own list.
                        store.pollResultsByPollId.put(pollId, Collections.synchronizedList(new ArrayList<>(pollResults)));
                    } else {
                        for (PollResult result : (List<PollResult>) pollResults) {
                            store.mergePollResult(cached, result);
                        }
                        // For later responses, the activity shares the cached list, which now
                        // holds the merged results.
                        pollResults = cached;
                    }
                }
                activity.pollResultList = pollResults;
                this.detail.requiresRefresh = false;
            }
        }
        List<PollResult> list = this.activity.pollResultList;
        // An empty or missing list is replaced by a new list that holds this poll's cached result,
        // or stays empty when none is found.
        if (list == null || list.size() == 0) {
            PollResult result = ViewerSessionManager.INSTANCE.findPollResult(this.detail.pollId);
            this.activity.pollResultList = new ArrayList<>();
            if (result != null) {
                this.activity.pollResultList.add(result);
            }
        }
        PollDialogActivity pollActivity = this.activity;
        if (pollActivity.pollType == 2) {
            List results = pollActivity.pollResultList;
            if (pollActivity.timeComparator == null) {
                pollActivity.timeComparator = new PollResultTimeComparator();
            }
            Collections.sort(results, pollActivity.timeComparator);
        }
        // Keep a minimum delay of 300 ms since the request started before showing results
        long delay = 0L;
        if (this.activity.canShowNext && this.activity.pollType != 2) {
            // startTimeMillis must come from the elapsedRealtime clock for this difference to
            // hold. For example, 120 ms elapsed gives a 180 ms delay, and 400 ms gives none.
            long elapsed = SystemClock.elapsedRealtime() - startTimeMillis;
            if (elapsed < 300L) {
                delay = 300L - elapsed;
            }
        }
        // canShowNext is cleared on every call, so only the first response after it is set gets
        // the delay.
        this.activity.canShowNext = false;
        this.activity.mainHandler.postDelayed(new DispatchRunnable(this, this.activity.pollResultList, 9), delay);
    }

    public PollResponseHandler(final PollDialogActivity activity, final PollRuntimeDetail detail, final long startTimeMillis) {
        this.activity = activity;
        this.detail = detail;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void onError(final String s, final String s2) {
        onSuccess(null);
    }
}
