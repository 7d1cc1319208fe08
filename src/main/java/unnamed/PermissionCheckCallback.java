/*
 * Adds request-start and already-granted signals to the PermissionResult callbacks.
 */
package unnamed;

/**
 * 权限检查回调：开始申请、本已授予，以及申请结果
 */
public interface PermissionCheckCallback extends PermissionResult {
    void onRequestStart();

    void onAlreadyGranted();
}
