package unnamed;

public final class WorkPrerequisite {
    public final String workSpecId;
    public final String prerequisiteId;

    /**
     * Both ids are required. A null for either fails in the parameter check.
     */
    public WorkPrerequisite(String workSpecId, String prerequisiteId) {
        NullChecks.checkParameter(workSpecId, "workSpecId");
        NullChecks.checkParameter(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
