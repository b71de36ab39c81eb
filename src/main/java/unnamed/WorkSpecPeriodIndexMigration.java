package unnamed;

public final class WorkSpecPeriodIndexMigration extends mk3 {
    public static final WorkSpecPeriodIndexMigration MIGRATION_7_8 = new WorkSpecPeriodIndexMigration();

    public WorkSpecPeriodIndexMigration() {
        // Moves the schema from version 7 to version 8.
        super(7, 8);
    }

    /**
     * IF NOT EXISTS makes running this again harmless when the index already exists.
     */
    @Override
    public final void a(a06 db) {
        ((b12) db).p("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
