/*
 * Factory that opens framework SQLite helpers. It copies the name and callback from each requested
 * configuration but always uses the captured context. It also forces a no-backup directory and
 * allows data loss on recovery.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class SqliteConfigFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration params) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The builder is seeded with this.context, so any context in params is ignored.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(params.name);
        builder.callback(params.callback);
        builder.noBackupDirectory(true);
        builder.allowDataLossOnRecovery(true);
        SupportSQLiteOpenHelper.Configuration build = builder.build();
        // The helper is built directly from the finished configuration's fields, so the two forced
        // flags always reach it.
        return new FrameworkSQLiteOpenHelper(build.context, build.name, build.callback, build.useNoBackupDirectory, build.allowDataLossOnRecovery);
    }

    public SqliteConfigFactory(Context context) {
        this.context = context;
    }
}
