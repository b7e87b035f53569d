package app.ipc;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Gives the package manager that answers package queries for a context.
 */
public final class PackageHelper {

    /**
     * Each call asks the context again; nothing is cached here.
     */
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }
}
