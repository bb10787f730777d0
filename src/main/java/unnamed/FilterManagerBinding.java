/*
 * Holds direct references to the views of an inflated layout so callers avoid repeated lookups.
 * inflate builds the dialog_filter_manager layout without attaching it, looks up each required
 * child in a fixed order and stops at the first missing one, throwing with that view's resource
 * name. Each constructor stores the same view twice, once under each of two field names, so either
 * name reaches it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FilterManagerBinding {
    public final RelativeLayout rootView;

    /**
     * Fields are typed View or TextView so the second constructor can store views of unrelated
     * types in them.
     */
    public final View btnCancel;
    public final View buttonLayout;
    public final TextView etSearch;
    public final View ltSearch;
    public final View recyclerView;
    /** Other names of btnCancel, etSearch, ltSearch and rootView. */
    public final View cancelButton;
    public final TextView searchEditText;
    public final View searchLayout;
    public final RelativeLayout root;

    /**
     * Used by inflate, which passes the views found in dialog_filter_manager.
     */
    public FilterManagerBinding(
            RelativeLayout rootView,
            Button btnCancel,
            RelativeLayout buttonLayout,
            TextInputEditText etSearch,
            TextInputLayout ltSearch,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.buttonLayout = buttonLayout;
        this.etSearch = etSearch;
        this.ltSearch = ltSearch;
        this.recyclerView = recyclerView;
        this.cancelButton = btnCancel;
        this.searchEditText = etSearch;
        this.searchLayout = ltSearch;
        this.root = rootView;
    }

    // Holds the views of another layout in the same fields.
    public FilterManagerBinding(
            ScrollView scrollView,
            MaterialButton firstButton,
            MaterialButton secondButton,
            RelativeLayout rootView,
            TextView firstText,
            TextView secondText) {
        // The pairing differs from the parameter names: the ScrollView lands in btnCancel and the
        // second MaterialButton in etSearch.
        this.btnCancel = scrollView;
        this.buttonLayout = firstButton;
        this.etSearch = secondButton;
        this.rootView = rootView;
        this.ltSearch = firstText;
        this.recyclerView = secondText;
        this.cancelButton = scrollView;
        this.searchEditText = secondButton;
        this.searchLayout = firstText;
        this.root = rootView;
    }

    public static FilterManagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the root is not added to parent; parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_filter_manager, parent, false);
        // id always holds the id being looked up, so the exception after the chain names exactly
        // the first view that was missing.
        int id;
        id = R.id.btn_cancel;
        Button btnCancel = (Button) ViewUtils.findChildViewById(root, id);
        if (btnCancel != null) {
            id = R.id.button_layout;
            RelativeLayout buttonLayout = (RelativeLayout) ViewUtils.findChildViewById(root, id);
            if (buttonLayout != null) {
                id = R.id.etSearch;
                TextInputEditText etSearch = (TextInputEditText) ViewUtils.findChildViewById(root, id);
                if (etSearch != null) {
                    id = R.id.ltSearch;
                    TextInputLayout ltSearch = (TextInputLayout) ViewUtils.findChildViewById(root, id);
                    if (ltSearch != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(root, id);
                        if (recyclerView != null) {
                            // The layout's root must be a RelativeLayout; any other root type
                            // fails this cast.
                            return new FilterManagerBinding(
                                    (RelativeLayout) root,
                                    btnCancel,
                                    buttonLayout,
                                    etSearch,
                                    ltSearch,
                                    recyclerView
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id into
        // its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
