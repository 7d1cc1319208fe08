package unnamed;

/** A debug kit handed to the content SDK's debug entry (ContentSdk); no member is called. */
public class KitEntry {
}
