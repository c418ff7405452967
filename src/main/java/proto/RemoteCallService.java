/*
 * Android binder interface with one call that takes a RemoteObject, returns RemoteCallbacks and
 * may throw RemoteException.
 */
package proto;

import android.os.IInterface;
import android.os.RemoteException;
import remote.RemoteObject;

public interface RemoteCallService extends IInterface {
    RemoteCallbacks invokeCall(RemoteObject remoteObject) throws RemoteException;
}
