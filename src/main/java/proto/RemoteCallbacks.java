/*
 * Declares an Android IInterface with start and stop calls and a createChannel call that takes a
 * ChannelCallback and zbts options and returns a zbue; each may throw RemoteException.
 */
package proto;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbts;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;

import remote.ChannelCallback;

public interface RemoteCallbacks extends IInterface {
    void onStart() throws RemoteException;

    zbue createChannel(ChannelCallback callback, zbts options) throws RemoteException;

    void onStop() throws RemoteException;

}
