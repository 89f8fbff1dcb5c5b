package com.valrania.yxmclient.action.sticker.util;

/**
 * A 3x3 matrix of floats in the row order android.graphics.Matrix uses for its nine values, so
 * that a view's image matrix can be inverted (to map screen points back onto the bitmap).
 */
public class Matrix3 {

    private float[] data;

    /**
     * @param values nine values, row by row
     */
    public Matrix3(float[] values) {
        data = values.clone();
    }

    public float[] getValues() {
        return data.clone();
    }

    /**
     * The inverse: the adjugate (transposed cofactors) divided by the determinant.
     */
    public Matrix3 inverseMatrix() {
        float a = data[0], b = data[1], c = data[2];
        float d = data[3], e = data[4], f = data[5];
        float g = data[6], h = data[7], i = data[8];
        float c00 = e * i - f * h;
        float c01 = -(d * i - f * g);
        float c02 = d * h - e * g;
        float det = a * c00 + b * c01 + c * c02;
        float[] inverse = {
                c00 / det, -(b * i - c * h) / det, (b * f - c * e) / det,
                c01 / det, (a * i - c * g) / det, -(a * f - c * d) / det,
                c02 / det, -(a * h - b * g) / det, (a * e - b * d) / det
        };
        return new Matrix3(inverse);
    }
}
