/*
 * Wraps one liveness attempt as a LivenessResult and answers two questions about it: whether it
 * counts as accepted, and which hint strings suit a refusal. The constructor builds the result
 * once from the request's tag and transaction id, the response's status and error, the captured
 * images, and an age passed separately.
 */
package face.service;

import android.graphics.Bitmap;

import com.ralnevio.facesdk.exception.LivenessBackendException;

import enums.LivenessErrorCode;
import enums.LivenessErrorCode2;
import enums.LivenessStatus;
import app.facecapture.result.LivenessResult;
import app.facecapture.result.LivenessResultBuilder;

public final class LivenessVerdict {

    public final LivenessResult result;

    /**
     * The age argument is used as given; the response's own getAge is not read here.
     */
    public LivenessVerdict(LivenessInput livenessInput, LivenessResponse livenessResponse, Bitmap[] images, Integer age) {
        this.result = new LivenessResultBuilder().create(livenessInput.tag, livenessInput.transactionId, livenessResponse.getStatus(), age, livenessResponse.getError(), images).build();
    }

    /**
     * True for a pass, and also for API_CALL_FAILED or NO_LICENSE. A server refusal built by
     * LivenessResponse.fromJson carries PROCESSING_FRAME_FAILED and gives false.
     */
    public final boolean isAccepted() {
        return this.result.getStatus() == LivenessStatus.PASSED || (this.result.getError() != null && (this.result.getError().getErrorCode() == LivenessErrorCode2.API_CALL_FAILED || this.result.getError().getErrorCode() == LivenessErrorCode2.NO_LICENSE));
    }

    public final int[] getErrorHints() {
        int[] hints;
        if (this.result.getError() == null) {
            return null;
        }
        // Errors made from HTTP or parse failures in LivenessResponse and FaceEngine carry no
        // backend exception, so they give null.
        LivenessBackendException livenessBackendException = this.result.getError().getUnderlyingException();
        if (livenessBackendException == null) {
            return null;
        }
        LivenessErrorCode errorCode = livenessBackendException.getErrorCode();
        // UNDEFINED, the reason given for an unknown server code, gets both hints, like the device
        // and geometry refusals.
        if (errorCode == LivenessErrorCode.UNDEFINED) {
            hints = new int[]{com.ralnevio.facesdk.ResourceIds.StringIds.ENVIRONMENT_HINT, com.ralnevio.facesdk.ResourceIds.StringIds.SUBJECT_HINT};
        } else {
            switch (errorCode) {
                case LOW_QUALITY:
                case TRACK_BREAK:
                    return new int[]{com.ralnevio.facesdk.ResourceIds.StringIds.ENVIRONMENT_HINT};
                case ELECTRONIC_DEVICE_DETECTED:
                case WRONG_GEO:
                case WRONG_OF:
                case WRONG_VIEW:
                case NOT_MATCHED:
                case IMAGES_COUNT_LIMIT_EXCEEDED:
                    return new int[]{com.ralnevio.facesdk.ResourceIds.StringIds.ENVIRONMENT_HINT, com.ralnevio.facesdk.ResourceIds.StringIds.SUBJECT_HINT};
                case CLOSED_EYES_DETECTED:
                case HIGH_ASYMMETRY:
                case FACE_OVER_EMOTIONAL:
                case SUNGLASSES_DETECTED:
                case SMALL_AGE:
                case HEADDRESS_DETECTED:
                case MEDICINE_MASK_DETECTED:
                case OCCLUSION_DETECTED:
                case FOREHEAD_GLASSES_DETECTED:
                case MOUTH_OPENED:
                case ART_MASK_DETECTED:
                    return new int[]{com.ralnevio.facesdk.ResourceIds.StringIds.SUBJECT_HINT};
                // Any reason not listed here gives no hint.
                default:
                    return null;
            }
        }
        return hints;
    }

    public final LivenessResult getResult() {
        return this.result;
    }
}
