/*
 * Holder class whose constructor creates a SparseIntArray and a HashMap.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.HashMap;

public final class SparseIntMapHolder {
	public SparseIntMapHolder() {
		new SparseIntArray();
		new HashMap<>();
	}
}
