package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Tracks service bindings so that each connection can be unbound safely.
 */
public final class ServiceConnectionTracker {

  public static final Object LOCK = new Object();
  public static volatile ServiceConnectionTracker instance = null;
  /**
   * Maps each connection this tracker bound to itself; wrapper connections are never stored.
   */
  public ConcurrentHashMap<ServiceConnection, ServiceConnection> connectionMap;

  public ServiceConnectionTracker() {
    connectionMap = new ConcurrentHashMap<>();
  }

  /**
   * Without an executor, or below Q, any executor is ignored and the plain bindService call is
   * used.
   */
  public static final boolean bindServiceCompat(
      Context context,
      Intent intent,
      ServiceConnection serviceConnection,
      int flags,
      Executor executor) {
    // Prefer binding with a custom executor in Q and above if an executor was provided.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
      return context.bindService(intent, flags, executor, serviceConnection);
    } else {
      return context.bindService(intent, serviceConnection, flags);
    }
  }

  /**
   * Unbinds the ServiceConnection
   *
   * @param context the application context to unbind the service with.
   * @param serviceConnection the connection to unbind.
   */
  public final void unbind(Context context, ServiceConnection serviceConnection) {
    // A tracked connection is unbound through its stored value and always leaves the map, even if
    // unbinding throws.
    if (!(serviceConnection instanceof ServiceConnectionWrapper)
        && connectionMap.containsKey(serviceConnection)) {
      try {
        ServiceConnection saved = connectionMap.get(serviceConnection);
        try {
          // These exceptions are swallowed, so unbinding a connection that is not bound does not
          // throw.
          context.unbindService(saved);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
      } finally {
        connectionMap.remove(serviceConnection);
      }
    } else {
      try {
        context.unbindService(serviceConnection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
      }
    }
  }

  /**
   * Binds to a service and tracks its ServiceConnection, but allows specifying the executor on
   * which to perform callbacks.
   *
   * @param context the application context to bind the service with.
   * @param source the source describing who is performing the binding.
   * @param intent intent to bind the service with.
   * @param serviceConnection the connection to tie to the service binding.
   * @param flags standard bindService flags.
   * @param executor a custom Executor for performing ServiceConnection callbacks.
   * @return true if the binding was successful, false otherwise.
   */
  public final boolean bind(
      Context context,
      String source,
      Intent intent,
      ServiceConnection serviceConnection,
      int flags,
      Executor executor) {
    // Only explicit intents get the stopped-package check; implicit intents go straight to
    // binding.
    ComponentName componentName = intent.getComponent();
    if (componentName != null) {
      String packageName = componentName.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        ApplicationInfo applicationInfo =
            ManagerHolder.getManager(context).context.getPackageManager().getApplicationInfo(packageName, 0);
        // A package in the stopped state is never bound, and the connection is not recorded.
        if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Unknown package: go ahead with the bind attempt.
      }
    }

    boolean success;
    if (!(serviceConnection instanceof ServiceConnectionWrapper)) {
      // putIfAbsent keeps the first mapping. Since each key maps to itself, the warning fires only
      // for an equal but distinct connection.
      ServiceConnection preexistingConnection =
          connectionMap.putIfAbsent(serviceConnection, serviceConnection);
      if (preexistingConnection != null && serviceConnection != preexistingConnection) {
        // This case can happen if an application creates a ServiceConnection instance,
        // and attempts to bind to its service twice.
        Log.w(
            "ConnectionTracker",
            String.format(
                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                serviceConnection, source, intent.getAction()));
      }
      try {
        // On an exception or a false result, remove with a value match drops only this mapping,
        // not a different stored one.
        success = bindServiceCompat(context, intent, serviceConnection, flags, executor);
      } catch (Throwable throwable) {
        // Remove the entry since the binding failed.
        connectionMap.remove(serviceConnection, serviceConnection);
        throw throwable;
      }
      if (!success) {
        // Remove the entry since the binding failed.
        connectionMap.remove(serviceConnection, serviceConnection);
        return false;
      }
    } else {
      // Wrapper connections are bound without being tracked.
      success = bindServiceCompat(context, intent, serviceConnection, flags, executor);
    }

    return success;
  }
}
