package unnamed;

/**
 * One HTTP header of a response: its name and value.
 */
public final class HttpHeader {
    private final String name;
    private final String value;

    /**
     * Both values are stored as given; neither is checked or normalized.
     */
    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
