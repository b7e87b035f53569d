/*
 * Binds a service only when its target package is not in the stopped state, and is reached through
 * a lazily created singleton. The stopped check applies only to intents with an explicit
 * component. An implicit intent or an unknown package goes straight to bindService, while a
 * stopped package returns false without binding.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.ipc.PackageHelper;

public final class ServiceBinder {

    public static volatile ServiceBinder sServiceBinder;
    public static final Object LOCK = new Object();

    public static ServiceBinder getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // instance is set, and the second check inside the lock stops two threads from each
        // creating an instance.
        if (sServiceBinder == null) {
            synchronized (LOCK) {
                if (sServiceBinder == null) {
                    sServiceBinder = new ServiceBinder();
                }
            }
        }
        return sServiceBinder;
    }

    public final boolean bindServiceSafely(Context context, final Intent intent, final ServiceConnection serviceConnection, int flags) {
        boolean isStopped = false;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            try {
                // Packages in the stopped state are not bound
                if ((PackageHelper.forContext(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    isStopped = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                isStopped = false;
            }
        }
        return !isStopped ? context.bindService(intent, serviceConnection, flags) : false;
    }
}
