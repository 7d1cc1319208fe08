/*
 * Mutable pair of an int code and a typed payload; the one-argument constructor leaves data null
 * and the no-argument one leaves code 0.
 */
package unnamed;

public class ValueHolder2<T> {

    public ValueHolder2() {
    }

    public ValueHolder2(int code) {
        this(code, null);
    }

    public ValueHolder2(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int code;
    public T data;
}
