/*
 * Coordinator layout behavior that sizes and places a view below a header AppBarLayout found by
 * the subclass's findHeader. Measuring gives the view the available height plus getHeaderHeight,
 * minus the header's measured height; a SearchBar.ScrollingViewBehavior instead keeps that height
 * and is shifted up by it. Layout puts the view under the header's bottom edge and applies
 * gravity. It then lifts the view by up to overlapOffset, scaled by getOverlapRatio, and records
 * the gap left in lastLayoutOffset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class HeaderScrollingBehavior extends OffsetViewBehavior<View> {
    /**
     * Largest distance in pixels that the child is lifted over the header; 0 turns the lift off.
     */
    public int overlapOffset;
    /**
     * Reused rects: tmpChildRect is the space below the header, and outRect is the child's place
     * within it after gravity.
     */
    public final Rect tmpChildRect = new Rect();
    public final Rect outRect = new Rect();
    public int lastLayoutOffset = 0;

    public HeaderScrollingBehavior() {
    }

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures a match-parent or wrap-content child to fill the space below its header
    @Override
    public final boolean i(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childMeasuredHeight = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are measured here; fixed heights
        // and views without a header return false and get default measuring.
        if (childMeasuredHeight == -1 || childMeasuredHeight == -2) {
            ArrayList<View> dependencies = parent.d(child);
            AppBarLayout appBarLayout = findHeader(dependencies);
            if (appBarLayout != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A measure size of 0 falls back to the parent's current height.
                if (availableHeight > 0) {
                    WeakHashMap<View, ViewInfo> tags = ViewSupport.tags;
                    if (ViewSupport.helper.isRtl(appBarLayout)) {
                        InsetsCompat insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            // When ViewSupport.helper.isRtl reports true for the header, the last
                            // window insets' top and bottom are added to the available height.
                            availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }

                // Example: an available height of 1000 and a header of 150 give 1150. The plain
                // case subtracts 150, back to 1000. The search bar case keeps 1150 and is
                // translated up by 150.
                int resolvedChildHeight = getHeaderHeight(appBarLayout) + availableHeight;
                int appBarHeight = appBarLayout.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    child.setTranslationY(-appBarHeight);
                } else {
                    child.setTranslationY(0.0F);
                    resolvedChildHeight -= appBarHeight;
                }

                // MATCH_PARENT measures with EXACTLY (1073741824), and WRAP_CONTENT measures with
                // AT_MOST (Integer.MIN_VALUE).
                parent.r(child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(resolvedChildHeight, childMeasuredHeight == -1 ? 1073741824 : Integer.MIN_VALUE));
                return true;
            }
        }

        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        ArrayList<View> dependencies = parent.d(child);
        AppBarLayout header = findHeader(dependencies);
        if (header != null) {
            CoordinatorLayout.f layoutParams = (CoordinatorLayout.f) child.getLayoutParams();
            int parentLeft = parent.getPaddingLeft();
            int childLeft = parentLeft + layoutParams.leftMargin;
            int childTop = header.getBottom() + layoutParams.topMargin;
            int childRight = parent.getWidth() - parent.getPaddingRight() - layoutParams.rightMargin;
            // The bottom is also offset by header.getBottom(), so the rect keeps the parent's full
            // inner height below the header.
            int childBottom = header.getBottom() + parent.getHeight() - parent.getPaddingBottom() - layoutParams.bottomMargin;
            this.tmpChildRect.set(childLeft, childTop, childRight, childBottom);
            InsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                WeakHashMap<View, ViewInfo> tags = ViewSupport.tags;
                // Left and right insets are applied only when the helper reports true for the
                // parent and false for the child.
                if (ViewSupport.helper.isRtl(parent) && !ViewSupport.helper.isRtl(child)) {
                    this.tmpChildRect.left += parentInsets.getSystemWindowInsetLeft();
                    this.tmpChildRect.right -= parentInsets.getSystemWindowInsetRight();
                }
            }

            int gravity = layoutParams.a_5;
            // A gravity of 0 is replaced by a fixed default value.
            int calculatedGravity = gravity == 0 ? 8388659 : gravity;
            GravityHelper.applyGravityRect(calculatedGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), this.tmpChildRect, this.outRect, layoutDirection);
            int overlapDistance = 0;
            if (this.overlapOffset != 0) {
                float overlapRatio = this.getOverlapRatio(header);
                int childScrollableDistance = this.overlapOffset;
                // Example: an overlapOffset of 40 and a ratio of 0.5 give 20, so the child is laid
                // out 20 px higher; the default ratio of 1 gives the full 40, and the result is
                // bounded to 0..40.
                overlapDistance = StyleableAttrs.clamp((int) (overlapRatio * childScrollableDistance), 0, childScrollableDistance);
            }
            child.layout(this.outRect.left, this.outRect.top - overlapDistance, this.outRect.right, this.outRect.bottom - overlapDistance);
            // Gap between the header's bottom and the child's top before the lift, coming from
            // margins and gravity.
            this.lastLayoutOffset = this.outRect.top - header.getBottom();
        } else {
            // Without a header, the parent lays the child out and the recorded gap is 0.
            parent.q(child, layoutDirection);
            this.lastLayoutOffset = 0;
        }
    }

    public abstract AppBarLayout findHeader(ArrayList dependencies);

    public float getOverlapRatio(View header) {
        // By default the child is lifted by the full overlapOffset; subclasses can override this
        // to scale it.
        return 1.0F;
    }

    public int getHeaderHeight(View header) {
        // By default the header's full measured height is counted, and the measuring step adds it
        // to the available height.
        return header.getMeasuredHeight();
    }
}
