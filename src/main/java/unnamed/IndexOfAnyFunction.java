/*
 * Finds the first position, at or after a start index, where any of the given strings occurs in a
 * CharSequence, and returns (index, matched length) or null. A single string searched
 * case-sensitively goes straight to lx5.P. Otherwise positions are tried one by one, and at each
 * position the strings are tried in list order, so the earliest position wins and, among strings
 * matching there, the first one in the list. String receivers use hx5.z for the region compare;
 * other CharSequences use lx5.V.
 */
package unnamed;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class IndexOfAnyFunction extends Lambda implements Function2 {
    /**
     * Candidates in priority order; an earlier entry wins when two match at the same position.
     */
    public final List<String> strings;
    public final boolean ignoreCase;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence $receiver = (CharSequence) obj;
        int startIndex = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter($receiver, "$this$$receiver");
        List<String> strings = this.strings;
        boolean ignoreCase = this.ignoreCase;
        Pair result = null;
        Pair pair;
        search:
        {
            // The fast path is taken only for exactly one candidate without ignoreCase. An empty
            // list takes the scan instead and yields null.
            if (!ignoreCase && strings.size() == 1) {
                String string = CollectionsKt.single(strings);
                int index = lx5.P($receiver, string, startIndex, false, 4);
                if (index >= 0) {
                    pair = new Pair<>(Integer.valueOf(index), string);
                } else {
                    pair = null;
                }
            } else {
                // A negative start is clamped to 0 for the scan.
                if (startIndex < 0) {
                    startIndex = 0;
                }
                mi2 intRange = new oi2(startIndex, $receiver.length());
                if ($receiver instanceof String) {
                    int last = intRange.p;
                    int step = intRange.q;
                    // If the start already lies beyond p in the direction of step q, no position
                    // is tried and the result is null.
                    if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                        // For [cd, bc] searched in abcd from 0, position 1 matches bc before
                        // position 2 is tried, giving (1, 2).
                        while (true) {
                            // first candidate that matches at the current position
                            Iterator<String> it = strings.iterator();
                            String element;
                            while (true) {
                                if (!it.hasNext()) {
                                    element = null;
                                    break;
                                }
                                element = it.next();
                                // Compares the whole candidate against the receiver at startIndex,
                                // honouring ignoreCase.
                                if (hx5.z(element, 0, (String) $receiver, startIndex, element.length(), ignoreCase)) {
                                    break;
                                }
                            }
                            if (element != null) {
                                pair = new Pair<>(Integer.valueOf(startIndex), element);
                                break search;
                            }
                            // Checking for equality before stepping tests p itself and keeps
                            // startIndex from running past it.
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                    }
                    pair = null;
                } else {
                    int last = intRange.p;
                    int step = intRange.q;
                    if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                        while (true) {
                            Iterator<String> it2 = strings.iterator();
                            String elementOrNull2;
                            while (true) {
                                if (!it2.hasNext()) {
                                    elementOrNull2 = null;
                                    break;
                                }
                                elementOrNull2 = it2.next();
                                if (lx5.V(elementOrNull2, 0, $receiver, startIndex, elementOrNull2.length(), ignoreCase)) {
                                    break;
                                }
                            }
                            if (elementOrNull2 != null) {
                                pair = new Pair<>(Integer.valueOf(startIndex), elementOrNull2);
                                break search;
                            }
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                    }
                    pair = null;
                }
            }
        }
        if (pair != null) {
            // Replaces the matched string with its length, e.g. "ab" found at 3 yields (3, 2).
            result = new Pair<>(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
        }
        return result;
    }

    public IndexOfAnyFunction(List<String> list, boolean z) {
        super(2);
        this.strings = list;
        this.ignoreCase = z;
    }
}
