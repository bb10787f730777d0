/*
 * Holds the main screen's views, each set once by the constructor and never changed. The search
 * field and the apply and search buttons are also handed to MainBinding. Code that works on a
 * MainBinding therefore reaches the same three views that this class exposes through its own
 * fields.
 */
package unnamed;

import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * The views of layout fragment_first (the main screen).
 */
public final class FragmentFirstBinding extends MainBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final CardView cardView;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScroller;
    public final EditText etSearch;
    public final ImageButton ibAdd;
    public final ImageButton ibApply;
    public final ImageButton ibFilter;
    public final ImageButton ibMode;
    public final ImageButton ibMore;
    public final ImageButton ibSearch;
    public final LinearLayout ltBottom;
    public final LinearLayout ltLoading;
    public final LinearLayout ltNoMatch;
    public final FastScrollRecyclerView recyclerView;

    /**
     * All arguments must come from the same inflated fragment_first layout; the constructor checks
     * nothing and stores them as given.
     */
    public FragmentFirstBinding(ConstraintLayout root, AdView adView, CardView cardView, ChipGroup chipGroup,
                                HorizontalScrollView chipScroller, EditText etSearch, ImageButton ibAdd,
                                ImageButton ibApply, ImageButton ibFilter, ImageButton ibMode, ImageButton ibMore,
                                ImageButton ibSearch, LinearLayout ltBottom, LinearLayout ltLoading,
                                LinearLayout ltNoMatch, FastScrollRecyclerView recyclerView) {
        // Java requires the super call first, so the three shared views go to MainBinding before
        // any field here is set.
        super(etSearch, ibApply, ibSearch);
        this.root = root;
        this.adView = adView;
        this.cardView = cardView;
        this.chipGroup = chipGroup;
        this.chipScroller = chipScroller;
        this.etSearch = etSearch;
        this.ibAdd = ibAdd;
        this.ibApply = ibApply;
        this.ibFilter = ibFilter;
        this.ibMode = ibMode;
        this.ibMore = ibMore;
        this.ibSearch = ibSearch;
        this.ltBottom = ltBottom;
        this.ltLoading = ltLoading;
        this.ltNoMatch = ltNoMatch;
        this.recyclerView = recyclerView;
    }
}
