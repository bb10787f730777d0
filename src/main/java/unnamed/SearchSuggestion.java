/*
 * A search result item that adds matching to app, tag and relation data, and exposes a title,
 * subtitle, key and an icon resolved through a Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface SearchSuggestion extends Selectable<String>, Identifiable, AppInfo, TagInfo, RelationInfo {

    @Override
    boolean matches(CharSequence constraint);

    String getTitle();

    Drawable getIcon(Context context);

    String getSubtitle();

    String getKey();

}
