/*
 * Material auto-complete field that sets which text fills the box when a dropdown item is picked.
 */
package com.pridatia.logcat.reader.ui.dialogs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import unnamed.ClickableSuggestion;

public class CustomAutoCompleteTV extends MaterialAutoCompleteTextView {
    public CustomAutoCompleteTV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final CharSequence convertSelectionToString(Object result) {
        // ClickableSuggestion items supply their own text, resolved with this view's context; any
        // other item falls back to the default conversion.
        if (result instanceof ClickableSuggestion) {
            return ((ClickableSuggestion) result).getSuggestionText(getContext());
        }
        return super.convertSelectionToString(result);
    }
}
