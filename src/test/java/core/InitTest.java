/*
 * Checks initialisation of the FaceSdk singleton with and without a licence, and its
 * deinitialisation. The singleton lives for the whole process, so deinitialize runs before and
 * after every test. The initialize helper picks the call by whether a licence is given and waits
 * on the main looper for the {success, error} pair.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.ralnevio.facesdk.exception.InitException;

import config.License;
import enums.InitErrorCode;
import enums.LicenseErrorCode;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Initialising and freeing the SDK through FaceSdk, against the core stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts and ends with nothing initialised, whatever ran before in this process. */
    @Before
    @After
    public void deinitialize() {
        // Its boolean answer is ignored here; it is false when nothing was initialised.
        FaceSdk.getInstance().deinitialize();
    }

    /** Runs one initialisation and answers its outcome: success, or the error. */
    private Object[] initialize(License license) {
        AtomicReference<Object[]> outcome = new AtomicReference<>();
        if (license == null) {
            // A null licence selects initialize2, the path that uses no licence.
            FaceSdk.getInstance().initialize2(context, (success, error) -> outcome.set(new Object[]{success, error}));
        } else {
            FaceSdk.getInstance().initializeWithLicense(context, license, (success, error) -> outcome.set(new Object[]{success, error}));
        }
        return TestKit.await(outcome);
    }

    @Test
    public void initialisesWithoutLicenceOnceAndFreesTheCore() {
        // Nothing is initialised yet, so deinitializing must report false.
        assertFalse(FaceSdk.getInstance().deinitialize());

        Object[] outcome = initialize(null);
        assertEquals(true, outcome[0]);
        assertNull(outcome[1]);
        assertTrue(FaceSdk.getInstance().isInitialized());
        // A successful init must fill the session info with the core version.
        assertNotNull(FaceSdk.getInstance().getSessionInfo().getCoreVersion());

        // A second call answers at once, without the core.
        AtomicReference<Boolean> again = new AtomicReference<>();
        // The answer is read right after the call with no wait, so it must come synchronously.
        FaceSdk.getInstance().initialize2(context, (success, error) -> again.set(success));
        assertEquals(true, again.get());

        assertTrue(FaceSdk.getInstance().deinitialize());
        assertFalse(FaceSdk.getInstance().isInitialized());
        // Deinitializing clears the session info as well as the initialised flag.
        assertNull(FaceSdk.getInstance().getSessionInfo());
    }

    @Test
    public void licenceIsRefusedWithTheCoresLicenceError() {
        // A device always has an ANDROID_ID, from which the licence request's user id is made.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Three arbitrary bytes are not a valid licence. The refusal must surface as BAD_LICENSE
        // wrapping the core's LICENSE_CORRUPTED.
        Object[] outcome = initialize(new License(new byte[]{1, 2, 3}));
        assertEquals(false, outcome[0]);
        InitException error = (InitException) outcome[1];
        assertEquals(InitErrorCode.BAD_LICENSE, error.getErrorCode());
        assertEquals(LicenseErrorCode.LICENSE_CORRUPTED, error.getUnderlyingException().getErrorCode());
        // A refused licence leaves the SDK uninitialised.
        assertFalse(FaceSdk.getInstance().isInitialized());
    }
}
