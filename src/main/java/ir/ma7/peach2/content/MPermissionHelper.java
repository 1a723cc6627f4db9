/*
 * Checks Android runtime permissions and, when one is missing, starts the system request for it
 * from an Activity or a Fragment. The is...Granted methods compare
 * ActivityCompat.checkSelfPermission with PERMISSION_GRANTED; each check... method calls one of
 * them and, on a no, passes a permission array and a fixed request code to one of the two
 * requestPermissions overloads. A false return means a request is in flight, and its outcome
 * arrives later in the caller's onRequestPermissionsResult under that code. Below API 23 every
 * check... method returns true without looking, because permissions are granted at install time
 * there.
 */
package ir.ma7.peach2.content;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_SMS;

public class MPermissionHelper {
    public static final int PERMISSION_REQUEST_CODE = 7;

    /**
     * Distinct codes, stepping by 7, let a result callback tell which check... method started the
     * request; 49 covers the combined fine and coarse location request.
     */
    public static final int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 14;
    public static final int ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE = 21;
    public static final int ACCESS_COARSE_LOCATION_PERMISSION_REQUEST_CODE = 28;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 35;
    public static final int GET_ACCOUNTS_PERMISSION_REQUEST_CODE = 42;
    public static final int ACCESS_BOTH_LOCATIONS_PERMISSION_REQUEST_CODE = 49;
    public static final int READ_SMS_PERMISSION_REQUEST_CODE = 56;

    /**
     * Going through ActivityCompat lets this compile against older targets; the answer reaches the
     * activity's result callback under requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Asking through the fragment routes the answer to the fragment's own
     * onRequestPermissionsResult instead of the host activity's.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
// ------------------------------------ Permission Checkers: ----------------------------------

    public static boolean isAccessFineLocationPermissionGranted(Context context) {
        // Any Context works here, so state can be read without an activity; the is...Granted
        // methods only read state and never prompt the user.
        return ActivityCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAccessCoarseLocationPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGetAccountsPermissionGranted(Context context){
        return ActivityCompat.checkSelfPermission(context, GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * The annotation only informs lint; the check... methods below call this solely on API 23 and
     * above.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isReadExternalStoragePermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReadSmsPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, READ_SMS) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Both must be granted: with fine granted and coarse denied this evaluates true && false and
     * returns false.
     */
    public static boolean isBothLocationPermissionsGranted(Context context){
        return isAccessFineLocationPermissionGranted(context) && isAccessCoarseLocationPermissionGranted(context);
    }

    // ------------------------------------ Permission Check and Request: ----------------------------------

    public static boolean checkAccessFineLocationPermission(Activity activity) {
        // Example: on API 30 with fine location denied, the check fails, a request goes out with
        // code 21, and false returns at once without waiting for the user, so false means pending,
        // not refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAccessFineLocationPermissionGranted(activity)) {
                return true;
            } else {
                requestPermissions(activity, new String[]{ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * fragment.getContext() supplies the context for the check, so the fragment has to be attached
     * when this is called.
     */
    public static boolean checkAccessFineLocationPermission(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAccessFineLocationPermissionGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Same flow as the fine-location check but for coarse location; a pending request reports
     * under code 28.
     */
    public static boolean checkAccessCoarseLocationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAccessCoarseLocationPermissionGranted(activity)) {
                return true;
            } else {
                requestPermissions(activity, new String[]{ACCESS_COARSE_LOCATION}, ACCESS_COARSE_LOCATION_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Fragment form of the coarse check; the fragment must be attached and results come back under
     * code 28.
     */
    public static boolean checkAccessCoarseLocationPermission(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAccessCoarseLocationPermissionGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{ACCESS_COARSE_LOCATION}, ACCESS_COARSE_LOCATION_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Read external storage: on API 23 and up, when access is not yet granted, requests it under
     * code 14 and returns false.
     */
    public static boolean checkReadExternalStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isReadExternalStoragePermissionGranted(activity)) {
                return true;
            } else {
                requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Fragment form of the storage check, reporting a pending request under code 14.
     */
    public static boolean checkReadExternalStoragePermission(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isReadExternalStoragePermissionGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Camera: a missing grant on API 23 and up triggers a request with code 35 and a false return.
     */
    public static boolean checkCameraPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isCameraPermissionGranted(activity)) {
                return true;
            } else {
                requestPermissions(activity, new String[]{CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Fragment form of the camera check, answered under code 35.
     */
    public static boolean checkCameraPermission(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isCameraPermissionGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Account access: a missing grant on API 23 and up triggers a request with code 42 and a false
     * return.
     */
    public static boolean checkGetAccountsPermission(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isGetAccountsPermissionGranted(activity)) {
                return true;
            } else {
                requestPermissions(activity, new String[]{GET_ACCOUNTS}, GET_ACCOUNTS_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Fragment form of the accounts check, answered under code 42.
     */
    public static boolean checkGetAccountsPermission(Fragment fragment){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isGetAccountsPermissionGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{GET_ACCOUNTS}, GET_ACCOUNTS_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Requests fine and coarse together under code 49, so one callback carries two results in the
     * same order as the array; the request covers both even when only one is missing, for example
     * fine granted and coarse denied.
     */
    public static boolean checkBothLocationPermissions(Fragment fragment){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBothLocationPermissionsGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                        ACCESS_BOTH_LOCATIONS_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * SMS reading through a fragment: a missing grant on API 23 and up triggers a request with
     * code 56.
     */
    public static boolean checkReadSmsPermissions(Fragment fragment){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isReadSmsPermissionGranted(fragment.getContext())) {
                return true;
            } else {
                requestPermissions(fragment, new String[]{READ_SMS}, 
                        READ_SMS_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Activity form of the SMS check, answered under code 56.
     */
    public static boolean checkReadSmsPermissions(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isReadSmsPermissionGranted(activity)) {
                return true;
            } else {
                requestPermissions(activity, new String[]{READ_SMS}, 
                        READ_SMS_PERMISSION_REQUEST_CODE);
                return false;
            }
        } else {
            return true;
        }
    }
}
