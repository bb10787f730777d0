/*
 * Maps long keys to values with two parallel arrays kept sorted by key and searched by binary
 * search over the first size slots. Removal only swaps the value for the shared TOMBSTONE marker
 * and sets garbage. gc later squeezes those slots out, and size, keyAt and valueAt run it first so
 * their indices count live entries only. put and append grow both arrays together when they are
 * full.
 */
package unnamed;

public final class LongSparseArray<E> implements Cloneable {
    /**
     * Shared marker for a removed value, compared by identity, so it never clashes with a stored
     * value.
     */
    public static final Object TOMBSTONE = new Object();
    public boolean garbage = false;
    public long[] keys;
    public int size;
    public Object[] values;

    public LongSparseArray() {
        int i = 4;
        while (true) {
            if (i >= 32) {
                break;
            }
            // Tries sizes of the form 2^k - 12 until one reaches 80: 4, 20, 52, then 116, so the
            // arrays start with 116 / 8 = 14 slots.
            int i2 = (1 << i) - 12;
            if (80 <= i2) {
                i = i2;
                break;
            }
            i++;
        }
        int i3 = i / 8;
        this.keys = new long[i3];
        this.values = new Object[i3];
    }

    public final void append(long j, Long obj) {
        int i = this.size;
        // A key not above the last one cannot simply go at the end without breaking the sort
        // order, so it takes put's search path instead.
        if (i != 0 && j <= this.keys[i - 1]) {
            put(j, (E) obj);
            return;
        }
        if (this.garbage && i >= this.keys.length) {
            gc();
        }
        int i2 = this.size;
        if (i2 >= this.keys.length) {
            // Same sizing rule as the constructor, sized for one more entry: from 14 slots, (14 +
            // 1) * 8 = 120 first fits 2^8 - 12 = 244, giving 30 slots.
            int i3 = (i2 + 1) * 8;
            int i4 = 4;
            while (true) {
                if (i4 >= 32) {
                    break;
                }
                int i5 = (1 << i4) - 12;
                if (i3 <= i5) {
                    i3 = i5;
                    break;
                }
                i4++;
            }
            int i6 = i3 / 8;
            long[] jArr = new long[i6];
            Object[] objArr = new Object[i6];
            long[] jArr2 = this.keys;
            System.arraycopy(jArr2, 0, jArr, 0, jArr2.length);
            Object[] objArr2 = this.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            this.keys = jArr;
            this.values = objArr;
        }
        this.keys[i2] = j;
        this.values[i2] = obj;
        this.size = i2 + 1;
    }

    public final void clear() {
        int i = this.size;
        Object[] objArr = this.values;
        // Only value references are dropped, so removed objects can be collected; keys and
        // capacity stay as they were.
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    @Override
    public final LongSparseArray<E> clone() {
        try {
            // The arrays are cloned so each copy can change its own layout; the stored values
            // themselves are shared by both.
            LongSparseArray<E> longSparseArray = (LongSparseArray<E>) ((LongSparseArray) super.clone());
            longSparseArray.keys = (long[]) this.keys.clone();
            longSparseArray.values = (Object[]) this.values.clone();
            return longSparseArray;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void gc() {
        int i = this.size;
        long[] jArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        // Moves each live entry down to the next free slot, keeping key order, and nulls the slot
        // it left.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != TOMBSTONE) {
                if (i3 != i2) {
                    jArr[i2] = jArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.garbage = false;
        this.size = i2;
    }

    public final Object get(long j, Long e) {
        // A negative result means the key is absent; a tombstone stored for the key also yields
        // the default e.
        int h = CoreUtils.binarySearch(this.keys, this.size, j);
        if (h >= 0) {
            Object obj = this.values[h];
            return obj != TOMBSTONE ? obj : e;
        }
        return e;
    }

    public final long keyAt(int i) {
        if (this.garbage) {
            gc();
        }
        return this.keys[i];
    }

    public final void put(long j, E e) {
        int h = CoreUtils.binarySearch(this.keys, this.size, j);
        if (h >= 0) {
            this.values[h] = e;
            return;
        }
        // Complementing a negative search result gives the index where the key belongs.
        int i = h ^ (-1);
        int i2 = this.size;
        if (i < i2) {
            Object[] objArr = this.values;
            // A tombstone right at the insertion point can take the key directly, because the key
            // already fits between its neighbours there and no shift is needed.
            if (objArr[i] == TOMBSTONE) {
                this.keys[i] = j;
                objArr[i] = e;
                return;
            }
        }
        if (this.garbage && i2 >= this.keys.length) {
            gc();
            // gc moves entries, so the insertion point has to be searched again.
            i = CoreUtils.binarySearch(this.keys, this.size, j) ^ (-1);
        }
        if (this.size >= this.keys.length) {
            int i3 = (this.size + 1) * 8;
            for (int i4 = 4; i4 < 32; i4++) {
                int i5 = (1 << i4) - 12;
                if (i3 <= i5) {
                    i3 = i5;
                    break;
                }
            }
            int i6 = i3 / 8;
            long[] jArr = new long[i6];
            Object[] objArr2 = new Object[i6];
            long[] jArr2 = this.keys;
            System.arraycopy(jArr2, 0, jArr, 0, jArr2.length);
            Object[] objArr3 = this.values;
            System.arraycopy(objArr3, 0, objArr2, 0, objArr3.length);
            this.keys = jArr;
            this.values = objArr2;
        }
        // Entries from the insertion point on move one slot right to open room; none move when the
        // key goes at the end.
        int i7 = this.size - i;
        if (i7 != 0) {
            long[] jArr3 = this.keys;
            System.arraycopy(jArr3, i, jArr3, i + 1, i7);
            Object[] objArr4 = this.values;
            System.arraycopy(objArr4, i, objArr4, i + 1, this.size - i);
        }
        this.keys[i] = j;
        this.values[i] = e;
        this.size++;
    }

    public final void remove(long j) {
        // An absent or already removed key is left alone; the slot is only marked, and compacting
        // waits for the next indexed access or full insert.
        int h = CoreUtils.binarySearch(this.keys, this.size, j);
        if (h >= 0) {
            Object[] objArr = this.values;
            Object obj = objArr[h];
            Object obj2 = TOMBSTONE;
            if (obj != obj2) {
                objArr[h] = obj2;
                this.garbage = true;
            }
        }
    }

    public final int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public final E valueAt(int i) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[i];
    }

    @Override // java.lang.Object
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // An array that holds itself prints a marker instead of recursing into its own
            // toString.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
