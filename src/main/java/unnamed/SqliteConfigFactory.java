package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class SqliteConfigFactory implements SqliteOpenConfig.Factory {
    public final Context context;

    @Override
    public final SqliteOpenConfig create(SqliteOpenConfig.Params params) {
        // Uses the context given at construction, not the one in params.
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        SqliteOpenConfig.Params.Builder builder = SqliteOpenConfig.Params.builder(context);
        // Only the path and callback come from the caller. Both flags below are always forced to
        // true.
        builder.path = params.path;
        builder.callback(params.callback);
        builder.noBackupDirectory = true;
        builder.allowDataLoss = true;
        SqliteOpenConfig.Params build = builder.build();
        return new SqliteHelper(build.context, build.path, build.callback, build.noBackupDirectory, build.allowDataLoss);
    }

    public SqliteConfigFactory(Context context) {
        this.context = context;
    }
}
