// Stand-in for the library helper that app.prefs.PrefsHolder calls: runs the callable and returns
// what it returns.
package a.b.b.a.a;

import java.util.concurrent.Callable;

public final class a_2 {

    public static <T> T a(Callable<T> callable) throws Exception {
        return callable.call();
    }
}
