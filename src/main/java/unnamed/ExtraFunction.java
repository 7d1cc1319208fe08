package unnamed;

/** Extra functions the host hands to a content scene (XiaomanFragment.setExtraFunction); none is called yet. */
public interface ExtraFunction {
}
