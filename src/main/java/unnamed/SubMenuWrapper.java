/*
 * Adapts an InternalSubMenu to the platform SubMenu interface. Each header and icon call is
 * forwarded to the delegate and returns this wrapper, so chained calls stay on the wrapper instead
 * of reaching the inner menu. WrappedMenuBase receives the same delegate and supplies
 * wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends WrappedMenuBase implements SubMenu {
   /**
    * Same object passed to the base constructor, held here with its InternalSubMenu type for the
    * submenu-only calls.
    */
   public final InternalSubMenu delegate;

   public SubMenuWrapper(Context context, InternalSubMenu delegate) {
      super(context, delegate);
      this.delegate = delegate;
   }

   @Override
   public final void clearHeader() {
      this.delegate.clearHeader();
   }

   @Override
   public final MenuItem getItem() {
      // The delegate's item goes through wrapMenuItem, so callers receive a platform MenuItem
      // rather than the inner one.
      return this.wrapMenuItem(this.delegate.getItem());
   }

   @Override
   public final SubMenu setHeaderIcon(int iconRes) {
      this.delegate.setHeaderIcon(iconRes);
      return this;
   }

   @Override
   public final SubMenu setHeaderIcon(Drawable icon) {
      this.delegate.setHeaderIcon(icon);
      return this;
   }

   @Override
   public final SubMenu setHeaderTitle(int titleRes) {
      this.delegate.setHeaderTitle(titleRes);
      return this;
   }

   @Override
   public final SubMenu setHeaderTitle(CharSequence title) {
      this.delegate.setHeaderTitle(title);
      return this;
   }

   @Override
   public final SubMenu setHeaderView(View view) {
      this.delegate.setHeaderView(view);
      return this;
   }

   @Override
   public final SubMenu setIcon(int iconRes) {
      this.delegate.setIcon(iconRes);
      return this;
   }

   @Override
   public final SubMenu setIcon(Drawable icon) {
      this.delegate.setIcon(icon);
      return this;
   }
}
