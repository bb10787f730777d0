package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * Static wrappers with MenuItem's method signatures. Each forwards its arguments unchanged to a
 * ServiceCompat method and returns that result as is.
 */
public final class MenuItemCompat {
    /**
     * Compatibility version of {@link MenuItem#getAlphabeticModifiers()}.
     */
    public static int getAlphabeticModifiers(MenuItem item) {
        return ServiceCompat.A(item);
    }

    /**
     * Compatibility version of {@link MenuItem#getContentDescription()}.
     */
    public static CharSequence getContentDescription(MenuItem item) {
        return ServiceCompat.n(item);
    }

    /**
     * Compatibility version of {@link MenuItem#getIconTintList()}.
     */
    public static ColorStateList getIconTintList(MenuItem item) {
        return ServiceCompat.d(item);
    }

    /**
     * Compatibility version of {@link MenuItem#getIconTintMode()}.
     */
    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return ServiceCompat.e(item);
    }

    /**
     * Compatibility version of {@link MenuItem#getNumericModifiers()}.
     */
    public static int getNumericModifiers(MenuItem item) {
        return ServiceCompat.b(item);
    }

    /**
     * Compatibility version of {@link MenuItem#getTooltipText()}.
     */
    public static CharSequence getTooltipText(MenuItem item) {
        return ServiceCompat.D(item);
    }

    /**
     * Compatibility version of {@link MenuItem#setAlphabeticShortcut(char, int)}.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item,
                                                 char alphaChar, int alphaModifiers) {
        return ServiceCompat.B(item, alphaChar, alphaModifiers);
    }

    /**
     * Compatibility version of {@link MenuItem#setContentDescription(CharSequence)}.
     */
    public static MenuItem setContentDescription(MenuItem item,
                                                 CharSequence contentDescription) {
        return ServiceCompat.j(item, contentDescription);
    }
    /**
     * Compatibility version of {@link MenuItem#setIconTintList(ColorStateList)}.
     */
    public static MenuItem setIconTintList(MenuItem item,
                                           ColorStateList iconTintList) {
        return ServiceCompat.h(item, iconTintList);
    }

    /**
     * Compatibility version of {@link MenuItem#setIconTintMode(PorterDuff.Mode)}.
     */
    public static MenuItem setIconTintMode(MenuItem item,
                                           PorterDuff.Mode iconTintMode) {
        return ServiceCompat.i(item, iconTintMode);
    }

    /**
     * Compatibility version of {@link MenuItem#setNumericShortcut(char, int)}.
     */
    public static MenuItem setNumericShortcut(MenuItem item, char numericChar,
                                              int numericModifiers) {
        return ServiceCompat.g(item, numericChar, numericModifiers);
    }

    /**
     * Compatibility version of {@link MenuItem#setShortcut(char, char, int, int)}.
     */
    public static MenuItem setShortcut(MenuItem item,
                                       char numericChar, char alphaChar,
                                       int alphaModifiers, int numericModifiers) {
        return ServiceCompat.f(item, numericChar, alphaChar, alphaModifiers, numericModifiers);
    }

    /**
     * Compatibility version of {@link MenuItem#setTooltipText(CharSequence)}.
     */
    public static MenuItem setTooltipText(MenuItem item,
                                          CharSequence tooltipText) {
        return ServiceCompat.C(item, tooltipText);
    }
}
