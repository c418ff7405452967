/*
 * Runs a frame-by-frame face session on a CoreSession and turns each core answer into a callback
 * posted to captureListener on the main thread. submitFrame pauses the detector and hands one
 * frame to run on a fresh single-thread executor. run then stops the detector, restarts it or
 * leaves it paused, depending on the core status and the parsed DetectionResult. upload,
 * processImage and, in mode 2, a successful frame finalise the package through sendFinalResult,
 * which sends the images or liveness input to the activity that mode expects. abort waits on
 * pauseLatch for a frame in flight before aborting the session.
 */
package face.service;

import android.os.Handler;
import android.os.Looper;

import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.BaseCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import core.FaceSdk;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends frames to its CoreSession (session) on worker threads. It posts every outcome to
 * captureListener on the main thread, casting captureListener to the activity type the current
 * mode expects.
 */
public final class FaceDetector extends FaceDetectorModule {
    /**
     * The stage from the last handled result. A result with a different stage counts as a stage
     * change in handleDetectionResult, and reset returns this field to Normal.
     */
    public ProcessingStage processingStage = ProcessingStage.eFL_ProcessingStage_Normal;
    /**
     * Selects how a finalised package is delivered: 1 and 3 send liveness input, and any other
     * value shows the first image through FaceCaptureActivity. Only 2 finalises as soon as a frame
     * succeeds.
     */
    public final int mode;
    /**
     * The sector from the last handled result. A different value posts onSectorChanged, and reset
     * sets this field back to 0.
     */
    public int targetSector = 0;
    public final FaceCaptureListener captureListener;
    /**
     * Bound to the main looper, so every listener call posted through it runs on the UI thread,
     * whichever worker produced it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set through setStartModel and read by startNewSession and processImage; abort copies it at
     * the moment it is called.
     */
    public TransactionResponse livenessStartModel;
    /**
     * Set while upload finalises the package, and while processImage adds data to it.
     */
    public volatile boolean uploading;
    /**
     * True while processImage runs its synchronous add-then-finalise sequence on the caller's
     * thread.
     */
    public volatile boolean processing;
    /**
     * Created by submitFrame for each frame it takes and released when that frame's run ends, so
     * an abort waits for the frame in flight to finish.
     */
    public volatile CountDownLatch pauseLatch;

    /**
     * Methods here that use the inherited session cast it to CoreSession. captureListener is
     * likewise cast to the activity type each path needs, so it must be that activity for the
     * modes and paths in use.
     */
    public FaceDetector(int mode, FaceCaptureListener captureListener) {
        super(RequestFactory.create());
        this.captureListener = captureListener;
        this.mode = mode;
    }

    /**
     * The activity must be a FaceCaptureActivity. It receives the first image, or null when there
     * are no images.
     */
    public static void showFaceMessage(FaceEventSource activity, DetectionResult result) {
        String image = result.images != null ? result.images[0] : null;
        ((FaceCaptureActivity) activity).processImageAsync(image);
    }

    /**
     * Hands the start model to the liveness activity's abortOperation; captureListener must be a
     * LivenessCaptureActivity.
     */
    private void openLivenessCapture(TransactionResponse startModel) {
        FaceStateListener stateListener = (FaceStateListener) this.captureListener;
        ((LivenessCaptureActivity) stateListener).abortOperation(startModel);
    }

    private void abortDetection(TransactionResponse startModel){
        // A frame still in flight is waited for before abortSession runs; a detector paused
        // without one (after a stage change or a warning) does not wait. If the wait is
        // interrupted, it is logged and the abort proceeds anyway.
        if (super.isPaused() && pauseLatch != null){
            try {
                FaceSdk.getInstance().logger.debug("Waiting when frame detection complete...");
                pauseLatch.await();
            } catch (InterruptedException e) {
                FaceSdk.getInstance().logger.error(e);
            }
        }
        FaceSdk.getInstance().logger.debug("Set detector on pause before abort operation");
        // Pausing first makes submitFrame skip any frame that arrives while the session is being
        // aborted.
        super.pause();
        FaceSdk.getInstance().logger.debug("Run abourt operation");
        // A null response posts nothing, so captureListener hears no outcome from this abort.
        DetectorResponse response = ((CoreSession) session).abortSession();
        if (response != null){
            DetectionResult result = ResponseParser.parseFaceResult(response.response);
            if (result != null){
                // A parsed result is acted on only when captureListener is a FaceStateListener;
                // otherwise nothing is posted.
                if (captureListener instanceof FaceStateListener){
                    FaceSdk.getInstance().logger.debug("Abort, Liveness start model is null: " + (startModel == null));
                    handler.post(()->{
                        openLivenessCapture(startModel);
                    });
                }
            } else {
                // An abort response whose body cannot be parsed is reported as a failure.
                handler.post(captureListener::onFailure);
            }
        }
    }

