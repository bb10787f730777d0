/*
 * AutoScroller for a ListView that also keeps the list in its own typed field.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewAutoScroller extends AutoScroller {
	public final ListView listView;

	public ListViewAutoScroller(ListView listView) {
		super(listView);
		this.listView = listView;
	}
}
