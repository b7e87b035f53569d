package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface; every request parcel starts with this proxy's descriptor as
 * the interface token.
 */
public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor)
    {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel newRequestParcel()
    {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * Always recycles data; the caller owns and must recycle the returned reply. On a failure,
     * remote or runtime, the reply is recycled before rethrowing.
     */
    public final Parcel transact(int code, Parcel data)
            throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            this.binder.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        }
        catch (RuntimeException | RemoteException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder()
    {
        return this.binder;
    }
}
