package unnamed;

/**
 * The app's two themes: the one with an action bar and the one without.
 */
public final class ThemeResIds {
    public final int darkThemeRes;
    public final int lightThemeRes;

    public ThemeResIds(int darkThemeRes, int lightThemeRes) {
        this.darkThemeRes = darkThemeRes;
        this.lightThemeRes = lightThemeRes;
    }
}
