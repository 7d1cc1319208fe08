package unnamed;

/**
 * 接收一个 boolean 值
 */
public interface ValueConsumer {
    void accept(boolean value);
}
