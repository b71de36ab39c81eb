package unnamed;
import androidx.room.migration.AutoMigrationSpec;

/**
 * The spec of viewer.db's automatic step from version 8 to 9 (ViewerDataBaseAutoMigration). The
 * step only adds a column, so the spec adds nothing after it; DatabaseBuilder registers the
 * instance that the step is given.
 */
public final class ViewerAutoMigrationSpec implements AutoMigrationSpec {
}
