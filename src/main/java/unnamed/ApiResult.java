package unnamed;

/**
 * The outcome of a model request: whether it succeeded, and the parsed model when it did.
 */
public final class ApiResult<T> {
    public final boolean success;
    public final T data;

    private ApiResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiResult<T> success(Object data) {
        // The cast is unchecked, so data of the wrong type only fails where a caller reads it as
        // T.
        return new ApiResult<>(true, (T) data);
    }

    public static <T> ApiResult<T> failure() {
        // A failure never carries data; data is null.
        return new ApiResult<>(false, null);
    }
}
