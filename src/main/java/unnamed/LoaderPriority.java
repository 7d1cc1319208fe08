/*
 * Wraps an int priority in ValueHolder2, with three named levels from low 1 up to high 3.
 */
package unnamed;

/**
 * 加载优先级
 *
 */
public class LoaderPriority extends ValueHolder2 {
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int PRIORITY_HIGH = 3;

    public LoaderPriority(int progress) {
        super(progress);
    }
 
}
