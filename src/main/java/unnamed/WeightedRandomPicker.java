/*
 * Chooses one ix from a list by weight, skipping entries whose id or c key still has an unexpired
 * time in one of the two expiry maps. pick filters through filterAvailable, sorts with dx1.q,
 * keeps the leading run that shares the first entry's c, and draws from that run in proportion to
 * each d weight. The draw is cached under the run's (id, weight) pairs, so a later call with the
 * same run returns the same choice. Times are compared against SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class WeightedRandomPicker {
    public final HashMap expiryById;
    public final HashMap expiryByKey;
    public final Random random;
    /**
     * Maps a run's list of (id, weight) pairs to the ix chosen for it; list equality lets equal
     * runs share one entry.
     */
    public final HashMap selectionCache;

    /**
     * Keeps the later of the stored and new times, e.g. stored 500 and new 300 leave 500. A
     * missing key just stores j.
     */
    public static <T> void putMaxExpiry(T key, long j, Map<T, Long> map) {
        if (map.containsKey(key)) {
            Long current = map.get(key);
            int ignored = po6.a;
            j = Math.max(j, current.longValue());
        }
        map.put(key, Long.valueOf(j));
    }

    /**
     * Keys are collected first and removed afterwards, because removing while iterating entrySet
     * would throw ConcurrentModificationException. An entry whose time equals j counts as expired.
     */
    public static <T> void removeExpired(long j, Map<T, Long> map) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (Map.Entry<T, Long> entry : map.entrySet()) {
            if (entry.getValue().longValue() <= j) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            map.remove(arrayList.get(i));
        }
    }

    /**
     * Prunes both maps against the current elapsed time, then returns a new list of the questions,
     * in input order, whose b is absent from expiryById and whose c is absent from expiryByKey.
     */
    public final List<ix> filterAvailable(List<ix> questions) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        removeExpired(jElapsedRealtime, this.expiryById);
        removeExpired(jElapsedRealtime, this.expiryByKey);
        ArrayList<ix> arrayList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            ix question = questions.get(i);
            if (!this.expiryById.containsKey(question.b) && !this.expiryByKey.containsKey(Integer.valueOf(question.c))) {
                arrayList.add(question);
            }
        }
        return arrayList;
    }

    public final ix pick(List<ix> list) {
        List<ix> questionsAboveLevel = filterAvailable(list);
        // Fewer than two available entries are handed to t.a with null, without using the cache or
        // the random draw.
        if (questionsAboveLevel.size() < 2) {
            return (ix) t.a(questionsAboveLevel, null);
        }
        Collections.sort(questionsAboveLevel, dx1.q);
        ArrayList arrayList = new ArrayList();
        // The run key is the c of the first entry after sorting.
        int i = questionsAboveLevel.get(0).c;
        int i2 = 0;
        while (true) {
            if (i2 >= questionsAboveLevel.size()) {
                break;
            }
            ix item = questionsAboveLevel.get(i2);
            if (i != item.c) {
                // A run of one returns that entry; only runs of two or more reach the weighted
                // draw.
                if (arrayList.size() != 1) {
                    break;
                }
                return questionsAboveLevel.get(0);
            }
            arrayList.add(new Pair(item.b, Integer.valueOf(item.d)));
            i2++;
        }
        // A cached choice is reused only for a run with the same ids and weights in the same
        // order.
        ix question = (ix) this.selectionCache.get(arrayList);
        if (question != null) {
            return question;
        }
        List<ix> listSubList = questionsAboveLevel.subList(0, arrayList.size());
        int sumWeights = 0;
        for (int i3 = 0; i3 < listSubList.size(); i3++) {
            sumWeights += listSubList.get(i3).d;
        }
        // The weights must sum to a positive int, because nextInt throws IllegalArgumentException
        // otherwise.
        int iNextInt = this.random.nextInt(sumWeights);
        int i4 = 0;
        int i5 = 0;
        // Walks the cumulative weights. With weights 2, 3 and 5 (sum 10), draws 0-1 pick the
        // first, 2-4 the second and 5-9 the third.
        while (true) {
            if (i4 >= listSubList.size()) {
                // Reached only if no cumulative sum exceeds the draw; t.b then chooses from the
                // run.
                question = (ix) t.b(listSubList);
                break;
            }
            ix question2 = listSubList.get(i4);
            i5 += question2.d;
            if (iNextInt < i5) {
                question = question2;
                break;
            }
            i4++;
        }
        // Caches the choice so later picks for this run repeat it instead of drawing again.
        this.selectionCache.put(arrayList, question);
        return question;
    }

    public WeightedRandomPicker() {
        Random random = new Random();
        this.selectionCache = new HashMap();
        this.random = random;
        this.expiryById = new HashMap();
        this.expiryByKey = new HashMap();
    }
}
