/*
 * Holds a work spec id and a prerequisite id as an immutable pair. The constructor rejects null
 * for either one and names the parameter in the error.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class WorkPrerequisite {
    public final String workSpecId;
    public final String prerequisiteId;

    public WorkPrerequisite(String workSpecId, String prerequisiteId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
