package unnamed;

/** Posted when the withdraw guide was shown: the play page shows its balance guide on its next resume. */
public class WithdrawGuideEvent {
}
