/*
 * Receives incoming Binder transactions for the text-recognizer interface named in the constructor
 * and maps each code to an abstract callback. Code 1 calls onStop, code 2 calls onStart, and code
 * 3 reads a callback binder and a zbts request, then writes back the zbue result of createChannel.
 */
package proto;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbts;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;

import remote.ChannelCallback;

public abstract class TextRecognizerStub extends BinderStub implements RemoteCallbacks {
    public TextRecognizerStub() {
        super("com.google.mlkit.vision.text.aidls.ITextRecognizer");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onStop();
            // Written after the callback returns, so an exception from onStop reaches the caller
            // before any reply is written.
            reply.writeNoException();
        } else if (code == 2) {
            onStart();
            reply.writeNoException();
        } else if (code != 3) {
            // Any code other than 1, 2 or 3 returns false and writes nothing to the reply.
            return false;
        } else {
            // The read order must match the sender's write order: the binder first, then the
            // parcelable.
            ChannelCallback callback = ChannelCallback.Stub.asInterface(parcel.readStrongBinder());
            zbts request = (zbts) ParcelUtils.readParcelable(parcel, zbts.CREATOR);
            // Checks the parcel only after both reads, so the request is fully consumed before
            // createChannel runs.
            ParcelUtils.checkNoDataAvail(parcel);
            zbue response = createChannel(callback, request);
            reply.writeNoException();
            // The no-exception header comes first, because the reader expects it ahead of the
            // parcelable.
            ParcelUtils.writeParcelable(reply, response);
        }
        return true;
    }
}
