/*
 * Turns a chosen item into text: filter suggestions supply display text built with a Context, and
 * every other item uses the parent view's conversion.
 */
package com.pridatia.logcat.reader.ui.dialogs.filtermanager;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FilterSuggestion;
import unnamed.AutoCompleteView;

/**
 * Auto-complete view that shows filter suggestions by their display text.
 */
public class CustomAutoCompleteTV extends AutoCompleteView {

    public CustomAutoCompleteTV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        if (selectedItem instanceof FilterSuggestion) {
            // The suggestion's display text needs a Context, so the view's own context is passed.
            return ((FilterSuggestion) selectedItem).getDisplayText(getContext());
        } else {
            // Any other object, including null because instanceof fails on null, gets the
            // inherited conversion.
            return super.convertSelectionToString(selectedItem);
        }
    }

}
