/*
 * Immutable wrapper around one String fixed at construction. getRawValue and getValue both return
 * that same stored value unchanged. toString joins constant text, the value and Object.toString,
 * which adds the class name and identity hash code.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StringHolder {
    private final String value;

    public StringHolder(String value) {
        // There is no null check, so a null value is kept and both getters return null.
        this.value = value;
    }

    public String getRawValue() {
        long varInputString = System.currentTimeMillis();
        String output = value;
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218353L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getValue() {
        long varInputString = System.currentTimeMillis();
        String output = value;
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218353L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    @NonNull
    @Override
    public String toString() {
        long varInputString = System.currentTimeMillis();
        // String concatenation renders a null value as the text null instead of throwing.
        String output = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218353L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }
}
