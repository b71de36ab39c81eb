/*
 * Coroutine body that turns a list of recordings into an ordered map from playback URI to request
 * headers and hands it to the video player activity. invokeSuspend keeps only recordings whose
 * status is 5. For each one it uses the preview DASH URL if there is one. Otherwise it builds a
 * manifest URL, either from the activity's custom domain when that URL has a fragment or from the
 * recording URL template. create and invoke each make a fresh copy that shares the same activity
 * and list, and invoke runs the body at once.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

import com.zoho.showtime.viewer.activity.VideoPlayerActivity;
import com.zoho.showtime.viewer.model.broadcast.recordings.PreviewData;
import com.zoho.showtime.viewer.model.broadcast.recordings.Recording;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.VideoPlayerActivity$addMediaSource$2", f = "VideoPlayerActivity.kt", l = {}, m = "invokeSuspend")
public final class AddMediaSourceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  // Receiver of the finished URL map, and the source of the custom domain and the DASH headers.
  public final VideoPlayerActivity activity;
  // Input recordings; it is read, never changed, and its order sets the map's order.
  public final List<Recording> list;


  public AddMediaSourceContinuation(VideoPlayerActivity videoPlayerActivity, List<Recording> list, Continuation<? super AddMediaSourceContinuation> continuation) {
    super(2, (Continuation) continuation);
    this.activity = videoPlayerActivity;
    this.list = list;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new AddMediaSourceContinuation(this.activity, this.list, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // A new instance runs the body, so this instance's coroutine state is left alone; the body
    // returns Unit or throws, so its result is dropped.
    AddMediaSourceContinuation addMediaSource = new AddMediaSourceContinuation(this.activity, this.list, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    addMediaSource.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume value before any work is done.
    ResultKt.throwOnFailure(obj);
    VideoPlayerActivity videoPlayerActivity = this.activity;
    List list = this.list;
    final ArrayList arrayList = new ArrayList();
    for (Object obj2 : list) {
      // Recordings with any other status get no entry at all.
      if (((Recording) obj2).getStatus() == 5) {
        arrayList.add(obj2);
      }
    }
    VideoPlayerActivity videoPlayerActivity2 = this.activity;
    // The map is sized from the filtered count, with a floor of 16: 3 recordings give mapCapacity
    // 5, which is raised to 16, while 30 give 41.
    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
    if (capacity < 16) {
      capacity = 16;
    }
    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      final Object next = it.next();
      PreviewData previewData = ((Recording) next).getPreviewData();
      String dashUrl = previewData == null ? null : previewData.getDashUrl();
      String url = null;
      buildUrl: {
        if (dashUrl == null) {
          ApiUrls apiUrls = ApiUrls.INSTANCE;
          String recordingId = ((Recording) next).getRecordingId();
          String sourceUrl = videoPlayerActivity2.getCustomDomainUrl();
          // The custom-domain path is taken only when that URL has a fragment; otherwise the
          // template path below is used.
          if (sourceUrl != null && Uri.parse(sourceUrl).getFragment() != null) {
            Uri sourceUri = Uri.parse(sourceUrl);
            String fragment = sourceUri.getFragment();
            if (fragment == null) {
              break buildUrl;
            }
            // The fragment is parsed as its own URI and its second path segment is used, so the
            // fragment needs at least two segments or get(1) throws IndexOutOfBoundsException.
            String viewerPathSegment = Uri.parse(fragment).getPathSegments().get(1);
            url = new Uri.Builder().scheme(sourceUri.getScheme()).encodedAuthority(sourceUri.getEncodedAuthority())
                .appendPath("showtime").appendPath("api").appendPath("v4").appendPath("viewer")
                .appendPath(viewerPathSegment).appendPath("recording").appendPath(recordingId).appendPath("video")
                .appendPath("manifest.mpd").build().toString();
          } else {
            // The base URL plus the string resource template, filled with the viewer prefix and
            // then the recording id.
            url = ApiUrls.showtimeUrl
                + String.format(apiUrls.getResourceString(com.zoho.showtime.viewer.R.string.recording_video_url),
                apiUrls.getViewerPrefix(), recordingId);
          }
          DebugFlags.log(ApiUrls.TAG, "getRecordedVideoUrl:" + url);
        } else {
          url = dashUrl;
        }
      }
      // The DASH headers go only with a recording's own DASH URL; built URLs get an empty map instead.
      Map headers = dashUrl != null ? (Map) videoPlayerActivity2.getHeaders() : MapsKt.emptyMap();
      final Uri parse = Uri.parse(url);
      final Uri uri = parse;
      // LinkedHashMap keeps the filtered order; if two recordings give the same URI, the later
      // headers replace the earlier ones and the first position is kept.
      linkedHashMap.put(uri, headers);
    }
    // The whole map is handed over in one call after every recording has been processed.
    videoPlayerActivity.setVideoUrls(linkedHashMap);
    return Unit.INSTANCE;
  }
}
