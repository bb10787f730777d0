/*
 * Models the default filter choice as one of three serializable variants: no filter, a named saved
 * filter, or the last used filter read back from preferences. Each variant supplies its entry
 * title, subtitle, default title and applied message from string resources. getFilter gives the
 * LogFilter to apply, where null means no filtering.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridatia.logcat.reader.R;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class FilterSelection implements Serializable {

    public static final class NoFilter extends FilterSelection {
        /**
         * Shared singleton. A fresh instance would still behave the same, since it holds no state.
         */
        public static final NoFilter INSTANCE = new NoFilter();

        @Override
        public final String getEntryTitle(Context context) {
            Logger.decode(-238336306519413L);
            String string = context.getString(R.string.default_filter_d_none);
            Logger.decode(-238439385734517L);
            return string;
        }

        @Override
        public final String getSubtitle(Context context) {
            Logger.decode(-238533875015029L);
            String string = context.getString(R.string.default_filter_d_none);
            Logger.decode(-238087198416245L);
            return string;
        }

        @Override
        public final String getAppliedMessage(Context context) {
            Logger.decode(-238074313514357L);
            // Null means there is no message to show when this choice is applied.
            return null;
        }

        @Override
        public final String getDefaultTitle(Context context) {
            Logger.decode(-238495220309365L);
            String string = context.getString(R.string.default_filter_none_entry_subtitle);
            Logger.decode(-238460860570997L);
            return string;
        }

        @Override
        public final LogFilter getFilter() {
            // Null tells callers that no filtering applies.
            return null;
        }
    }

    public abstract String getAppliedMessage(Context context);

    public abstract String getDefaultTitle(Context context);

    public abstract String getEntryTitle(Context context);

    public abstract LogFilter getFilter();

    public abstract String getSubtitle(Context context);

    public static final class SavedFilter extends FilterSelection {
        /**
         * Shown as the entry title and formatted into the subtitle and applied message.
         */
        public final String name;
        public final LogFilter filter;

        public SavedFilter(LogFilter filter, String name) {
            Logger.decode(-238177392729461L);
            Logger.decode(-238138738023797L);
            this.name = name;
            this.filter = filter;
        }

        @Override
        public final LogFilter getFilter() {
            return this.filter;
        }

        @Override
        public final String getEntryTitle(Context context) {
            Logger.decode(-238228932337013L);
            return this.name;
        }

        @Override
        public final String getSubtitle(Context context) {
            Logger.decode(-238297651813749L);
            // The saved name fills the format argument of the resource string.
            String string = context.getString(R.string.default_filter_d_saved, this.name);
            Logger.decode(-238263292075381L);
            return string;
        }

        @Override
        public final String getAppliedMessage(Context context) {
            Logger.decode(-241085085588853L);
            String string = context.getString(R.string.saved_filter_applied, this.name);
            Logger.decode(-241188164803957L);
            return string;
        }

        @Override
        public final String getDefaultTitle(Context context) {
            Logger.decode(-238194572598645L);
            // Delegates to the wrapped filter's own title, so filter must be non-null here or this
            // throws NullPointerException.
            return this.filter.getEntryTitle(context);
        }
    }

    public static final class LastUsedFilter extends FilterSelection {
        /**
         * Shared singleton with no state. The filter it yields is read fresh on every getFilter
         * call.
         */
        public static final LastUsedFilter INSTANCE = new LastUsedFilter();

        @Override
        public final String getEntryTitle(Context context) {
            Logger.decode(-237941169528181L);
            String string = context.getString(R.string.default_filter_most_recent_entry_title);
            Logger.decode(-238044248743285L);
            return string;
        }

        @Override
        public final String getSubtitle(Context context) {
            Logger.decode(-237588982209909L);
            String string = context.getString(R.string.default_filter_d_most_recent);
            Logger.decode(-237692061425013L);
            return string;
        }

        @Override
        public final String getAppliedMessage(Context context) {
            Logger.decode(-237747895999861L);
            String string = context.getString(R.string.restored_filter_applied);
            Logger.decode(-237713536261493L);
            return string;
        }

        @Override
        public final String getDefaultTitle(Context context) {
            Logger.decode(-237550327504245L);
            String string = context.getString(R.string.default_filter_d_most_recent);
            Logger.decode(-237515967765877L);
            return string;
        }

        @Override
        public final LogFilter getFilter() {
            try {
                // FilterPreferences.preferences must be set up before this runs; if it is not, the
                // Throwable catch below returns null.
                SharedPreferences sharedPreferences = FilterPreferences.preferences;
                String key = Logger.decode(-267791192235381L);
                // Reading through getAll() rather than getString means a value of another type
                // gives null instead of a ClassCastException.
                Object stored = sharedPreferences.getAll().get(key);
                // A value that is not a String is treated as if nothing were stored.
                stored = stored instanceof String ? stored : null;
                String json = (String) stored;
                if (json == null) {
                    return null;
                }
                // A stored string that is not valid JSON throws here and is caught below.
                return LogFilter.JsonParser.fromJson(new JSONObject(json));
            } catch (Throwable unused) {
                return null;
            }
        }
    }
}
