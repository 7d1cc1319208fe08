package unnamed;

/**
 * EventBus event: the user's balance changed, the balance views load it again.
 */
public class BalanceRefreshEvent {
}
