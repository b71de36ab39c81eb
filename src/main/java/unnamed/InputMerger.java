/*
 * Abstract strategy that combines a list of WorkManager Data inputs into one Data; subclasses
 * define the merge.
 */
package unnamed;

import java.util.List;

public abstract class InputMerger {
    public static final String TAG = WorkManagerLogger.tagFor("InputMerger");

    public abstract androidx.work.Data merge(List<androidx.work.Data> list);
}
