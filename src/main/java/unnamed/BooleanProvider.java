package unnamed;

/**
 * boolean 值提供者
 */
public interface BooleanProvider {
    boolean getAsBoolean();
}
