package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Owners of system uids that no installed package may stand for (root, system, phone, shell): the
 * app list names them when no package has their uid.
 */
public enum SystemPackage implements SearchSuggestion {
    ROOT(0, "root", "Root"),
    SYSTEM(1000, "android", "Android System"),
    PHONE(1001, "com.android.phone", "Phone"),
    SHELL(2000, "com.android.shell", "Shell");

    public final int uid;
    public final String packageName;
    public final String title;

    SystemPackage(int uid, String packageName, String title) {
        this.uid = uid;
        this.packageName = packageName;
        this.title = title;
    }

    @Override
    public boolean matches(CharSequence constraint) {
        return AppSuggestion.fits(constraint, title, packageName);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Drawable getIcon(Context context) {
        return null;
    }

    @Override
    public String getSubtitle() {
        return packageName;
    }

    @Override
    public String getKey() {
        return packageName;
    }

    /** The key, by which a list of apps keeps the ticked ones. */
    @Override
    public String getIdentifier() {
        return packageName;
    }
}
