/*
 * Builds a row that stands for collapsed preferences. The constructor sets its layout, arrow icon
 * and title text, then builds summary text from the hidden preferences it is given. Its stable id
 * is the passed id offset by one million, and binding turns off the row divider.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.pridatia.logcat.reader.R;

import java.util.ArrayList;

public final class ExpandButtonPreference extends Preference {

    public final long id;

    public ExpandButtonPreference(Context context, ArrayList preferences, long id) {
        super(context, null);
        d_4 = R.layout.expand_button;

        final Drawable drawable = ObjectUtils.getDrawable(a_16, R.drawable.ic_arrow_down_24dp);
        // This is a reference comparison. c_4 is reset to 0 together with the new drawable, and
        // after the block it is set to the arrow resource id either way.
        if (a_5 != drawable) {
            a_5 = drawable;
            c_4 = 0;
            g();
        }

        c_4 = R.drawable.ic_arrow_down_24dp;

        final String title = a_16.getString(R.string.expand_button_title);
        if (!TextUtils.equals(title, a_18)) {
            a_18 = title;
            g();
        }

        // Only when b_3 changes to 999 is the a_7 listener's task removed and reposted on its
        // handler, so several pending posts collapse into one.
        if (999 != b_3) {
            b_3 = 999;
            final Preference.c listener = this.a_7;
            if (listener != null) {
                final androidx.preference.c groupAdapter = (androidx.preference.c) listener;
                final Handler handler = groupAdapter.a_7;
                final Runnable task = groupAdapter.a;
                handler.removeCallbacks(task);
                handler.post(task);
            }
        }

        // the summary lists the texts of the collapsed preferences, skipping children of groups already listed
        CharSequence firstSummary = null;
        final ArrayList<PreferenceGroup> expandedParents = new ArrayList<>();
        for (Preference preference : (ArrayList<Preference>) preferences) {
            final CharSequence summary = preference.a_18;
            if (preference instanceof PreferenceGroup && !TextUtils.isEmpty(summary)) {
                expandedParents.add((PreferenceGroup) preference);
            }
            // Example: plain A with text "x", then group G with "y", then C whose a_11 is G. The
            // result joins "x" and "y" through summary_collapsed_preference_list and skips C.
            if (expandedParents.contains(preference.a_11)) {
                if (preference instanceof PreferenceGroup) {
                    expandedParents.add((PreferenceGroup) preference);
                }
            } else if (!TextUtils.isEmpty(summary)) {
                if (firstSummary == null) {
                    firstSummary = summary;
                } else {
                    firstSummary = a_16.getString(R.string.summary_collapsed_preference_list, firstSummary, summary);
                }
            }
        }
        u(firstSummary);
        // e.g. id 5 yields 1000005, which c() returns.
        this.id = id + 1000000L;
    }

    @Override
    public final long c() {
        return id;
    }

    @Override
    public final void k(final PreferenceRowHolder holder) {
        super.k(holder);
        holder.dividerAllowed = false;
    }
}
