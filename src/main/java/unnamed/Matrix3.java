/*
 * Stores a 3x3 double matrix row-major in a nine-element array, so entry (row, col) is
 * elements[row * 3 + col]. Static methods write into a separate output object, while instance
 * methods change this matrix in place. A new instance starts as all zeros, not identity. multiply,
 * multiplyVector, transposeInto and invert read every input before writing, so their output may be
 * one of their inputs.
 */
package unnamed;

public final class Matrix3 {

    /**
     * This array must stay length 9, since every method indexes it with fixed offsets.
     */
    public double[] elements = new double[9];

    /**
     * Computes out = a × b, where each entry is a row of a dotted with a column of b. For example,
     * out[1] = a0*b1 + a1*b4 + a2*b7 is row 0 with column 1.
     */
    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 out) {
        double a0 = a.elements[0], a1 = a.elements[1], a2 = a.elements[2];
        double a3 = a.elements[3], a4 = a.elements[4], a5 = a.elements[5];
        double a6 = a.elements[6], a7 = a.elements[7], a8 = a.elements[8];

        double b0 = b.elements[0], b1 = b.elements[1], b2 = b.elements[2];
        double b3 = b.elements[3], b4 = b.elements[4], b5 = b.elements[5];
        double b6 = b.elements[6], b7 = b.elements[7], b8 = b.elements[8];

        out.setValues(
                a0 * b0 + a1 * b3 + a2 * b6, a0 * b1 + a1 * b4 + a2 * b7, a0 * b2 + a1 * b5 + a2 * b8,
                a3 * b0 + a4 * b3 + a5 * b6, a3 * b1 + a4 * b4 + a5 * b7, a3 * b2 + a4 * b5 + a5 * b8,
                a6 * b0 + a7 * b3 + a8 * b6, a6 * b1 + a7 * b4 + a8 * b7, a6 * b2 + a7 * b5 + a8 * b8
        );
    }

    /**
     * This fills elements 0 to 8 in argument order, so callers pass the nine values row by row.
     */
    private void setValues(double v00, double v10, double v20, double v01, double v11, double v21, double v02, double v12, double v22) {
        elements[0] = v00;
        elements[1] = v10;
        elements[2] = v20;
        elements[3] = v01;
        elements[4] = v11;
        elements[5] = v21;
        elements[6] = v02;
        elements[7] = v12;
        elements[8] = v22;
    }

    /**
     * Computes resultVector = m × vector, each component being a row of m dotted with vector. All
     * three are computed before any is stored, so resultVector may be vector itself.
     */
    public static void multiplyVector(Matrix3 m, Vector3 vector, Vector3 resultVector) {
        double m00 = m.elements[0];
        double m10 = m.elements[1];
        double m20 = m.elements[2];
        double m01 = m.elements[3];
        double m11 = m.elements[4];
        double m21 = m.elements[5];
        double m02 = m.elements[6];
        double m12 = m.elements[7];
        double m22 = m.elements[8];

        double x = m00 * vector.x + m10 * vector.y + m20 * vector.z;
        double y = m01 * vector.x + m11 * vector.y + m21 * vector.z;
        double z = m02 * vector.x + m12 * vector.y + m22 * vector.z;

        resultVector.x = x;
        resultVector.y = y;
        resultVector.z = z;
    }

    public static void add(Matrix3 mA, Matrix3 mB, Matrix3 result) {
        result.elements[0] = mA.elements[0] + mB.elements[0];
        result.elements[1] = mA.elements[1] + mB.elements[1];
        result.elements[2] = mA.elements[2] + mB.elements[2];
        result.elements[3] = mA.elements[3] + mB.elements[3];
        result.elements[4] = mA.elements[4] + mB.elements[4];
        result.elements[5] = mA.elements[5] + mB.elements[5];
        result.elements[6] = mA.elements[6] + mB.elements[6];
        result.elements[7] = mA.elements[7] + mB.elements[7];
        result.elements[8] = mA.elements[8] + mB.elements[8];
    }

    /**
     * Expands by cofactors along row 0; for diag(2, 4, 5) it gives 2*(4*5 - 0) = 40.
     */
    private double determinant() {
        return get(0, 0) * (get(1, 1) * get(2, 2) - get(2, 1) * get(1, 2))
                - get(0, 1) * (get(1, 0) * get(2, 2) - get(1, 2) * get(2, 0))
                + get(0, 2) * (get(1, 0) * get(2, 1) - get(1, 1) * get(2, 0));
    }

    public final void transpose() {
        double temp = elements[1];
        elements[1] = elements[3];
        elements[3] = temp;

        temp = elements[2];
        elements[2] = elements[6];
        elements[6] = temp;

        temp = elements[5];
        elements[5] = elements[7];
        elements[7] = temp;
    }

    public final void setIdentity() {
        elements[0] = 1.0;
        elements[1] = 0.0;
        elements[2] = 0;
        elements[3] = 0;
        elements[4] = 1.0;
        elements[5] = 0.0;
        elements[6] = 0;
        elements[7] = 0;
        elements[8] = 1.0;
    }

    /**
     * Elements 1, 2 and 5 are saved first because, when result is this matrix, they are
     * overwritten before being copied to their mirrored places.
     */
    public final void transposeInto(Matrix3 result) {
        double m10 = elements[1];
        double m20 = elements[2];
        double m21 = elements[5];

        result.elements[0] = elements[0];
        result.elements[1] = elements[3];
        result.elements[2] = elements[6];

        result.elements[3] = m10;
        result.elements[4] = elements[4];
        result.elements[5] = elements[7];

        result.elements[6] = m20;
        result.elements[7] = m21;
        result.elements[8] = elements[8];
    }

    public final void scale(double scalar) {
        for (int i = 0; i < 9; i++) {
            elements[i] *= scalar;
        }
    }

    /**
     * Nothing checks row and col separately: set(0, 3, v) writes elements[3], which is entry (1,
     * 0). Only a flat index outside 0..8 throws.
     */
    public final void set(int row, int col, double value) {
        elements[row * 3 + col] = value;
    }

    public final void subtract(Matrix3 m) {
        for (int i = 0; i < 9; i++) {
            elements[i] -= m.elements[i];
        }
    }

    public final void setZero() {
        elements[0] = 0.0;
        elements[1] = 0.0;
        elements[2] = 0.0;
        elements[3] = 0.0;
        elements[4] = 0.0;
        elements[5] = 0.0;
        elements[6] = 0.0;
        elements[7] = 0.0;
        elements[8] = 0.0;
    }

    /**
     * column must be 0 to 2; the vector's x, y and z go down that column.
     */
    public final void setColumn(int column, Vector3 vector) {
        elements[column] = vector.x;
        elements[column + 3] = vector.y;
        elements[column + 6] = vector.z;
    }

    public final void addInPlace(Matrix3 mB) {
        for (int i = 0; i < 9; i++) {
            elements[i] += mB.elements[i];
        }
    }

    public final double get(int i, int j) {
        return elements[i * 3 + j];
    }

    /**
     * Only the diagonal changes and the off-diagonal entries keep their values, so call setZero
     * first for a scalar matrix.
     */
    public final void setDiagonal(double value) {
        elements[0] = value;
        elements[4] = value;
        elements[8] = value;
    }

    /**
     * Uses the adjugate divided by the determinant. Only an exactly zero determinant returns false
     * and leaves result untouched. Example: diag(2, 4, 5) has det 40 and yields diag(20/40, 10/40,
     * 8/40) = diag(0.5, 0.25, 0.2).
     */
    public final boolean invert(Matrix3 result) {
        double det = determinant();
        if (det != 0) {
            double invDet = 1.0 / det;
            result.setValues((elements[4] * elements[8] - elements[7] * elements[5]) * invDet,
                    -(elements[1] * elements[8] - elements[2] * elements[7]) * invDet,
                    (elements[1] * elements[5] - elements[2] * elements[4]) * invDet,
                    -(elements[3] * elements[8] - elements[5] * elements[6]) * invDet,
                    (elements[0] * elements[8] - elements[2] * elements[6]) * invDet,
                    -(elements[0] * elements[5] - elements[3] * elements[2]) * invDet,
                    (elements[3] * elements[7] - elements[6] * elements[4]) * invDet,
                    -(elements[0] * elements[7] - elements[6] * elements[1]) * invDet,
                    (elements[0] * elements[4] - elements[3] * elements[1]) * invDet);
            return true;
        }
        return false;
    }

    public final void copyFrom(Matrix3 mb) {
        elements[0] = mb.elements[0];
        elements[1] = mb.elements[1];
        elements[2] = mb.elements[2];
        elements[3] = mb.elements[3];
        elements[4] = mb.elements[4];
        elements[5] = mb.elements[5];
        elements[6] = mb.elements[6];
        elements[7] = mb.elements[7];
        elements[8] = mb.elements[8];
    }

    @Override
    public final String toString() {
        // Prints the nine entries in storage order, row by row, as "{ e0, e1, ..., e8 }".
        StringBuilder sb = new StringBuilder("{ ");
        for (int i = 0; i < 9; i++) {
            sb.append(Double.toString(elements[i]));
            if (i < 8) {
                sb.append(", ");
            }
        }
        sb.append(" }");
        return sb.toString();
    }
}
