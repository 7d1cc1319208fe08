/*
 * Single-method callback; implementers put their close handling in onClose.
 */
package unnamed;

/**
 * 关闭时调用该回调
 */
public interface OnCloseListener {

    void onClose();
}
