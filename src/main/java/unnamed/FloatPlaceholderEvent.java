package unnamed;

/** EventBus event: the page asked for the float window's placeholder. */
public class FloatPlaceholderEvent {
}
