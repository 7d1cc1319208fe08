/*
 * A mutable 3-D vector of doubles, with in-place set, zero, scale and length. The static add and
 * subtract write into a result vector the caller supplies, so no new vector is allocated.
 */
package unnamed;

/**
 * 三维向量
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {
    }

    public void set(Vector3 other) {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
    }

    public void setZero() {
        this.x = 0.0d;
        this.y = 0.0d;
        this.z = 0.0d;
    }

    public void scale(double factor) {
        this.x *= factor;
        this.y *= factor;
        this.z *= factor;
    }

    /**
     * This is the Euclidean norm: (3, 4, 0) gives sqrt(9 + 16 + 0) = 5.
     */
    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * result = a + b
     */
    public static void add(Vector3 a, Vector3 b, Vector3 result) {
        // result may be a or b, because each component is read before it is written.
        result.x = a.x + b.x;
        result.y = a.y + b.y;
        result.z = a.z + b.z;
    }

    /**
     * result = a - b
     */
    public static void subtract(Vector3 a, Vector3 b, Vector3 result) {
        result.x = a.x - b.x;
        result.y = a.y - b.y;
        result.z = a.z - b.z;
    }
}
