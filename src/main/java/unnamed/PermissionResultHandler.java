/*
 * Completion callback for a permission request: it receives one Boolean per entry of
 * permissionList, expands them to one Boolean per entry of the full permissions array, optionally
 * logs the raw result, and resumes the waiting continuation once with the expanded list.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class PermissionResultHandler extends Lambda implements Function1 {
      public final PermissionType[] permissions;
      public final PermissionHandler host;
      public final OnceResumer<List<Boolean>> continuation;
      public final List<PermissionType> permissionList;

      @Override
      public final Object invoke(Object value) {
            List result = (List) value;
            Intrinsics.checkNotNullParameter(result, "result");
            PermissionType[] permissions = this.permissions;
            List<PermissionType> permissionList = this.permissionList;
            ArrayList<Boolean> results = new ArrayList<>(permissions.length);
            // Permissions that were not requested count as granted.
            for (PermissionType permission : permissions) {
                  // Example: permissions [A, B, C], permissionList [B] and result [false] give
                  // [true, false, true]. Lookup uses indexOf, so a permission listed twice takes
                  // the answer at its first position.
                  results.add(Boolean.valueOf(permissionList.contains(permission) ? ((Boolean) result.get(permissionList.indexOf(permission))).booleanValue() : true));
            }
            PermissionHandler handler = this.host;
            if (DebugFlags.enabled) {
                  // Any exception during logging, including the one thrown just below when
                  // analytics is uninitialized, is swallowed so the continuation is still resumed.
                  try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("analytics");
                              throw null;
                        }
                        analytics.logDebug(handler.getClass().getSimpleName() + ":" + System.identityHashCode(handler), "requestPermission() called with: result = [" + result + "] and calling resume on continuation.");
                  } catch (Exception e) {
                  }
            }
            // The resumed list keeps the order of the permissions array, not of permissionList.
            continuation.resumeOnce(results);
            return Unit.INSTANCE;
      }

      public PermissionResultHandler(PermissionType[] permissions, PermissionHandler host, OnceResumer<List<Boolean>> continuation, List<? extends PermissionType> permissionList) {
            super(1);
            this.permissions = permissions;
            this.host = host;
            this.continuation = continuation;
            this.permissionList = (List<PermissionType>) permissionList;
      }
}
