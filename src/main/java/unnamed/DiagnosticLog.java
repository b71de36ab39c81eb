/*
 * Collects diagnostic label/value text under headings in one process-wide map and writes it out as
 * a UTF-8 text file. addEntries fills a heading's inner map, and addFeedDiagnostics turns media
 * tracks into label/value pairs in a list the caller supplies. writeDiagnosticFile renders every
 * heading and its pairs in insertion order into diagnostic_info.txt under the app's external files
 * directory, then hands that file to the analytics object. Nothing here removes headings, so
 * entries accumulate for the life of the process.
 */
package unnamed;
import android.util.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiagnosticLog {
    public static final DiagnosticLog INSTANCE =new DiagnosticLog();
    /**
     * Maps each heading to an inner map of label to value. Both levels are LinkedHashMaps, so the
     * file lists sections and entries in the order they were first added.
     */
    public static final LinkedHashMap sections = new LinkedHashMap();

    public final void addEntries(String heading, Pair<String, String>... values) {
        Intrinsics.checkNotNullParameter(heading,"heading");
        Intrinsics.checkNotNullParameter(values, "values");
        LinkedHashMap linkedHashMap = sections;

        // A new heading gets its empty inner map stored before any pair is written. Repeating a
        // label under the same heading replaces its value but keeps its original position.
        Map map = (Map) linkedHashMap.get(heading);

        if (map == null) {
            map = new LinkedHashMap();
            linkedHashMap.put(heading, map);
        }
        for (Pair<String, String> pair : values) {
            map.put(pair.first, pair.second);
        }
    }

    /**
     * Each track adds two pairs: a "<source> <type> Connected" label with the connected flag, and
     * a feed-id label built from the same words. A camera audio track, for example, yields "Camera
     * Audio Connected". An unhandled source or media kind throws NoWhenBranchMatchedException.
     */
    public final void addFeedDiagnostics(List<Pair<String, String>> summaryInfoList, List<MediaTrack> mediaTracks) {
        for (MediaTrack track : mediaTracks) {

            String source;
            if (Intrinsics.areEqual(track.mediaSource, MediaSource2.Camera.instance)) {
                source = "Camera";
            } else if (track.mediaSource instanceof MediaSource2.Other) {
                source = "Other";
            } else {
                if (!Intrinsics.areEqual(track.mediaSource, MediaSource2.Screen.instance)) {
                    throw new NoWhenBranchMatchedException();
                }
                source = "Screen";
            }
            String mediaType;
            if (track.media instanceof MediaTrack.Media.AudioMedia) {
                mediaType = "Audio";
            } else {
                if (!(track.media instanceof MediaTrack.Media.VideoMedia)) {
                    throw new NoWhenBranchMatchedException();
                }
                mediaType = "Video";
            }
            summaryInfoList.add(new Pair<>(source + " " + mediaType + " Connected", String.valueOf(track.connected)));
            PairListHelper.addPair(TextJoiner.join(new StringBuilder().append(source).append(' '), mediaType, " Feed Id"), String.valueOf(track.feedId), summaryInfoList);
        }
    }

    public final void writeDiagnosticFile() {
        String absolutePath;
        File externalFilesDir = AppGlobals.getAppContext().getExternalFilesDir((String) null);
        if (externalFilesDir != null) {
            absolutePath = externalFilesDir.getAbsolutePath();
        } else {
            absolutePath = null;
        }
        // Without external storage the method returns before building any text, so no file is
        // written and analytics is not told.
        if (absolutePath == null) {
            return;
        }

        String obj;
        StringBuilder builder = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
            String key = (String) entry.getKey();
            Map map = (Map) entry.getValue();
            builder.append(key);
            builder.append("\n\n\n");
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                StringAppender.append(builder, (String) entry2.getKey(), "\n", (String) entry2.getValue(), "\n\n");
            }
            builder.append("\n\n\n");
        }
        obj = builder.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "StringBuilder().apply(builderAction).toString()");

        // writeText replaces the whole file, so each call leaves only the current snapshot of
        // every section.
        File file = new File(absolutePath, "diagnostic_info.txt");
        FilesKt.writeText(file, obj, Charsets.UTF_8);
        Analytics analytics = AppGlobals.analytics;
        // The file is already written before analytics is checked; if it is unset, the method ends
        // with an uninitialized-property exception.
        if (analytics != null) {
            analytics.setLogFile(file);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
