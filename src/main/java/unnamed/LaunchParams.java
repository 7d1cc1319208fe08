/*
 * Holds the main activity class to start; it stays null until set.
 */
package unnamed;

/**
 * 启动参数
 */
public class LaunchParams {
    public Class<?> mainActivityClass;
}
