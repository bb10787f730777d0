/*
 * Backs an AutoCompleteTextView with a fixed array that its filter never narrows. The filter hands
 * back the whole array for any typed text. When a row is picked, the view asks the filter what
 * text to put in the field, and it gets the item's suggestion text rather than toString.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The list of a dropdown field (AutoCompleteTextView): every option is always offered, whatever
 * the field shows, and each is shown and put into the field as its suggestion text.
 */
public final class ItemAdapter<T extends ClickableSuggestion> extends ArrayAdapter<T> {
    private final Filter allItems = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.values = items;
            results.count = items.length;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only tells the list to redraw, because the adapter's items are never replaced by the
            // results.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ClickableSuggestion) resultValue).getSuggestionText(getContext());
        }
    };
    private final T[] items;

    public ItemAdapter(Context context, T[] items) {
        super(context, android.R.layout.simple_list_item_1, Arrays.asList(items));
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is a single TextView, so the cast holds, and only its text is
        // replaced.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getSuggestionText(getContext()));
        return view;
    }

    @Override
    public Filter getFilter() {
        return allItems;
    }
}
