/*
 * Shows a tabbed filter dialog whose five pages are the sourceFilter, tagFilter, levelFilter,
 * priorityFilter and dateFilter fragments, which must be assigned before the view is built.
 * onCreateView binds the layout views into a SearchHolder and puts the fragments into a ViewPager2
 * in that fixed order. It links the tabs to the pages and badges tabs whose filter is active,
 * using isTabEnabled and applyIconTint. On OK, onClick reads every page's state into a LogFilter,
 * returns it in an Intent to the target fragment with RESULT_OK and dismisses. Cancel returns
 * RESULT_CANCELED with no data.
 */
package unnamed;

import android.app.Activity;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.pridatia.logcat.reader.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements OnClickListener so that onClick can tell the OK and Cancel buttons apart by comparing
 * the clicked view against the views held in binding.
 */
public class FilterDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final Companion Companion;

    /**
     * Page 0; its state's items list holds the chosen buffer entries, compared against
     * BufferEntry.ENTRIES by isTabEnabled and copied into the LogFilter.
     */
    public SourceFilterFragment sourceFilter;
    /**
     * Page 1; its selected ids are Strings, and they go into the LogFilter together with its
     * filter mode.
     */
    public AppSearchFragment tagFilter;
    /**
     * Page 2; its selected ids are Integers, passed with its mode into the LogFilter.
     */
    public ListFilterFragment levelFilter;
    /**
     * Page 3; same fragment type as levelFilter, and its ids and mode fill the next pair of
     * LogFilter arguments.
     */
    public ListFilterFragment priorityFilter;
    /**
     * Page 4; the dateFrom and dateTo in its state bound the time window, and either may be null.
     */
    public TimeFilterFragment dateFilter;
    /**
     * Set in onCreateView; onClick and the tab code read their views through it, so they rely on
     * the view having been created.
     */
    public SearchHolder binding;

    static {
        StringDecoder.decode(-233689151905141L);
        Companion = new Companion();
    }

    public static final class Companion {
    }

    /**
     * Places the badge at the top end of the tab and shifts it by ViewUtils.toPx of -8 times the
     * display density (at density 2.0 that is toPx(-16)). It then fills the badge with the theme's
     * colorControlNormal. The attribute may resolve straight to a color int or to a color
     * resource, which ColorResolver looks up with the theme. If neither yields a color, a
     * Resources.NotFoundException is thrown, so a theme without the attribute fails here.
     */
    public static void applyIconTint(BadgeDrawable filter, Context context) {
        filter.setBadgeGravity(BadgeDrawable.TOP_END);
        filter.setHorizontalOffset(ViewUtils.toPx(-8 * Resources.getSystem().getDisplayMetrics().density));
        Resources.Theme theme = context.getTheme();
        StringDecoder.decode(-234457951051125L);
        TypedValue value = new TypedValue();
        int i = 0;
        Integer intOrNull = null;
        // resolveRefs is true, so references are followed; a failed lookup clears value so the
        // code falls through to the not-found branch.
        if (!theme.resolveAttribute(R.attr.colorControlNormal, value, true)) {
            value = null;
        }
        if (value != null) {
            int type = value.type;
            // Types in the TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT range carry the ARGB value
            // directly in data.
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                intOrNull = value.data;
            } else {
                // Otherwise resourceId names a color resource, resolved against the same theme; a
                // missing resource leaves intOrNull null.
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
        // Reached with null when the attribute is absent or its resource is missing; the message
        // carries the attribute id.
        if (intOrNull == null) {
            throw new Resources.NotFoundException(StringDecoder.decode(-235145145818485L) + "2130968834" + StringDecoder.decode(-235166620654965L));
        } else {
            i = intOrNull.intValue();
            filter.setBackgroundColor(i);
        }
    }

    /**
     * True only when the fragment's filter mode reports enabled and at least one id is selected.
     * The state must be an ItemSelectionList, or the cast throws ClassCastException.
     */
    public static boolean hasSelection(SearchFilterFragment fragment) {
        return fragment.getFilterMode().isEnabled() && !((ItemSelectionList) fragment.getState()).selectedIds.isEmpty();
    }

    /**
     * Tells whether the filter behind tab position 0 to 4 narrows the log; these are the same
     * positions as the pager's fragment list. Any other position gives false. The matching
     * fragment field must be set, since its state is read right away.
     */
    public final boolean isTabEnabled(int tab) {
        SearchFilterFragment filterFragment2 = null;
        SearchFilterFragment filterFragment3 = null;
        SearchFilterFragment filterFragment4 = null;
        StatefulFragment filterFragment5 = null;
        switch (tab) {
            case 0: {
                // Active when some buffer is left out. With, say, four entries and three chosen, 4
                // > 3 gives true, while all chosen gives false.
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
                // Tabs 1 to 3 count as active only with an enabled mode and a non-empty selection,
                // as decided by hasSelection.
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
                // The local named dateFrom first takes dateTo and falls back to dateFrom, so the
                // tab is active when either end of the window is set.
                Date dateFrom = ((TimeFilterFragment.TimeFilterState) timeFilterFragment.getState()).dateTo;
                if (dateFrom == null) {
                    TimeFilterFragment timeFilterFragment2 = this.dateFilter;
                    if (timeFilterFragment2 == null) {
                        StringDecoder.decode(-234088583863669L);
                        timeFilterFragment2 = null;
                    }
                    dateFrom = ((TimeFilterFragment.TimeFilterState) timeFilterFragment2.getState()).dateFrom;
                }
                return dateFrom != null;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.decode(-230974732574069L);
        int i = 1;
        Intrinsics.checkNotNull(inflater);
        View view = inflater.inflate(R.layout.dialog_filter, container, false);
        // i2 holds the id being looked up at each step, so when a view is absent the exception at
        // the end names that id's resource.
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
                            // The inflated root is cast to ConstraintLayout, so the layout's top
                            // view must be one.
                            SearchHolder searchHolder = new SearchHolder((ConstraintLayout) view, btnCancel, btnOk, buttonLayout, tabLayout, viewPager);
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
                            // The list order fixes page positions: 0 sourceFilter, 1 tagFilter, 2
                            // levelFilter, 3 priorityFilter, 4 dateFilter. This matches the cases
                            // in isTabEnabled and the badge loop below.
                            ArrayList fragments = new ArrayList<>(new ArrayIterable<>(new Fragment[]{sourceFilterFragment, appSearchFragment, listFilterFragment, listFilterFragment2, timeFilterFragment}, true));
                            // The pages get this fragment's child fragment manager and its own
                            // lifecycle rather than the activity's.
                            FragmentManager fragmentManager = getChildFragmentManager();
                            StringDecoder.decode(-231455768911221L);
                            Lifecycle lifecycle = getLifecycle();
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
                            // Both buttons go to ButtonBinder.bind with this fragment, whose
                            // onClick tells them apart by identity.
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
                            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout2, viewPager2,
                                    new FilterTabLabels());
                            // The mediator needs the pager adapter, so setAdapter above must run
                            // first. A second attach throws as well.
                            // Page changes move the selected tab, and tab selection moves the
                            // pager, keeping both in step.
                            // The observer rebuilds the tabs whenever the adapter's data changes.
                            // attach() builds them now.
                            mediator.attach();
                            SearchHolder searchHolder6 = this.binding;
                            if (searchHolder6 == null) {
                                StringDecoder.decode(-234625454775669L);
                                searchHolder6 = null;
                            }
                            ((TabLayout) searchHolder6.tabLayout).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public final void onTabUnselected(TabLayout.Tab tab) {
                                    if (FilterDialogFragment.this.isTabEnabled(tab.getPosition())) {
                                        BadgeDrawable badge = tab.getOrCreateBadge();
                                        StringDecoder.decode(-231429999107445L);
                                        Context context = tab.view.getContext();
                                        StringDecoder.decode(-230906013097333L);
                                        FilterDialogFragment.applyIconTint(badge, context);
                                    }
                                }

                                @Override
                                public final void onTabSelected(TabLayout.Tab tab) {
                                    if (tab != null) {
                                        tab.removeBadge();
                                    }
                                }

                                @Override
                                public final void onTabReselected(TabLayout.Tab tab) {
                                }
                            });
                            // Marks tabs 1 to 4 whose filter is already active.
                            while (true) {
                                // The i == 4 break below ends the pass after position 4, before i
                                // can reach this i >= 5 check.
                                if (i >= 5) {
                                    break;
                                } else {
                                    SearchHolder searchHolder7 = this.binding;
                                    if (searchHolder7 == null) {
                                        StringDecoder.decode(-234728533990773L);
                                        searchHolder7 = null;
                                    }
                                    // getTabAt gives null for a position with no tab, and such a
                                    // position is skipped.
                                    TabLayout.Tab tab = ((TabLayout) searchHolder7.tabLayout).getTabAt(i);
                                    if (tab != null && isTabEnabled(i)) {
                                        BadgeDrawable badge = tab.getOrCreateBadge();
                                        StringDecoder.decode(-234694174252405L);
                                        Context context = tab.view.getContext();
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
                            // searchHolder.root is the inflated view itself, returned as the
                            // dialog's content.
                            ConstraintLayout root = (ConstraintLayout) searchHolder.root;
                            StringDecoder.decode(-234341986934133L);
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when a findView call returns null; for example, a layout without btn_ok
        // throws with btn_ok's resource name.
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
        // Buttons are matched by reference to the bound views, not by id.
        if (view == (Button) searchHolder.btnOk) {
            Fragment target = getTargetFragment();
            if (target != null) {
                int requestCode = getTargetRequestCode();
                Intent intent2 = new Intent();
                // The LogFilter gets two null leading arguments and an empty NamedTuple array
                // ahead of the values read from the pages.
                NamedTuple[] pairArr = new NamedTuple[0];
                Object parserFactory = LogFilter.parser;
                String decode = StringDecoder.decode(-234792958500213L);
                SourceFilterFragment sourceFilterFragment = this.sourceFilter;
                if (sourceFilterFragment == null) {
                    StringDecoder.decode(-234762893729141L);
                    sourceFilterFragment = null;
                }
                // toArray copies each selection, so the LogFilter holds arrays apart from the
                // pages' live collections.
                BufferEntry[] bufferEntryArr = sourceFilterFragment.getState().items.toArray(new BufferEntry[0]);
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
                // Ids and mode are passed side by side; the mode is not checked here, unlike in
                // hasSelection.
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
                Date dateFrom = ((TimeFilterFragment.TimeFilterState) timeFilterFragment.getState()).dateFrom;
                // A missing start becomes 0 and a missing end Long.MAX_VALUE, so an unset date
                // leaves that side open. For example, only dateTo set gives 0 up to dateTo's
                // milliseconds.
                long time = dateFrom != null ? dateFrom.getTime() : 0L;
                TimeFilterFragment timeFilterFragment2 = this.dateFilter;
                if (timeFilterFragment2 == null) {
                    StringDecoder.decode(-233208115567989L);
                    timeFilterFragment2 = null;
                }
                Date dateTo = ((TimeFilterFragment.TimeFilterState) timeFilterFragment2.getState()).dateTo;
                long time2 = dateTo != null ? dateTo.getTime() : Long.MAX_VALUE;
                intent2.putExtra(decode, new LogFilter(null, null, pairArr, bufferEntryArr, strArr, tagMode, numArr, levelMode, numArr2, priorityMode, time, time2));
                // The result is delivered by calling onActivityResult on the target directly, with
                // the request code it was given.
                target.onActivityResult(requestCode, Activity.RESULT_OK, intent2);
            }
            // dismissInternal(false, false) runs whether or not a target exists.
            dismissInternal(false, false);
            return;
        }
        SearchHolder searchHolder2 = this.binding;
        if (searchHolder2 == null) {
            StringDecoder.decode(-235239635098997L);
            searchHolder2 = null;
        }
        if (view == (Button) searchHolder2.btnCancel) {
            Fragment target2 = getTargetFragment();
            if (target2 != null) {
                // Cancel sends no Intent, so the target receives null data.
                target2.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            }
            dismissInternal(false, false);
        }
    }
}
