package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles clicks in the dropdown list: updates the view's text and forwards the click
 * to the view's own {@link AdapterView.OnItemClickListener}, taking the popup's current
 * selection when the click carries no view or position.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

	public final SpinnerView spinner;

	public SpinnerItemClickListener(SpinnerView spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		SpinnerView spinner = this.spinner;
		Object selectedItem;
		// A negative position means the click named no row. The popup's selected item is used
		// instead, or null while the popup is hidden.
		if (position < 0) {
			DropdownPopup popup = spinner.popup;
			selectedItem = !popup.isShowing() ? null : popup.listView.getSelectedItem();
		} else {
			selectedItem = spinner.getAdapter().getItem(position);
		}
		SpinnerView.updateText(spinner, selectedItem);

		AdapterView.OnItemClickListener itemClickListener = spinner.getOnItemClickListener();
		DropdownPopup popup = spinner.popup;
		if (itemClickListener != null) {
			// The same fallback applies for the listener. With the popup hidden it receives a null
			// view, position -1 and id Long.MIN_VALUE.
			if (v == null || position < 0) {
				v = popup.isShowing() ? popup.listView.getSelectedView() : null;
				position = !popup.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
				id = !popup.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
			}

			itemClickListener.onItemClick(popup.listView, v, position, id);
		}

		// Dismissed after every click, also when no listener is set.
		popup.dismiss();
	}

}
