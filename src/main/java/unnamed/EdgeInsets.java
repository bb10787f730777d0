/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets through
 * PlatformCompat. The static factories go through of, which hands back the shared EMPTY instance
 * when all four sides are zero. Because the constructor stays public, equals and hashCode still
 * compare by value, so callers need not rely on identity with EMPTY. union combines two values by
 * taking the larger amount on each side.
 */
package unnamed;

import android.graphics.Insets;

/**
 * 兼容 {@link android.graphics.Insets}
 */
public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Per-side maximum: union of (5,0,2,0) and (3,4,2,0) gives (5,4,2,0). A result of all zeros
     * comes back as EMPTY.
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return EdgeInsets.of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }


    /**
     * Only this path reuses EMPTY; direct construction of all zeros makes a separate, equal
     * object.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatform(Insets platformInsets) {
        return EdgeInsets.of(
                PlatformCompat.getInsetsLeft(platformInsets),
                PlatformCompat.getInsetsTop(platformInsets),
                PlatformCompat.getInsetsRight(platformInsets),
                PlatformCompat.getInsetsBottom(platformInsets)
        );
    }

    public final Insets toPlatform() {
        return InsetsFactory.create(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class match, which behaves like instanceof here because the class is final.
        if (obj == null || EdgeInsets.class != obj.getClass()) return false;

        EdgeInsets states = (EdgeInsets) obj;

        if (bottom != states.bottom) return false;
        if (left != states.left) return false;
        if (right != states.right) return false;
        return top == states.top;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the same four fields equals compares, so equal insets hash
        // alike.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }

    public static final class InsetsFactory {
        public static Insets create(int left, int top, int right, int bottom) {
            return PlatformCompat.createInsets(left, top, right, bottom);
        }
    }
}
