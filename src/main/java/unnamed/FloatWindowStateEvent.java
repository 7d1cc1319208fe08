package unnamed;

/** EventBus event: the page asked the float window to refresh its state. */
public class FloatWindowStateEvent {
}
