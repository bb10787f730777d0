/*
 * Abstract base for popup menus. Subclasses supply the configuration setters, while the base
 * provides static helpers: one reports whether any visible item has an icon, one measures the
 * widest item view. It also handles item clicks by resolving the menu adapter behind the list,
 * unwrapping a HeaderViewListAdapter when headers are present, and forwarding the clicked item
 * through that adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    public Rect popupBounds;

    public abstract void setAnchorView2(View anchor);

    public abstract void setContentWidth(int width);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(androidx.appcompat.view.menu.f menu);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int offset);

    @Override
    public final void g(Context context, androidx.appcompat.view.menu.f menu) {
    }

    /**
     * Hidden items are skipped, so a menu whose only icons are on invisible items reports false.
     */
    public static boolean hasItemIcons(androidx.appcompat.view.menu.f menu) {
        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each item is measured with unspecified width and height, giving its natural size. For
     * example, widths 120, 300, 200 with a cap of 250 return 250 at the second item; with a cap of
     * 400 they return 300. An empty adapter returns 0.
     */
    public static int measureMaxItemWidth(androidx.appcompat.view.menu.e adapter, Context context, int maxAllowedWidth) {
        View itemView;
        View itemView2 = null;
        int itemType = 0;
        int maxWidth = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        FrameLayout parent = null;
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // a view can only be reused for items of the same type
            if (positionType != itemType) {
                itemType = positionType;
                itemView2 = null;
            }
            // A single FrameLayout is created lazily and reused, so getView always has a parent to
            // inflate against without adding the views to it.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView2, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (itemWidth <= maxWidth) {
                itemWidth = maxWidth;
            }
            maxWidth = itemWidth;
            // The measured view is offered back as the convert view for the next item, which saves
            // inflation while the type stays the same.
            itemView2 = itemView;
        }
        return maxWidth;
    }

    @Override
    public final boolean h(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final boolean k(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        androidx.appcompat.view.menu.e adapter;
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            adapter = (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            adapter = (androidx.appcompat.view.menu.e) listAdapter;
        }
        // getItem is called on the outer adapter because the position counts header rows. The last
        // argument is 4 when this popup is also an androidx.appcompat.view.menu.b, otherwise 0.
        adapter.a_5.q((MenuItem) listAdapter.getItem(position), this, this instanceof androidx.appcompat.view.menu.b ? 4 : 0);
    }
}
