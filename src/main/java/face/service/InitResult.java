/*
 * Plain mutable holder: success starts false, and coreInfo and error stay null until assigned.
 */
package face.service;

import app.facecapture.result.CoreInfo;

import com.ralnevio.facesdk.exception.InitException;

/**
 * The outcome of FaceCore.initialize: success, the core's info, or the error.
 */
public class InitResult {
    public boolean success;
    public CoreInfo coreInfo;
    public InitException error;
}
