// Stand-in for HiPermission 1.0.x (me.weyye.hipermission.HiPermission), written from how
// com.vallerio.box calls it; the real library is not served. Asks Android's permission API
// through a headless fragment, or through an activity of its own when the context is no activity,
// and reports the user's answer.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks a list of permissions. When all are granted: onFinish at once. Otherwise, when the
 * context is a FragmentActivity, a headless fragment asks the system for the missing ones and,
 * when the user has answered (onRequestPermissionsResult), each missing permission is reported
 * (onGuarantee / onDeny with its position among the missing ones), then onFinish if all are
 * granted, else onClose. With no activity to ask through (e.g. the application context), the
 * stand-in's own PermissionActivity is started in a new task to ask, and reports the same way.
 */
public class HiPermission {

    private static final int REQUEST_CODE = 1026;

    private final Context context;
    private List<PermissionItem> permissionItems;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> permissionItems) {
        this.permissionItems = permissionItems;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        if (permissionItems != null) {
            for (PermissionItem item : permissionItems) {
                if (!checkPermission(context, item.Permission) && !missing.contains(item.Permission)) {
                    missing.add(item.Permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.missing = missing;
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        PermissionActivity.callback = callback;
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }

    /** Reports each missing permission as it stands, then onFinish or onClose. */
    private static void report(Context context, List<String> missing, PermissionCallback callback) {
        boolean allGranted = true;
        for (int i = 0; i < missing.size(); i++) {
            String permission = missing.get(i);
            if (checkPermission(context, permission)) {
                if (callback != null) {
                    callback.onGuarantee(permission, i);
                }
            } else {
                allGranted = false;
                if (callback != null) {
                    callback.onDeny(permission, i);
                }
            }
        }
        if (callback != null) {
            if (allGranted) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The headless fragment that asks; once the user has answered, it reports the permissions as
     * they then stand, and leaves.
     */
    public static final class RequestFragment extends Fragment {

        private List<String> missing;
        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(getActivity(), missing, callback);
        }
    }

    /**
     * The screen that asks when there is no activity to ask through (the library's own manifest
     * entry, registered in the app's manifest); once the user has answered, it reports the
     * permissions as they then stand, and finishes.
     */
    public static final class PermissionActivity extends Activity {

        private static final String EXTRA_PERMISSIONS = "permissions";
        private static PermissionCallback callback;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionCallback pending = callback;
            callback = null;
            finish();
            report(this, Arrays.asList(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)), pending);
        }
    }
}
