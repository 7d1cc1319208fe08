package unnamed;

/**
 * 反射目标类
 * 该类用于存储反射的目标信息
 * 包括拥有者的类的类型，修饰符，返回类型，方法名，签名
 */
public class ReflectTarget {

    /**
     * 拥有者的类
     */
    public Class<?> ownerClass;

    /**
     * 修饰符
     */
    public int modifiers;

    /**
     * 返回类型
     */
    public Class<?> returnType;

    /**
     * 方法名
     */
    public String methodName;

    /**
     * 签名
     */
    public String signature;
}
