/*
 * Callback reporting a button click, identified by an integer type.
 */
package unnamed;

/**
 * 按钮点击监听器
 */
public interface ButtonClickListener {

    void onButtonClick(int buttonType);
}
