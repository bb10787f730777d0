/*
 * Runnable that walks four parallel lists by index: for each index below count it passes the view
 * from the first list with the matching name from the first name list to ViewCompat.i.v, then does
 * the same for the second view and name lists.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class SharedElementNamer implements Runnable {

	public final int count;
	public final ArrayList firstViews;
	public final ArrayList firstNames;
	public final ArrayList secondViews;
	public final ArrayList secondNames;

	public SharedElementNamer(int count, ArrayList firstViews, ArrayList firstNames, ArrayList secondViews, ArrayList secondNames) {
		this.count = count;
		this.firstViews = firstViews;
		this.firstNames = firstNames;
		this.secondViews = secondViews;
		this.secondNames = secondNames;
	}

	@Override
	public final void run() {
		// Each of the four lists must hold at least count items, or get throws
		// IndexOutOfBoundsException partway through.
		for (int i = 0; i < count; i++) {
			View first = (View)firstViews.get(i);
			String name = (String)firstNames.get(i);
			ViewCompat.i.v(first, name);
			View second = (View)secondViews.get(i);
			name = (String)secondNames.get(i);
			ViewCompat.i.v(second, name);
		}
	}
}
