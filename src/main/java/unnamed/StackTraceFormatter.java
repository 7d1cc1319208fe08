/*
 * Turns a StackTraceElement array into text. A null or empty array gives null, and one element
 * gives just that element's text. Longer arrays start with a newline and put a newline after each
 * element except the last.
 */
package unnamed;

public class StackTraceFormatter implements ObjectFormatter {

    @Override
    public String format(Object data) {
        String singleBean;
        // A non-array argument fails this cast with ClassCastException, while null passes and
        // returns null.
        StackTraceElement[] array = (StackTraceElement[]) data;
        StringBuilder builder = new StringBuilder(256);
        if (array != null && array.length != 0) {
            if (array.length == 1) {
                builder = new StringBuilder();
                builder.append("");
                builder.append(array[0].toString());
            } else {
                final int size = array.length;
                for (int i = 0; i < size; i++) {
                    String newLine = "\n";
                    if (i == 0) {
                        builder.append(newLine);
                    }
                    if (i != size - 1) {
                        builder.append("");
                        builder.append(array[i].toString());
                    } else {
                        builder.append("");
                        newLine = array[i].toString();
                    }
                    builder.append(newLine);
                }
            }
            singleBean = builder.toString();
        } else {
            singleBean = null;
        }

        return singleBean;
    }
}
