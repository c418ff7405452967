/*
 * Initializes and frees the native core through ServiceLocator and runs face comparison on it,
 * tracking state in two static flags. initialize loads the resource file, checks the license when
 * one is given, then sends Init, and it reports each outcome through the listener. free sends
 * Free, drops the ServiceLocator instance and clears initialized. compareFaces passes its params
 * straight through to the core. Each method sets isBusy while it works and clears it before
 * returning.
 */
package face.service;

import android.content.Context;

import com.ralnevio.facesdk.exception.InitException;
import com.ralnevio.facesdk.exception.LicenseException;

import app.facecapture.result.CoreInfo;
import core.FaceSdk;
import enums.InitErrorCode;
import config.License;
import resources.ResourceLoader;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FaceCore {
    /**
     * True while initialize, free or compareFaces runs; each of them clears it on every return
     * path.
     */
    public static boolean isBusy = false;
    /**
     * Set after a license check passes and cleared by free; while it is set, initialize sends Init
     * without the resource bytes.
     */
    public static boolean initialized = false;

    public static void initialize(Context context, License license, final ResultListener listener) {
        isBusy = true;
        boolean success = true;
        byte[] resource = null;
        boolean continueInit = true;
        InitResult initResult = new InitResult();
        if (LicenseHelper.isCoreMissing()) {
            isBusy = false;
            initResult.error = new InitException(InitErrorCode.MISSING_CORE);
            listener.onResult(initResult);
            return;
        }

        // A license selects the licensed loader; both loaders read the same resource path.
        if (license != null)
            resource = ResourceLoader.loadLicensedResource(context, "Regula/faceSdkResource.dat");
        else
            resource = ResourceLoader.loadResource(context, "Regula/faceSdkResource.dat");
        if (resource == null) {
            isBusy = false;
            initResult.error = new InitException(InitErrorCode.RESOURCE_DAT_ABSENT);
            listener.onResult(initResult);
            return;
        }

        if (license != null) {
            DetectorResponse licenseResult = LicenseHelper.setLicense(context, license, resource);
            InitResult errorInit = new InitResult();
            if (licenseResult == null) {
                continueInit = false;
                isBusy = false;
                errorInit.error = new InitException(InitErrorCode.MISSING_CORE);
                listener.onResult(errorInit);
            }
            else {
                LicenseInfo licenseResponse = new LicenseInfo();
                licenseResponse.parseLicense(licenseResult.response);
                // A mapped code of 7 reports UNAVAILABLE, and a code other than 1 or an invalid
                // license reports BAD_LICENSE; either way initialization stops, with the license
                // error attached.
                if (ResultStatusMapper.map(licenseResult.code) == 7) {
                    continueInit = false;
                    isBusy = false;
                    errorInit.error = new InitException(InitErrorCode.UNAVAILABLE, new LicenseException(licenseResponse.getErrorCode(), licenseResponse.getMessage()));
                    listener.onResult(errorInit);
                }
                else {
                    boolean licenseIsGood = ResultStatusMapper.map(licenseResult.code) == 1;
                    if (!licenseIsGood || !licenseResponse.isValid()) {
                        continueInit = false;
                        isBusy = false;
                        errorInit.error = new InitException(InitErrorCode.BAD_LICENSE, new LicenseException(licenseResponse.getErrorCode(), licenseResponse.getMessage()));
                        listener.onResult(errorInit);
                    }
                }
            }
            if (!continueInit)
                return;
            // Reached only when the license passed every check.
            initialized = true;
        }

        // With initialized true, Init is sent with no resource bytes and no resourceDatSize.
        // Without a license this flag is not set here, so the resource is sent unless an earlier
        // licensed call set it.
        if (initialized) {
            resource = null;
        }

        DetectorResponse result = null;
        if (!LicenseHelper.isCoreMissing()) {
            JSONObject initParams = null;
            if (resource != null) {
                initParams = new JSONObject();
                try {
                    initParams.put("resourceDatSize", resource.length);
                } catch (JSONException e) {
                    FaceSdk.getInstance().logger.error(e);
                }
            }

            long initStart = System.currentTimeMillis();
            // initParams is null whenever resource is null, so the params argument is then null
            // too.
            result = ServiceLocator.getInstance().execute(null, FaceCommand.Init, resource, (initParams != null) ? initParams.toString() : null);
            long initFinish = System.currentTimeMillis();
            FaceSdk.getInstance().logger.info("Init result, " + (initFinish - initStart) + " ms: " + result);
        }

        // isBusy is cleared before the result is judged, so the listener always sees it false.
        isBusy = false;
        if (result == null) {
            initResult.error = new InitException(InitErrorCode.MISSING_CORE);
            listener.onResult(initResult);
            return;
        }

        // Only a mapped code of 1 counts as success; any other code gives INTERNAL_CORE_ERROR.
        if (ResultStatusMapper.map(result.code) != 1) {
            success = false;
        }

        initResult.success = success;
        if (success) {
            initResult.coreInfo = CoreInfo.parse(result.response);
            initResult.error = null;
        } else {
            initResult.error = new InitException(InitErrorCode.INTERNAL_CORE_ERROR);
        }
        listener.onResult(initResult);
    }

    public static boolean free() {
        isBusy = true;
        boolean success = true;
        DetectorResponse result = null;
        if (!LicenseHelper.isCoreMissing()) {
            long initStart = System.currentTimeMillis();
            result = ServiceLocator.getInstance().execute(null, FaceCommand.Free, null, null);
            long initFinish = System.currentTimeMillis();
            FaceSdk.getInstance().logger.info("Deinit result: " + result);
            FaceSdk.getInstance().logger.info("Deinit time, ms: " + (initFinish - initStart));

            // The locator is dropped only when the core is present.
            ServiceLocator.instance = null;

        }
        isBusy = false;
        // initialized is cleared even when Free fails or the core is missing.
        initialized = false;
        // A missing core, which leaves result null, counts as failure.
        if (result == null) {
            success = false;
        } else {
            if (ResultStatusMapper.map(result.code) != 1) {
                success = false;
            }
        }
        return success;
    }

    public static DetectorResponse compareFaces(String comparisonParams) {
        FaceCommand command = FaceCommand.CompareFaces;
        DetectorResponse result = null;

        isBusy = true;
        if (!LicenseHelper.isCoreMissing()) {
            FaceSdk.getInstance().logger.info(String.format("Process params: %s for command %s", comparisonParams, "CompareFaces"));
            long before = System.currentTimeMillis();
            // The params go to the core unchanged with no frame data; a missing core returns null.
            result = ServiceLocator.getInstance().execute(null, command, null, comparisonParams);
            long after = System.currentTimeMillis();
            FaceSdk.getInstance().logger.info(String.format("Performance: process time %s ms for command %s", after - before, "CompareFaces"));
            FaceSdk.getInstance().logger.info(String.format("Result: %s", result != null && result.toString().length() > 3000 ? result.toString().substring(0, 3000) : result));
        }
        isBusy = false;

        return result;
    }
}
