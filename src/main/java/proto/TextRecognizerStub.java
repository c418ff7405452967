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
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            onStop();
            parcel2.writeNoException();
        } else if (i == 2) {
            onStart();
            parcel2.writeNoException();
        } else if (i != 3) {
            return false;
        } else {
            ChannelCallback callback = ChannelCallback.Stub.asInterface(parcel.readStrongBinder());
            zbts request = (zbts) ParcelUtils.readParcelable(parcel, zbts.CREATOR);
            ParcelUtils.checkNoDataAvail(parcel);
            zbue response = createChannel(callback, request);
            parcel2.writeNoException();
            ParcelUtils.writeParcelable(parcel2, response);
        }
        return true;
    }
}