    /**
     * In face capture the package is finalised as soon as the core reports success, before the
     * screen hears of it, so the portrait follows onSuccess.
     */
    private void finishCapture() {
        if (mode == 2) {
            sendFinalResult(null);
        }
    }

    /**
     * Runs on the executor that upload creates. uploading is cleared only after sendFinalResult
     * returns, so isUploading stays true through the whole finalise.
     */
    private void finalizeAsync(TransactionResponse startModel) {
        sendFinalResult(startModel);
        uploading = false;
    }

    /**
     * Each way this can fail posts onFailure: a null response, status 4, a body that does not
     * parse, or missing data or images. For example, in mode 3 with response.data present, images
     * ["a"] and the session not finished, this builds a LivenessInput with imagePath "a" and that
     * data and posts it to onFaceDetectionComplete. With the session finished, imagePath would be
     * null.
     */
    public void sendFinalResult(TransactionResponse startModel){
        FaceSdk.getInstance().logger.debug("Run finalize package operation");
        DetectorResponse response = ((CoreSession) session).finalizePackage();
        if (response != null) {
            if (CoreStatus.fromCode(response.code) != 4) {
                DetectionResult result = ResponseParser.parseFaceResult(response.response);
                if (result != null) {
                    if (mode == 1 || mode == 3){
                        if (response.data != null){
                            FaceSdk.getInstance().logger.debug("Base64 image is not null");
                            String imagePath = !((CoreSession) session).isFinished() && result.images != null ?
                                    result.images[0] : null;
                            FaceStateListener stateListener = (FaceStateListener) captureListener;
                            LivenessInput input = new LivenessInput();
                            input.publicKey = result.publicKey;
                            input.tag = result.sha256;
                            input.imagePath = imagePath;
                            input.imageData = response.data;
                            FaceSdk.getInstance().logger.debug("Liveness start model is null: " + (startModel == null));
                            handler.post(()->{
                                startLivenessModel(stateListener, input, startModel);
                            });
                        } else {
                            boolean imageNull = result.images == null;
                            FaceSdk.getInstance().logger.warn("base64 image is null: " + imageNull + " request body is null, detector failed");
                            handler.post(captureListener::onFailure);
                        }
                    } else {
                        if (result.images != null){
                            FaceEventSource modeListener = (FaceEventSource) captureListener;
                            handler.post(()->{
                                showFaceMessage(modeListener, result);
                            });
                        } else {
                            FaceSdk.getInstance().logger.warn("base64 image is null, detector failed");
                            handler.post(captureListener::onFailure);
                        }
                    }
                } else {
                    FaceSdk.getInstance().logger.warn("Cannot parse core response, detector failed");
                    handler.post(captureListener::onFailure);
                }
            } else {
                FaceSdk.getInstance().logger.debug("Core request failed, detector failed");
                handler.post(captureListener::onFailure);
            }
        } else {
            FaceSdk.getInstance().logger.debug("Core response is null, detector failed");
            handler.post(captureListener::onFailure);
        }
    }

    public ItemsPage startNewSession(int sessionMode, SessionRequest request){
        // The angle is normalised before it is stored as the rotation angle: -270 becomes 90, 270
        // becomes -90 and -180 becomes 180. Other values pass unchanged.
        int direction = request.getOrientation();
        // map equivalent rotation angles
        if (direction == -270) {
            direction = 90;
        } else if (direction == 270) {
            direction = -90;
        } else if (direction == -180) {
            direction = 180;
        }
        request.setRotationAngle(direction);
        // Sends livenessStartModel along with the mode and the request. Ovals come back only when
        // the status is 1 and the body is non-null; every other outcome is logged and returns
        // null, which callers must handle.
        DetectorResponse response = ((CoreSession) session).startNewSession(livenessStartModel, sessionMode, request);
        if (response != null){
            FaceSdk.getInstance().logger.debug("Start new session core response: " + response);
            if (response.response != null){
                if (CoreStatus.fromCode(response.code) == 1){
                    return ResponseParser.parseOvals(response.response);
                } else {
                    FaceSdk.getInstance().logger.warn("Got failed result to start new session, code: " + response.code + ", response: " + response.response);
                }
            } else {
                FaceSdk.getInstance().logger.warn("Empty response body after start new session");
            }
        } else {
            FaceSdk.getInstance().logger.warn("Empty response object after start new session");
        }
        return null;
    }

