/*
 * Checks three helpers: the cached preferences are opened once and shared across threads, service
 * binding is refused only for a package marked stopped, and the remote proxy returns the reply,
 * rethrows exceptions written into the reply or thrown by the binder, and recycles the reply even
 * when it throws.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;
import app.prefs.PrefsHolder;
import app.service.ServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CallerHelpersTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void prefsAreOpenedOnceAndKeepWhatIsWritten() throws Exception {
        // The static cache is cleared so this test sees the first open, not an instance left by
        // another test.
        PrefsHolder.prefs = null;
        SharedPreferences prefs = PrefsHolder.getPrefs(context);
        prefs.edit().putInt("level", 4).commit();
        // Asking again from another thread must give the very same object.
        assertSame(prefs, Executors.newSingleThreadExecutor().submit(() -> PrefsHolder.getPrefs(context)).get());
        // Reading the file by the name PrefsLoader builds, in mode 0, shows the write landed in
        // the file of that name.
        assertEquals(4, context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getInt("level", 0));
    }

    private boolean bind(String packageName, int flags) {
        // A negative flags value installs nothing, so the package is unknown to the package
        // manager.
        if (flags >= 0) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.flags = flags;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // A null name gives an implicit intent limited to this app's package; otherwise an
        // explicit component in the named package.
        Intent intent = packageName == null
                ? new Intent("some.action").setPackage(context.getPackageName())
                : new Intent().setComponent(new ComponentName(packageName, "Service"));
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = ServiceBinder.getInstance().bindServiceSafely(context, intent, connection, 0);
        // The result must agree with whether the connection is recorded as bound.
        assertEquals(bound, shadowOf(context).getBoundServiceConnections().contains(connection));
        return bound;
    }

    @Test
    public void serviceBinderRefusesOnlyStoppedPackages() {
        // Only the stopped package is refused; running, uninstalled and componentless intents all
        // bind.
        assertFalse(bind("stopped.app", ApplicationInfo.FLAG_STOPPED));
        assertTrue(bind("running.app", 0));
        assertTrue(bind("unknown.app", -1));
        assertTrue(bind(null, -1));
    }

    @Test
    public void remoteProxyReturnsTheReplyAndRethrowsRemoteExceptions() throws Exception {
        Parcel[] replies = new Parcel[1];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // enforceInterface rejects a request without the "app.Remote" token, so
                // newRequestParcel must write it first.
                data.enforceInterface("app.Remote");
                replies[0] = reply;
                // Code 3 throws from the binder, code 1 replies "pong " plus the argument, and any
                // other code writes an exception into the reply.
                if (code == 3) {
                    throw new DeadObjectException();
                } else if (code == 1) {
                    reply.writeNoException();
                    reply.writeString("pong " + data.readString());
                } else {
                    reply.writeException(new IllegalStateException("refused"));
                }
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(remote, "app.Remote");
        Parcel request = proxy.newRequestParcel();
        request.writeString("ping");
        assertEquals("pong ping", proxy.transact(1, request).readString());
        try {
            proxy.transact(2, proxy.newRequestParcel());
            // AssertionError is not caught below, so a missing rethrow fails the test.
            throw new AssertionError("not rethrown");
        } catch (IllegalStateException e) {
            assertEquals("refused", e.getMessage());
        }
        try {
            proxy.transact(3, proxy.newRequestParcel());
            throw new AssertionError("not rethrown");
        } catch (DeadObjectException e) {
            Parcel.obtain(); // the request, recycled after the reply, comes out of the pool first
            // The second obtain must be the captured reply, so the proxy recycled it on the
            // throwing path too.
            assertSame("reply back in the pool", replies[0], Parcel.obtain());
        }
    }
}
