/*
 * Two callbacks that end a permission request: allowed or rejected.
 */
package unnamed;

/**
 * 权限申请结果
 */
public interface PermissionResult {
    void onAllowed();

    void onRejected();
}
