/*
 * Immutable three-float point implementing ML Kit's PointF3D, with equality and hashing based on
 * the raw float bits.
 */
package app.vision;

import com.google.mlkit.vision.common.PointF3D;

public final class FloatPoint3D extends PointF3D {

    public final float x;
    public final float y;
    public final float z;

    public FloatPoint3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Any PointF3D with the same coordinates counts as equal, not only instances of this
            // class.
            if (o instanceof PointF3D) {
                PointF3D other = (PointF3D) o;
                // Comparing floatToIntBits instead of using == makes NaN equal to itself and tells
                // 0.0f apart from -0.0f, which keeps equals consistent with hashCode.
                return Float.floatToIntBits(this.x) == Float.floatToIntBits(other.getX()) &&
                        Float.floatToIntBits(this.y) == Float.floatToIntBits(other.getY()) &&
                        Float.floatToIntBits(this.z) == Float.floatToIntBits(other.getZ());
            } else {
                return false;
            }
        }
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public final float getZ() {
        return this.z;
    }

    @Override
    public final int hashCode() {
        // Multiply-xor over x, y and z in that order, using the same bit patterns that equals
        // compares.
        int h = (Float.floatToIntBits(this.x) ^ 1000003) * 1000003;
        h = (h ^ Float.floatToIntBits(this.y)) * 1000003;
        h = h ^ Float.floatToIntBits(this.z);
        return h;
    }

    @Override
    public final String toString() {
        return new StringBuilder(65).append("PointF3D{x=").append(this.x).append(", y=").append(this.y)
                .append(", z=").append(this.z).append("}").toString();
    }
}
