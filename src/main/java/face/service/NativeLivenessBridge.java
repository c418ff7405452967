/*
 * Reaches the native liveness core only through reflection, with no compile-time reference to it.
 * The constructor loads the wrapper class by name and creates an instance. execute then calls the
 * instance's Process method with a FaceCommand ordinal. It copies the code, response and data
 * fields of the returned object into a DetectorResponse.
 */
package face.service;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import core.FaceSdk;
import reflection.ReflectionUtils;

public final class NativeLivenessBridge {

    @Nullable
    public Object nativeCore;

    /**
     * Creates an instance of NativeWrapper
     *
     * @throws NullPointerException if the Liveness Core classes are absent
     */
    @SuppressWarnings("WeakerAccess")
    public NativeLivenessBridge() {
        Class<?> wrapperClass;
        try {
            wrapperClass = Class.forName("com.ralnevio.liveness.NativeWrapper");
        } catch (ClassNotFoundException ignored) {
            throw new NullPointerException("Liveness Core is absent. You should include Liveness Core to your project.");
        }
        // If the class exists but cannot be constructed, the error is only logged and nativeCore
        // stays null.
        try {
            Constructor<?> ctor = wrapperClass.getConstructor();
            nativeCore = ctor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
            FaceSdk.getInstance().log.logException(e);
        }
    }

    @Nullable
    public final DetectorResponse execute(Context context, FaceCommand commandId, byte[] data, String params) {
        Class<?> contextClass = Context.class;
        Method method = ReflectionUtils.getMethod(nativeCore, "Process", contextClass, int.class, byte[].class, String.class);
        // The command is sent as its ordinal, so FaceCommand's constant order fixes the numbers
        // the core receives.
        Object nativeResponse = ReflectionUtils.invoke(nativeCore, method, context, commandId.ordinal(), data, params);
        if (nativeResponse == null) {
            FaceSdk.getInstance().log.logMessage("Core response is null for command: " + commandId.name() + ", params: " + params);
            return null;
        }

        DetectorResponse response = new DetectorResponse();
        try {
            // All three fields are looked up before any is read. A missing field therefore leaves
            // the DetectorResponse with its default values, and that response is still returned.
            Field codeField = nativeResponse.getClass().getField("code");
            Field responseField = nativeResponse.getClass().getField("response");
            Field dataField = nativeResponse.getClass().getField("data");
            response.code = (Integer) codeField.get(nativeResponse);
            response.response = (String) responseField.get(nativeResponse);
            response.data = (byte[]) dataField.get(nativeResponse);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            FaceSdk.getInstance().log.logException(e);
        }

        return response;
    }

}
