/*
 * Names the file from the package, so package a.b opens a.b_preferences; as a Callable, the open
 * can be submitted to an executor and read from its future.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Opens the app's private preferences file from the given context.
 */
public final class PrefsLoader implements Callable<SharedPreferences> {

    public final Context context;

    public PrefsLoader(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
