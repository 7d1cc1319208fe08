package unnamed;

/**
 * An error report of the ad SDK (config parse or request failures): only its fields marked with
 * {@code @JSONField} are sent ({@link JsonFieldFilter}).
 */
public abstract class AdResponseBase {
}
