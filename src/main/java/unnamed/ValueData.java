/*
 * Pairs a string value with an integer code and sets the expiry at construction to 86400000 ms (24
 * hours) after the current wall-clock time.
 */
package unnamed;

public class ValueData {

    public String value;
    public int code;
    public long expiredAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        this.expiredAt = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }
}
