/*
 * Holds the SDK's shared state and the lifecycle steps behind it: native initialization, file
 * logging, launching camera screens and closing them. initializeInternal loads the core on a
 * background thread and posts the result back to the caller's looper, recording success and
 * session info on the way. startCameraActivity raises isCapturing and starts logging;
 * notifyCompletion or finishActivity lower it again, and notifyCompletion also clears the liveness
 * callbacks and closes the log. Logging writes through a java.util.logging FileHandler attached to
 * the root logger while a capture runs.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.camera.LocalizedStringHolder;
import app.facecapture.result.CoreInfo;
import app.facecapture.result.LivenessResult;

import callbacks.CameraSwitchListener;
import callbacks.EncodeCallback;
import callbacks.FaceCaptureListener;
import callbacks.InitCallback;
import callbacks.LivenessCallback;
import callbacks.LivenessListener;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.configuration.CameraConfiguration;
import com.ralnevio.facesdk.exception.InitException;

import config.License;
import config.SettingsCache;

import enums.InitErrorCode;

import face.service.FaceCore;
import face.service.InitResult;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import util.LogFormatter;
import util.ResultHolder;
import util.SdkLog;
import util.UncaughtExceptionLogger;

public abstract class FaceSdkBase extends LocalizedStringHolder {
    /**
     * The one logger, also reached under these names.
     */
    public final ResultHolder logger = helper;
    public final ResultHolder log = helper;
    /**
     * Set through FaceSdk.setClickListener; ButtonClickListener calls it on every tap, and
     * notifyCompletion clears it.
     */
    public View.OnClickListener clickListener;
    public FaceCaptureListener captureListener;

    public EncodeCallback captureCallback;
    public LivenessCallback livenessCallback;
    public LivenessListener livenessListener;
    /**
     * Told when a capture screen switches camera; the first one set is used.
     */
    public CameraSwitchListener cameraSwitchListener;
    public CameraSwitchListener defaultCameraSwitchListener;
    public CameraConfiguration captureConfiguration;
    public String logDirectory;
    public SettingsCache cache;
    /**
     * Set only by a successful init result and cleared by a successful deinitialize.
     */
    public boolean initialized;
    /**
     * Guards against starting a second capture or liveness screen.
     */
    public boolean isCapturing;

    public File logFile;

    /**
     * Filled on first init with a folder under the app's external files directory, and required
     * before any file log is written.
     */
    public String appDataPath;
    public CoreInfo sessionInfo;
    public WeakReference callback;
    public String serviceUrl = null;
    public FileHandler logFileHandler;

    /**
     * Checks in order: a missing completion returns with no report, a missing context fails, an
     * already initialized SDK succeeds at once, and a core load already running fails with
     * IN_PROGRESS_ALREADY.
     */
    public final void initializeInternal(Context appContext, License license, InitCallback completion) {
        if (completion == null)
            return;

        if (appContext == null) {
            completion.onInitCompleted(false, new InitException(InitErrorCode.CONTEXT_IS_NULL));
            return;
        }

        if (initialized) {
            completion.onInitCompleted(true, null);
            return;
        }

        if (FaceCore.isBusy) {
            completion.onInitCompleted(false, new InitException(InitErrorCode.IN_PROGRESS_ALREADY));
            return;
        }

        //callbacks dispatch required the looper thread
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Handler handler = new Handler(looper);

        helper.log("initApplicationPath");

        // Computed once; a later init keeps the first path.
        if (appDataPath == null)
            appDataPath = new File(appContext.getExternalFilesDir(null), "Regula").getPath();

        // Each call starts a new single-thread executor so native loading stays off the caller's
        // thread; it ends its thread once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The result callback may run off the caller's thread, so onInitResult updates state there
        // and posts only the completion to the handler.
        executor.execute(() -> FaceCore.initialize(appContext, license, initResult -> onInitResult(handler, completion, initResult)));
        executor.shutdown();
    }

    private void onInitResult(Handler handler, InitCallback completion, InitResult initResult) {
        if (initResult.success)
            this.initialized = true;

        // Copied whatever the outcome, so a failed init still leaves whatever info the core
        // returned.
        this.sessionInfo = initResult.coreInfo;

        handler.post(() -> completion.onInitCompleted(initResult.success, initResult.error));
    }

    public final void startLogging(String mode) {
        // Any open file handler is closed first, so at most one log file is written at a time.
        this.closeLog();
        if (this.appDataPath != null && FaceSdk.getInstance().helper.fileLogging) {

            // When no directory was set, a new one named face_log_ plus a yyyy-MM-dd_HH-mm-ss
            // stamp is made under appDataPath/face; a directory set by the app is used as given
            // and not created.
            if (this.logDirectory == null) {
                String pattern = "yyyy-MM-dd_HH-mm-ss";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String currentDateAndTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                this.logDirectory = this.appDataPath + "/face/face_log_" + currentDateAndTime + "/";
                File logRoot = new File(this.logDirectory);
                if (!logRoot.exists()) {
                    logRoot.mkdirs();
                }

            }

            // A mode names its own file (mode "x" writes face_x.txt); without one the current file
            // is kept or face_log.txt is used.
            if (mode != null) {
                String fileName = "face_" + mode + ".txt";
                this.logFile = new File(this.logDirectory, fileName);
            } else if (this.logFile == null) {
                this.logFile = new File(this.logDirectory, "face_log.txt");
            }

            try {
                // Installs the SDK's uncaught exception logger once, so it keeps the app's handler
                // as the one it passes the exception on to.
                if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionLogger)) {
                    Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger());
                }
                Logger rootLogger = LogManager.getLogManager().getLogger("");
                // Opens in append mode with a single file and a limit of 15728640 bytes (15 MiB).
                logFileHandler = new FileHandler(this.logFile.getAbsolutePath(), 15728640, 1, true);
                logFileHandler.setFormatter(new LogFormatter());
                rootLogger.addHandler(logFileHandler);
                helper.setLogger(rootLogger);
                SdkLog.setDelegate(helper);

                // Console output is switched off once the file log is live.
                helper.consoleLogging = false;
            } catch (IOException e) {
                // If the file cannot be opened, the failure is only logged and no file handler is
                // attached.
                helper.logError(e);
            }
        }

    }

    public final void closeLog() {
        if (this.logFileHandler == null) {
            return;
        }

        // The helper and SdkLog are detached before the handler closes, so no record is sent to a
        // closed handler.
        helper.setLogger(null);
        SdkLog.setDelegate(null);
        this.logFileHandler.close();
        LogManager.getLogManager().getLogger("").removeHandler(this.logFileHandler);
        // logFile is reset so the next startLogging without a mode falls back to face_log.txt.
        this.logFile = null;
    }

    public final void startCameraActivity(Context context, CameraConfiguration configuration, Class activityClass) {
        // The camera screen is reached through the permission activity, which receives the target
        // activity class as an extra.
        Intent intent = new Intent(context, CameraPermissionsActivity.class);
        intent.putExtra("configuration", configuration);
        intent.putExtra("camActivityType", activityClass);
        // DoRecordLiveness is true only when the stored address equals the default; a null address
        // gives false.
        intent.putExtra("DoRecordLiveness", serviceUrl != null && serviceUrl.equals("https://faceapi.regulaforensics.com"));
        intent.putExtra("serviceUrl", serviceUrl != null ? serviceUrl : "https://faceapi.regulaforensics.com");
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
        // Set only after startActivity returns, so if it throws the SDK is not left marked as
        // capturing.
        this.isCapturing = true;
        FaceSdk.getInstance().startLogging(null);
    }

    public final void notifyCompletion(LivenessResult livenessResult) {
        this.helper.log("Notify client with completion: status=" + livenessResult.getStatus() + " exception=" + livenessResult.getError() + " tag=" + livenessResult.getTag() + " transactionId=" + livenessResult.getTransactionId());
        // A missing callback is tolerated, and all state below is reset either way.
        if (this.livenessCallback != null) {
            this.livenessCallback.onLivenessResponse(livenessResult);
        }

        this.livenessCallback = null;
        this.livenessListener = null;
        this.captureListener = null;
        this.isCapturing = false;
        this.clickListener = null;
        // Clearing the directory makes the next startLogging create a fresh timestamped folder,
        // including when the app had set one.
        this.logDirectory = null;
        this.closeLog();
    }

    public final void finishActivity(Context context) {
        this.isCapturing = false;
        Intent finishActivityIntent = new Intent("finishActivity");
        // Restricting the broadcast to this package keeps it inside the app; isCapturing is
        // lowered before the screen actually closes.
        finishActivityIntent.setPackage(context.getPackageName());
        context.sendBroadcast(finishActivityIntent);
    }
}
