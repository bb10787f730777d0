package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pridatia.logcat.reader.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;

/**
 * Dialog with five filter tabs: source, tag, level, priority and date. Tab index i is the i-th
 * fragment given to the pager and case i in isTabEnabled, so these three orders must stay in step.
 */
public final class FilterDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final Companion Companion;

    public SourceFilterFragment sourceFilter;
    public AppSearchFragment tagFilter;
    public ListFilterFragment levelFilter;
    public ListFilterFragment priorityFilter;
    public TimeFilterFragment dateFilter;
    public SearchHolder binding;

    static {
        StringDecoder.decode(-233689151905141L);
        Companion = new Companion();
    }

    public static final class Companion {
    }

    /**
     * Styles a tab badge as an "active filter" mark. It anchors the badge to the top end, sets an
     * offset from -8 times the display density, and colors it with the theme's colorControlNormal.
     * It throws if that color cannot be resolved.
     */
    public static void applyIconTint(LogFilter2 filter, Context context) {
        IndicatorState state = filter.state;
        // 8388661 is Gravity.TOP | Gravity.END
        if (state.storedState.gravity.intValue() != 8388661) {
            state.currentState.gravity = 8388661;
            state.storedState.gravity = 8388661;
            filter.onGravityChanged();
        }
        filter.setOffset(ViewUtils.toPx(-8 * Resources.getSystem().getDisplayMetrics().density));
        Resources.Theme theme = context.getTheme();
        StringDecoder.decode(-234457951051125L);
        TypedValue value = new TypedValue();
        int i = 0;
        Integer intOrNull = null;
        // References are followed. A failed lookup is treated the same as an unresolvable color.
        if (!theme.resolveAttribute(R.attr.colorControlNormal, value, true)) {
            value = null;
        }
        if (value != null) {
            int type = value.type;
            // TypedValue.TYPE_FIRST_COLOR_INT .. TypedValue.TYPE_LAST_COLOR_INT
            if (type >= 28 && type <= 31) {
                intOrNull = value.data;
            } else {
                // A non-literal value names a color resource, which is resolved against this
                // theme. A missing resource leaves the color null instead of throwing here.
                Resources resources = theme.getResources();
                StringDecoder.decode(-235067836407157L);
                int resourceId = value.resourceId;
                try {
                    intOrNull = ColorResolver.getColor(resources, resourceId, theme);
                } catch (Resources.NotFoundException e) {
                    // The color stays unresolved and is reported below.
                }
            }
        }
        // Every resolution failure ends here, so the badge is never left with a stale or default
        // color.
        if (intOrNull == null) {
            throw new Resources.NotFoundException(StringDecoder.decode(-235145145818485L) + "2130968834" + StringDecoder.decode(-235166620654965L));
        } else {
            i = intOrNull.intValue();
            // Current and stored state get the same color before the badge is notified.
            state.currentState.color = i;
            state.storedState.color = i;
            filter.onColorChanged();
        }
    }

    /**
     * A filter counts as active only when its mode is enabled and at least one item is selected.
     * An enabled mode with an empty selection is inactive.
     */
    public static boolean hasSelection(SearchFilterFragment fragment) {
        return fragment.getFilterMode().isEnabled() && !((ItemSelectionList) fragment.getState()).selectedIds.isEmpty();
    }

    /**
     * Reports whether the filter behind tab index tab is active. Indexes outside 0..4 give false.
     * The filter fields must be set before this is called.
     */
    public final boolean isTabEnabled(int tab) {
        SearchFilterFragment filterFragment2 = null;
        SearchFilterFragment filterFragment3 = null;
        SearchFilterFragment filterFragment4 = null;
        StatefulFragment filterFragment5 = null;
        switch (tab) {
            case 0: {
                // The source tab is active when some buffers are deselected. For example, with 4
                // entries and 3 selected it returns true; with all 4 selected it returns false.
                int length = BufferEntry.ENTRIES.length;
                StatefulFragment searchFilterFragment = this.sourceFilter;
                if (searchFilterFragment != null) {
                    filterFragment5 = searchFilterFragment;
                } else {
                    StringDecoder.decode(-233186640731509L);
                }
                return length > ((BufferAdapter) filterFragment5.getState()).items.size();
            }
            case 1: {
                SearchFilterFragment appSearchFragment = this.tagFilter;
                if (appSearchFragment != null) {
                    filterFragment4 = appSearchFragment;
                } else {
                    StringDecoder.decode(-233268245110133L);
                }
                return hasSelection(filterFragment4);
            }
            case 2: {
                SearchFilterFragment levelFilterFragment = this.levelFilter;
                if (levelFilterFragment != null) {
                    filterFragment3 = levelFilterFragment;
                } else {
                    StringDecoder.decode(-233968324779381L);
                }
                return hasSelection(filterFragment3);
            }
            case 3: {
                SearchFilterFragment searchFilterFragment2 = this.priorityFilter;
                if (searchFilterFragment2 != null) {
                    filterFragment2 = searchFilterFragment2;
                } else {
                    StringDecoder.decode(-234037044256117L);
                }
                return hasSelection(filterFragment2);
            }
            case 4: {
                TimeFilterFragment timeFilterFragment = this.dateFilter;
                if (timeFilterFragment == null) {
                    StringDecoder.decode(-234110058700149L);
                    timeFilterFragment = null;
                }
                // The end date is checked first and the start date second. Either bound on its own
                // makes the date tab active.
                Date dateFrom = ((TimeFilterFragment.State) timeFilterFragment.getState()).dateTo;
                if (dateFrom == null) {
                    TimeFilterFragment timeFilterFragment2 = this.dateFilter;
                    if (timeFilterFragment2 == null) {
                        StringDecoder.decode(-234088583863669L);
                        timeFilterFragment2 = null;
                    }
                    dateFrom = ((TimeFilterFragment.State) timeFilterFragment2.getState()).dateFrom;
                }
                return dateFrom != null;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final View W(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.decode(-230974732574069L);
        int i = 1;
        Checks.check(a_24);
        View view = inflater.inflate(R.layout.dialog_filter, container, false);
        // i2 always holds the ID being looked up, so the error below names the view that failed.
        int i2 = R.id.btn_cancel;
        Button btnCancel = (Button) ViewUtils.findView(view, R.id.btn_cancel);
        if (btnCancel != null) {
            i2 = R.id.btn_ok;
            Button btnOk = (Button) ViewUtils.findView(view, R.id.btn_ok);
            if (btnOk != null) {
                i2 = R.id.button_layout;
                RelativeLayout buttonLayout = (RelativeLayout) ViewUtils.findView(view, R.id.button_layout);
                if (buttonLayout != null) {
                    i2 = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewUtils.findView(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        i2 = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewUtils.findView(view, R.id.view_pager);
                        if (viewPager != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            SearchHolder searchHolder = new SearchHolder(constraintLayout, btnCancel, btnOk, buttonLayout, tabLayout, viewPager);
                            StringDecoder.decode(-231073516821877L);
                            this.binding = searchHolder;
                            SourceFilterFragment sourceFilterFragment = this.sourceFilter;
                            if (sourceFilterFragment == null) {
                                StringDecoder.decode(-231172301069685L);
                                sourceFilterFragment = null;
                            }
                            AppSearchFragment appSearchFragment = this.tagFilter;
                            if (appSearchFragment == null) {
                                StringDecoder.decode(-231786481393013L);
                                appSearchFragment = null;
                            }
                            ListFilterFragment listFilterFragment = this.levelFilter;
                            if (listFilterFragment == null) {
                                StringDecoder.decode(-231816546164085L);
                                listFilterFragment = null;
                            }
                            ListFilterFragment listFilterFragment2 = this.priorityFilter;
                            if (listFilterFragment2 == null) {
                                StringDecoder.decode(-231885265640821L);
                                listFilterFragment2 = null;
                            }
                            TimeFilterFragment timeFilterFragment = this.dateFilter;
                            if (timeFilterFragment == null) {
                                StringDecoder.decode(-231941100215669L);
                                timeFilterFragment = null;
                            }
                            // This order fixes the tab positions 0..4 that isTabEnabled and the
                            // badge loop rely on.
                            ArrayList fragments = new ArrayList<>(new ArrayIterable<>(new androidx.fragment.app.l[]{sourceFilterFragment, appSearchFragment, listFilterFragment, listFilterFragment2, timeFilterFragment}, true));
                            androidx.fragment.app.p fragmentManager = I();
                            StringDecoder.decode(-231455768911221L);
                            androidx.lifecycle.h lifecycle = this.a_21;
                            StringDecoder.decode(-231640452504949L);
                            PagerAdapter adapter = new PagerAdapter(fragments, fragmentManager, lifecycle);
                            viewPager.setAdapter(adapter);

                            ButtonBinder buttonLambda = ButtonBinder.INSTANCE;
                            SearchHolder searchHolder2 = this.binding;
                            if (searchHolder2 == null) {
                                StringDecoder.decode(-231670517276021L);
                                searchHolder2 = null;
                            }
                            Button button = (Button) searchHolder2.btnCancel;
                            StringDecoder.decode(-234522375560565L);
                            SearchHolder searchHolder3 = this.binding;
                            if (searchHolder3 == null) {
                                StringDecoder.decode(-234479425887605L);
                                searchHolder3 = null;
                            }
                            Button button2 = (Button) searchHolder3.btnOk;
                            StringDecoder.decode(-234582505102709L);
                            buttonLambda.getClass();
                            // Both buttons share this fragment's onClick, which tells them apart
                            // by identity.
                            ButtonBinder.bind(this, new View[]{button, button2});

                            SearchHolder searchHolder4 = this.binding;
                            if (searchHolder4 == null) {
                                StringDecoder.decode(-234556735298933L);
                                searchHolder4 = null;
                            }
                            TabLayout tabLayout2 = (TabLayout) searchHolder4.tabLayout;
                            SearchHolder searchHolder5 = this.binding;
                            if (searchHolder5 == null) {
                                StringDecoder.decode(-234659814514037L);
                                searchHolder5 = null;
                            }
                            ViewPager2 viewPager2 = (ViewPager2) searchHolder5.viewPager;
                            // Links the tabs with the pages of the pager.
                            com.google.android.material.tabs.d mediator = new com.google.android.material.tabs.d(tabLayout2, viewPager2,
                                    new MathUtils());
                            if (mediator.a_4) {
                                throw new IllegalStateException("TabLayoutMediator is already attached");
                            }
                            // The mediator needs the pager adapter, so setAdapter above must run
                            // first. A second attach throws as well.
                            if ((mediator.a = viewPager2.getAdapter()) == null) {
                                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                            }
                            mediator.a_4 = true;
                            com.google.android.material.tabs.d.c pageCallback = new com.google.android.material.tabs.d.c(tabLayout2);
                            // Page changes move the selected tab, and tab selection moves the
                            // pager, keeping both in step.
                            viewPager2.a_5.a.add(pageCallback);
                            tabLayout2.a(new com.google.android.material.tabs.d.d_2(viewPager2, true));
                            com.google.android.material.tabs.d.a dataObserver = mediator.new a();
                            // The observer rebuilds the tabs whenever the adapter's data changes.
                            // mediator.a() builds them now.
                            mediator.a.o(dataObserver);
                            mediator.a();
                            // Aligns the tab indicator with the pager's current page without
                            // animation.
                            tabLayout2.l(viewPager2.getCurrentItem(), 0.0F, true, true, true);
                            SearchHolder searchHolder6 = this.binding;
                            if (searchHolder6 == null) {
                                StringDecoder.decode(-234625454775669L);
                                searchHolder6 = null;
                            }
                            ((TabLayout) searchHolder6.tabLayout).a(new TabLayout.d() {
                                @Override
                                public final void a(TabLayout.f tab) {
                                    int position = tab.a_8;
                                    if (FilterDialogFragment.this.isTabEnabled(position)) {
                                        LogFilter2 badge = TabLayout.h.a(tab.a_5);
                                        StringDecoder.decode(-231429999107445L);
                                        Context context = tab.a_5.getContext();
                                        StringDecoder.decode(-230906013097333L);
                                        FilterDialogFragment.applyIconTint(badge, context);
                                    }
                                }

                                @Override
                                public final void b(TabLayout.f tab) {
                                    if (tab != null) {
                                        TabLayout.h tabView = tab.a_5;
                                        if (tabView.a_4 != null) {
                                            tabView.c();
                                        }
                                        tabView.a_8 = null;
                                    }
                                }

                                @Override
                                public final void c() {
                                }
                            });
                            // Marks tabs 1 to 4 whose filter is already active.
                            while (true) {
                                if (i >= 5) {
                                    break;
                                } else {
                                    SearchHolder searchHolder7 = this.binding;
                                    if (searchHolder7 == null) {
                                        StringDecoder.decode(-234728533990773L);
                                        searchHolder7 = null;
                                    }
                                    TabLayout.f tab = ((TabLayout) searchHolder7.tabLayout).h(i);
                                    // Positions without a tab are skipped.
                                    if (tab != null && isTabEnabled(i)) {
                                        LogFilter2 badge = TabLayout.h.a(tab.a_5);
                                        StringDecoder.decode(-234694174252405L);
                                        Context context = tab.a_5.getContext();
                                        StringDecoder.decode(-234307627195765L);
                                        applyIconTint(badge, context);
                                    }
                                    if (i == 4) {
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                            }
                            ConstraintLayout root = (ConstraintLayout) searchHolder.root;
                            StringDecoder.decode(-234341986934133L);
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i2));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onClick(View view) {
        SearchHolder searchHolder = this.binding;
        if (searchHolder == null) {
            StringDecoder.decode(-235273994837365L);
            searchHolder = null;
        }
        if (view == (Button) searchHolder.btnCancel) {
            androidx.fragment.app.l target = R();
            if (target != null) {
                int requestCode = this.c_3;
                Intent intent2 = new Intent();
                Pair[] pairArr = new Pair[0];
                Object parserFactory = LogFilter.parser;
                String decode = StringDecoder.decode(-234792958500213L);
                SourceFilterFragment sourceFilterFragment = this.sourceFilter;
                if (sourceFilterFragment == null) {
                    StringDecoder.decode(-234762893729141L);
                    sourceFilterFragment = null;
                }
                // Each selection is copied into an array when the button is clicked.
                BufferEntry[] bufferEntryArr = (BufferEntry[]) ((BufferAdapter) sourceFilterFragment.getState()).items.toArray(new BufferEntry[0]);
                AppSearchFragment appSearchFragment = this.tagFilter;
                if (appSearchFragment == null) {
                    StringDecoder.decode(-234827318238581L);
                    appSearchFragment = null;
                }
                String[] strArr = (String[]) ((ItemSelectionList) appSearchFragment.getState()).selectedIds.toArray(new String[0]);
                AppSearchFragment appSearchFragment2 = this.tagFilter;
                if (appSearchFragment2 == null) {
                    StringDecoder.decode(-234994821963125L);
                    appSearchFragment2 = null;
                }
                Defaults tagMode = appSearchFragment2.getFilterMode();
                ListFilterFragment listFilterFragment = this.levelFilter;
                if (listFilterFragment == null) {
                    StringDecoder.decode(-233427158900085L);
                    listFilterFragment = null;
                }
                Integer[] numArr = (Integer[]) ((ItemSelectionList) listFilterFragment.getState()).selectedIds.toArray(new Integer[0]);
                ListFilterFragment listFilterFragment2 = this.levelFilter;
                if (listFilterFragment2 == null) {
                    StringDecoder.decode(-233495878376821L);
                    listFilterFragment2 = null;
                }
                Defaults levelMode = listFilterFragment2.getFilterMode();
                ListFilterFragment listFilterFragment3 = this.priorityFilter;
                if (listFilterFragment3 == null) {
                    StringDecoder.decode(-233564597853557L);
                    listFilterFragment3 = null;
                }
                Integer[] numArr2 = (Integer[]) ((ItemSelectionList) listFilterFragment3.getState()).selectedIds.toArray(new Integer[0]);
                ListFilterFragment listFilterFragment4 = this.priorityFilter;
                if (listFilterFragment4 == null) {
                    StringDecoder.decode(-233637612297589L);
                    listFilterFragment4 = null;
                }
                Defaults priorityMode = listFilterFragment4.getFilterMode();
                TimeFilterFragment timeFilterFragment = this.dateFilter;
                if (timeFilterFragment == null) {
                    StringDecoder.decode(-233143691058549L);
                    timeFilterFragment = null;
                }
                Date dateFrom = ((TimeFilterFragment.State) timeFilterFragment.getState()).dateFrom;
                // Missing bounds become open ends. No start date gives 0, and no end date gives
                // Long.MAX_VALUE, so an unset date filter covers every time.
                long time = dateFrom != null ? dateFrom.getTime() : 0L;
                TimeFilterFragment timeFilterFragment2 = this.dateFilter;
                if (timeFilterFragment2 == null) {
                    StringDecoder.decode(-233208115567989L);
                    timeFilterFragment2 = null;
                }
                Date dateTo = ((TimeFilterFragment.State) timeFilterFragment2.getState()).dateTo;
                long time2 = dateTo != null ? dateTo.getTime() : Long.MAX_VALUE;
                intent2.putExtra(decode, new LogFilter(null, null, pairArr, bufferEntryArr, strArr, tagMode, numArr, levelMode, numArr2, priorityMode, time, time2));
                target.T(requestCode, -1, intent2);
            }
            x0(false, false);
            return;
        }
        SearchHolder searchHolder2 = this.binding;
        if (searchHolder2 == null) {
            StringDecoder.decode(-235239635098997L);
            searchHolder2 = null;
        }
        if (view == (Button) searchHolder2.btnOk) {
            androidx.fragment.app.l target2 = R();
            if (target2 != null) {
                target2.T(this.c_3, 0, null);
            }
            x0(false, false);
        }
    }
}
