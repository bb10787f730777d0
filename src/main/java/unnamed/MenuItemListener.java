/*
 * Two callbacks, each passed the f menu and an item: one for selection, one for an action change.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
	void onMenuItemSelected(androidx.appcompat.view.menu.f menu, MenuItem item);

	void onMenuItemActionChanged(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);
}
