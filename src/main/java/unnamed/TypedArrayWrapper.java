/*
 * Wraps a TypedArray of styled attribute values. Colors, drawables and fonts given as resource
 * references are resolved through the context, and the plain getters pass straight through. obtain
 * builds a wrapper from a context and an attribute set. Callers read values by attribute index and
 * call recycle when done; the array must not be read after that. When a color or drawable is
 * inline rather than a reference, the TypedArray's own value is returned instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {

    /**
     * Created on the first font lookup with a resource id and reused by later lookups as scratch
     * space for ColorResolver.loadFont.
     */
    public TypedValue tempValue;
    public final Context context;
    public final TypedArray typedArray;



    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs, int defStyleres) {
        // The third parameter goes into the defStyleAttr position and defStyleRes is 0, so no
        // default style resource contributes values.
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleres, 0));
    }

    public final boolean getBoolean(int index, boolean defValue) {
        return this.typedArray.getBoolean(index, defValue);
    }

    public final ColorStateList getColorStateList(int index) {
        TypedArray typedArray = this.typedArray;

        // A resource id of 0 means the value is not a reference, for example an inline color. In
        // that case, or when the cache returns null, the TypedArray builds the list itself.
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);

            if (resId != 0) {
                ColorStateList list;
                if ((list = ColorStateListCache.get(this.context, resId)) != null)
                    return list;
            }
        }

        return typedArray.getColorStateList(index);
    }

    public final int getDimensionPixelOffset(int index, int defValue) {
        return this.typedArray.getDimensionPixelOffset(index, defValue);
    }

    public final int getDimensionPixelSize(int index, int defValue) {
        return this.typedArray.getDimensionPixelSize(index, defValue);
    }

    public final Drawable getDrawable(int index) {
        TypedArray typedArray = this.typedArray;

        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);

            if (resId != 0)
                return ObjectUtils.getDrawable(this.context, resId);
        }

        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, this has no fallback: an inline or missing value gives null. The lookup
     * holds the lock on the shared ResourceCache instance while it runs.
     */
    public final Drawable getCachedDrawable(int index) {
        TypedArray typedArray = this.typedArray;

        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);

            if (resId != 0) {

                ResourceCache resCache = ResourceCache.get();
                Context ctx = this.context;
                Drawable drawable;
                synchronized (resCache) {
                    drawable = resCache.drawableManager.getDrawable(ctx, resId, true);
                }
                return drawable;
            }
        }

        return null;
    }

    public final Typeface getFont(int index, int style, FontCallbackInterface callback) {
        TypedArray typedArray = this.typedArray;
        int resId = typedArray.getResourceId(index, 0);

        if (resId != 0) {

            TypedValue value;
            if ((value = this.tempValue) == null)
                value = this.tempValue = new TypedValue();

            Context context = this.context;
            // A restricted context gets no font. So does an index without a resource reference, or
            // a load that returns null.
            if (context.isRestricted())
                return null;

            var typeface = ColorResolver.loadFont(
                context, resId, value, style, callback, true, false
            );

            if (typeface != null)
                return typeface;
        }

        return null;
    }

    public final int getInt(int index, int defValue) {
        return this.typedArray.getInt(index, defValue);
    }

    public final int getResourceId(int index, int defValue) {
        return this.typedArray.getResourceId(index, defValue);
    }

    public final String getString(int index) {
        return this.typedArray.getString(index);
    }

    public final CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public final boolean hasValue(int index) {
        return this.typedArray.hasValue(index);
    }

    public final void recycle() {
        this.typedArray.recycle();
    }
}
