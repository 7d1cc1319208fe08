package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EventPayload {

    @NotNull
    public final PayloadData data;
    public boolean enabled;

    // Bit 2 of the mask means "enabled" was not passed and defaults to false.
    public EventPayload(PayloadData payloadData, boolean bl, int n) {
        bl = (n & 2) != 0 ? false : bl;
        NullChecks.checkParameterNotNull(payloadData, "data");
        this.data = payloadData;
        this.enabled = bl;
    }
}
