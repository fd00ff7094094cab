// Stand-in for HiPermission 1.0.x (me.weyye.hipermission.HiPermission), written from how
// com.vallerio.box calls it; the real library is not served. Asks Android's permission API.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a list of permissions. When all are granted: onFinish. Otherwise the missing ones are
 * asked for through the Activity (when the context is one), and the state that can be checked
 * right after is reported per missing permission (onGuarantee / onDeny with its position among
 * the missing ones), then onFinish if all are granted by then, else onClose.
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
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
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
}