    public void upload(TransactionResponse startModel) {
        FaceSdk.getInstance().logger.debug("Finalize package with liveness start model");
        // Finalising is allowed only when the session is finished or ready for frames. Otherwise
        // the call is only logged and captureListener is not notified.
        if (((CoreSession) session).isFinished() || ((CoreSession) session).isReadyForFrames()) {
            uploading = true;
            // A new executor is made for each call. shutdown still lets the queued finalise run,
            // and then the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> finalizeAsync(startModel));
            executor.shutdown();
        } else {
            FaceSdk.getInstance().logger.debug("Cannot finish package until detector is not aborted(" + ((CoreSession) session).isFinished() +") or finished(" + ((CoreSession) session).isReadyForFrames() + ")");
        }
    }

    /**
     * Unlike upload, this runs on the caller's thread and finalises right after the data is added,
     * passing livenessStartModel. No callback follows when the session is neither finished nor
     * ready.
     */
    public void processImage(byte[] data) {
        FaceSdk.getInstance().logger.debug("Run finalize package operation");
        processing = true;
        if (((CoreSession) session).isFinished() || ((CoreSession) session).isReadyForFrames()) {
            DetectorResponse response = ((CoreSession) session).addDataToPackage(data);
            if (response != null){
                // Status 4 is the only code treated as a failure here; any other code goes on to
                // finalise.
                if (CoreStatus.fromCode(response.code) != 4){
                    sendFinalResult(livenessStartModel);
                } else {
                    FaceSdk.getInstance().logger.debug("Core request failed, detector failed");
                    handler.post(captureListener::onFailure);
                }
            } else {
                FaceSdk.getInstance().logger.debug("Core response is null, detector failed");
                handler.post(captureListener::onFailure);
            }
        } else {
            FaceSdk.getInstance().logger.debug("Cannot add data to package until detector is not aborted or finished");
        }
        processing = false;
    }

