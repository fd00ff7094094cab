// Stand-in for HiPermission 1.0.x (me.weyye.hipermission.PermissionCallback), written from how
// com.vallerio.box calls it; the real library is not served.
package me.weyye.hipermission;

public interface PermissionCallback {

    /** The user left with some permissions still denied. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
