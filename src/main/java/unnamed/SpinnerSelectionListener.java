/*
 * Selection listener for a DropDownPopup: when a real item is selected and the popup currently has
 * a drop-down list, it calls setListSelectionHidden(false) on that list; clearing the selection
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
	public final DropDownPopup owner;

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		final DropDownListView dropDownListView;
		// Position -1 (AdapterView.INVALID_POSITION) is skipped, as is a popup whose list is not
		// yet created.
		if (position != -1 && (dropDownListView=owner.dropDownList) != null) {
			dropDownListView.setListSelectionHidden(false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}

	public SpinnerSelectionListener(DropDownPopup owner)
	{
		super();
		this.owner = owner;
	}
}
