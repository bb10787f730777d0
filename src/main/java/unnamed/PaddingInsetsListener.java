/*
 * Listens for window insets and pushes the view down by the top inset. Top padding becomes the
 * stored paddingTop plus that inset, and a non-negative stored height grows by the same amount,
 * always starting from the stored values, so repeated inset passes never stack.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int height;
    public final int paddingTop;
    public final View view;

    public PaddingInsetsListener(int height, View view, int paddingTop) {
        this.height = height;
        this.view = view;
        this.paddingTop = paddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int topInset = insetsCompat.getInsets(7).top;
        View target = this.view;
        int height = this.height;
        // Negative heights, such as the layout constants for match or wrap, are left unchanged.
        if (height >= 0) {
            target.getLayoutParams().height = height + topInset;
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(target.getPaddingLeft(), this.paddingTop + topInset, target.getPaddingRight(), target.getPaddingBottom());
        return insetsCompat;
    }
}
