package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Grows a view by the top inset so its content clears that area.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int height;
    public final int paddingTop;
    public final View view;

    public PaddingInsetsListener(int i, View view, int i2) {
        this.height = i;
        this.view = view;
        this.paddingTop = i2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int i = insetsCompat.getInsets(7).top;
        View view2 = this.view;
        int i2 = this.height;
        // A negative stored height means the layout height is left unchanged, so the negative
        // MATCH_PARENT and WRAP_CONTENT stay as they are.
        if (i2 >= 0) {
            view2.getLayoutParams().height = i2 + i;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        // The stored base padding is used instead of the current value, so repeated inset passes
        // do not add up; 8 plus an inset of 24 always gives 32.
        view2.setPadding(view2.getPaddingLeft(), this.paddingTop + i, view2.getPaddingRight(), view2.getPaddingBottom());
        return insetsCompat;
    }
}