    /**
     * A frame is taken only when the detector is not paused and the session exists and is neither
     * aborted nor finished; otherwise the frame is dropped.
     */
    public void submitFrame(ByteBuffer buffer, String message) {
        if (!isPaused() && session != null && !((CoreSession)session).isAborted() && !((CoreSession)session).isFinished()) {
            FaceSdk.getInstance().logger.debug("Set detector on pause before detection");
            // Pausing before the task is scheduled makes later frames skip until run calls start
            // again.
            this.pause();
            // The latch is also kept in a local, so countDown releases this frame's latch even if
            // a later frame has replaced pauseLatch by then.
            CountDownLatch frameDone = this.pauseLatch = new CountDownLatch(1);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                run(buffer, message);
                frameDone.countDown();
            });
            executor.shutdown();
        } else {
            FaceSdk.getInstance().logger.debug("Face detector skipped frame");
        }
    }

    @Override
    public void reset() {
        FaceSdk.getInstance().logger.debug("Reset face detection module");
        // Clearing the stage and sector means the next result with a non-Normal stage or a nonzero
        // sector is handled as a change.
        super.reset();
        processingStage = ProcessingStage.eFL_ProcessingStage_Normal;
        targetSector = 0;
    }

    @Override
    public void start() {
        FaceSdk.getInstance().logger.debug("Resume face detection module");
        // Counting the latch down lets an abort waiting in abortDetection go ahead as soon as the
        // detector resumes, even before the worker task itself returns.
        super.start();
        if (pauseLatch != null)
            pauseLatch.countDown();
    }

    public void setStartModel(TransactionResponse livenessModel){
        livenessStartModel = livenessModel;
    }

    public void abort(){
        FaceSdk.getInstance().logger.debug("Called abort process");
        if (((CoreSession) session).isFinished()){
            FaceSdk.getInstance().logger.debug("Detector already aborted, skip operation");
        } else {
            // The model is captured now, so a later setStartModel does not change what this
            // abort uses.
            TransactionResponse localStartModel = livenessStartModel;
            // abortDetection can block on pauseLatch, so it runs on its own executor instead of on
            // the caller's thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(()->{
                abortDetection(localStartModel);
            });
            executor.shutdown();
        }
    }

    public TransactionResponse getStartModel() {
        return livenessStartModel;
    }

    public boolean isUploading() {
        return uploading;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean isSessionAborted() {
        return ((CoreSession) session).isAborted();
    }

    /**
     * Marking the session aborted makes submitFrame drop every later frame.
     */
    public void pauseDetector() {
        // A session cleared after a capture has nothing left to abort.
        if (session != null) {
            ((CoreSession) session).markAborted();
        }
    }


    /**
     * Returns false only on a stage change. That posts the frame to the activity and makes run
     * return without calling start, which leaves the detector paused. Example: with stage Normal
     * and sector 0 stored, a result with the same stage and sector 3 sets targetSector to 3, posts
     * onSectorChanged(3) and returns true.
     */
    public boolean handleDetectionResult(DetectionResult result, ByteBuffer image) {
        if (result.processingStage != processingStage){
            processingStage = result.processingStage;
            targetSector = result.targetSector;
            FaceStateListener localListener = (FaceStateListener) captureListener;
            handler.post(()-> {
                sendFrameToActivity(localListener, image, result);
            });
            return false;
        } else {
            if (result.targetSector != targetSector){
                FaceSdk.getInstance().logger.debug("Module, set new target sector to: " + result.targetSector);
                targetSector = result.targetSector;
                FaceStateListener faceListener = (FaceStateListener) captureListener;
                handler.post(() -> {
                    updateTargetSector(faceListener);
                });
            } else {
                FaceOrientation orientation = (result.faceData != null && result.faceData.entries != null && result.faceData.entries.length > 0) ?
                        result.faceData.entries[0].orientation : null;
                handler.post(() -> {
                    notifyFaceResult(result, orientation);
                });
            }
        }
        return true;
    }

    /**
     * Called only from the task that submitFrame starts, while the detector is paused. A null
     * response restarts the detector and drops the frame.
     */
    private void run(ByteBuffer buffer, String message) {
        FaceSdk.getInstance().logger.debug("Run face detection");
        DetectorResponse response = ((CoreSession) session).processFrame(buffer, message);
        if (response == null) {
            start();
            return;
        }
        boolean shouldStartLiveness = false;
        // Mapped statuses 0, 2 and 3 stop the detector with success, warning or failure. Status 1
        // marks that stage and sector changes must be handled and then falls into the result
        // check, and any other value goes straight to that check.
        switch (ArrayUtils.decrementNonZero(CoreStatus.fromCode(response.code))) {
            case 0:
                super.stop();
                finishCapture();
                handler.post(captureListener::onSuccess);
                break;
            case 2:
                super.stop();
                handler.post(captureListener::onWarning);
                break;
            case 3:
                super.stop();
                handler.post(captureListener::onFailure);
                break;
            case 1:
                shouldStartLiveness = true;
                // no break here, check DetectionResult parameters
            default:
                // A body that cannot be parsed stops the detector and reports failure.
                DetectionResult result = ResponseParser.parseFaceResult(response.response);
                if (result == null) {
                    super.stop();
                    handler.post(captureListener::onFailure);
                    break;
                }
                // By result code: 0 succeeds like status 0, and 1 checks for stage and sector
                // changes. 2 posts a warning without calling start, so the detector stays paused.
                // Other codes check for changes only after status 1 and otherwise just resume.
                switch (ArrayUtils.decrementNonZero(result.resultCode)) {
                    case 0:
                        super.stop();
                        finishCapture();
                        handler.post(captureListener::onSuccess);
                        break;
                    case 1:
                        if (!handleDetectionResult(result, buffer)) return;
                        start();
                        break;
                    case 2:
                        handler.post(captureListener::onWarning);
                        break;
                    default:
                        if (shouldStartLiveness && !handleDetectionResult(result, buffer)) return;
                        start();
                        break;
                }
                break;
        }
    }

    /**
     * Reads targetSector when the posted task runs on the main thread, not when it was posted.
     */
    private void updateTargetSector(FaceStateListener stateListener) {
        ((LivenessCaptureActivity) stateListener).onSectorChanged(targetSector);
    }

    /**
     * stateListener must be a LivenessCaptureActivity; the input and the model are passed on
     * unchanged.
     */
    public static void startLivenessModel(FaceStateListener stateListener, LivenessInput input, TransactionResponse livenessModel) {
        ((LivenessCaptureActivity) stateListener).onFaceDetectionComplete(input, livenessModel);
    }

    /**
     * image.array() requires a buffer with an accessible backing array; any other buffer throws
     * instead of returning bytes.
     */
    public static void sendFrameToActivity(FaceStateListener stateListener, ByteBuffer image, DetectionResult result) {
        ((LivenessCaptureActivity) stateListener).onProcessingStateChanged(image.array(), result.targetSector);
    }
    /**
     * captureListener must be a BaseCaptureActivity, and only the state fields of result are
     * passed on.
     */
    private void notifyFaceResult(DetectionResult result, FaceOrientation orientation) {
        ((BaseCaptureActivity) captureListener).onFaceStateChanged(result.faceState, result.readiness, result.currentSector,
                result.faceRect, result.processingStage);
    }
}
