/*
 * Robolectric tests of the content helpers, using the real test application and a ScreenActivity
 * run through its lifecycle. They cover shared preferences written and read back for each type,
 * and preferences private to an activity. They also cover camera and location permission requests
 * from both an activity and a fragment. Finally, they check the application context and strings
 * reached through the two activity wrappers.
 */
package ir.ma7.peach2.content;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Collections;
import java.util.Set;

import ir.ma7.peach2.Fixtures.ScreenActivity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentHelpersTest {

    /**
     * This fragment records the request code of the permission result delivered to it. That lets a
     * test prove the answer reached the fragment and not only the activity.
     */
    public static class Asker extends Fragment {
        int answered;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            answered = requestCode;
        }
    }

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * setup drives create, start and resume, so the screen's binding and view model exist before
     * any test body runs.
     */
    private final ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

    @Test
    public void preferencesOfEachTypeAreWrittenAndReadBack() {
        // Every write returns true. Each read passes a default of the same type, which picks the
        // matching overload, and the absent key returns its default of 9.
        SharedPreferences preferences = MSPHelper.getSharedPreferences(application, "settings");
        Set<String> set = Collections.singleton("a");
        assertTrue(MSPHelper.write(preferences, "string", "text"));
        assertTrue(MSPHelper.write(preferences, "int", 1));
        assertTrue(MSPHelper.write(preferences, "long", 2L));
        assertTrue(MSPHelper.write(preferences, "boolean", true));
        assertTrue(MSPHelper.write(preferences, "float", 3f));
        assertTrue(MSPHelper.write(preferences, "set", set));

        assertEquals("text", MSPHelper.read(preferences, "string", "none"));
        assertEquals(1, MSPHelper.read(preferences, "int", 0));
        assertEquals(2L, MSPHelper.read(preferences, "long", 0L));
        assertTrue(MSPHelper.read(preferences, "boolean", false));
        assertEquals(3f, MSPHelper.read(preferences, "float", 0f), 0);
        assertEquals(set, MSPHelper.read(preferences, "set", Collections.<String>emptySet()));
        assertEquals(9, MSPHelper.read(preferences, "absent", 9));
        // A second getSharedPreferences call for the same name sees all six entries, so the writes
        // are visible through a fresh handle.
        assertEquals(6, MSPHelper.readAll(MSPHelper.getSharedPreferences(application, "settings")).size());
    }

    @Test
    public void activityPreferencesTakeAnActivityGivenAsContext() {
        // The cast sends the activity through the Context overload, which still reaches the
        // activity's own preferences. Reading 5 back through the activity overload shows both
        // overloads name the same store, and the named settings store stays without the key.
        MSPHelper.write(MSPHelper.getPreferences((android.content.Context) activity), "key", 5);
        assertEquals(5, MSPHelper.read(MSPHelper.getPreferences(activity), "key", 0));
        assertEquals(0, MSPHelper.read(MSPHelper.getSharedPreferences(application, "settings"), "key", 0));
        // An application is not an activity, so the Context overload fails with a
        // ClassCastException when given one.
        assertThrows(ClassCastException.class, () -> MSPHelper.getPreferences(application));
    }

    @Test
    public void aGrantedPermissionIsNotRequestedAgain() {
        // Once the camera permission is granted, the check returns true and records no request.
        shadowOf(application).grantPermissions(CAMERA);
        assertTrue(MPermissionHelper.checkCameraPermission(activity));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aMissingPermissionIsRequestedUnderItsOwnCode() {
        // Without the grant, the check returns false and asks for exactly the camera permission
        // under the helper's camera code.
        assertFalse(MPermissionHelper.checkCameraPermission(activity));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(MPermissionHelper.CAMERA_PERMISSION_REQUEST_CODE, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
    }

    @Test
    public void aFragmentsRequestForBothLocationsReachesTheFragment() {
        Asker asker = new Asker();
        activity.getSupportFragmentManager().beginTransaction().add(asker, "asker").commitNow();
        // Both location permissions are asked for together, fine before coarse. The request is
        // recorded on the host activity even though a fragment made it.
        assertFalse(MPermissionHelper.checkBothLocationPermissions(asker));

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        // The recorded code is fed back into the activity with both permissions denied. The
        // activity then routes the answer to the fragment, which receives the helper's
        // both-locations code. The recorded code is used here rather than that constant because
        // the fragment's request passes through the activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals(MPermissionHelper.ACCESS_BOTH_LOCATIONS_PERMISSION_REQUEST_CODE, asker.answered);
    }

    @Test
    public void wrappersGiveTheActivitysApplicationContextAndStrings() {
        // Both wrappers return the same application object and resolve system strings through the
        // activity. android.R.string.ok reads OK in the default test locale.
        assertSame(application, new MActivityWrapper(activity).getApplicationContext());
        assertSame(application, new MAppCompatActivityWrapper(activity).getApplicationContext());
        assertEquals("OK", new MActivityWrapper(activity).getString(android.R.string.ok));
        assertEquals("OK", new MAppCompatActivityWrapper(activity).getString(android.R.string.ok));
    }
}
