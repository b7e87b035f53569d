/*
 * Lazily builds one shared SharedPreferences through PrefsLoader on the first request, then
 * returns that same instance to every later caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHolder {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(final Context context) {
        synchronized (SharedPreferences.class) {
            if (prefs == null) {
                prefs = new PrefsLoader(context).call();
            }
            return prefs;
        }
    }
}
