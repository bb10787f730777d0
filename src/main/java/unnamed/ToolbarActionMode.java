/*
 * An action mode shown in an ActionBarContextView. Its title, subtitle, custom view and
 * title-optional flag are written straight to that view. The menu is a MenuBuilder created on the
 * view's context. As the menu's callback, this class forwards item selection to
 * callback.onActionItemClicked, and on a mode change it re-runs onPrepareActionMode through
 * invalidate before asking the context view's presenter to refresh. finish runs the destroy
 * callback at most once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuBuilder.Callback {
  public final ActionModeBase.Callback callback;
  public final ActionBarContextView contextView;
  public WeakReference<View> customViewRef;
  public boolean finished;
  public final MenuBuilder menu;
  public final Context context;

  public ToolbarActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeBase.Callback callback) {
    this.context = context;
    this.contextView = actionBarContextView;
    this.callback = callback;
    MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
    menuBuilder.a_10 = 1;
    this.menu = menuBuilder;
    this.menu.a_6 = this;
  }

  @Override
  public final void onMenuModeChange(MenuBuilder menuBuilder) {
    invalidate();
    // The context view's field is checked because it can be null.
    androidx.appcompat.widget.a menuPresenter = this.contextView.a_4;
    if (menuPresenter != null) {
      menuPresenter.l();
    }
  }

  @Override
  public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
    return this.callback.onActionItemClicked(this, item);
  }

  @Override
  public final void finish() {
    // Repeated finish calls are ignored, so onDestroyActionMode reaches the callback only once.
    if (this.finished) {
      return;
    }
    this.finished = true;
    this.callback.onDestroyActionMode(this);
  }

  @Override
  public final View getCustomView() {
    WeakReference<View> weakReference = this.customViewRef;
    if (weakReference != null) {
      return weakReference.get();
    }
    return null;
  }

  @Override
  public final MenuBuilder getMenu() {
    return this.menu;
  }

  @Override
  public final MenuInflater getMenuInflater() {
    // Each call creates a new inflater bound to the context view's context, not to this.context.
    return new AppMenuInflater(this.contextView.getContext());
  }

  @Override
  public final CharSequence getSubtitle() {
    return this.contextView.getSubtitle();
  }

  @Override
  public final CharSequence getTitle() {
    return this.contextView.getTitle();
  }

  @Override
  public final void invalidate() {
    MenuBuilder menuBuilder = this.menu;
    this.callback.onPrepareActionMode(this, menuBuilder);
  }

  @Override
  public final boolean isTitleOptional() {
    return this.contextView.c_4;
  }

  @Override
  public final void setCustomView(View view) {
    this.contextView.setCustomView(view);
    // Held weakly, so getCustomView returns null after the view is collected or after null is set.
    this.customViewRef = view != null ? new WeakReference<>(view) : null;
  }

  @Override
  public final void setSubtitle(int resId) {
    // Resource IDs are resolved with the constructor's context before the text overload is called;
    // setTitle(int) works the same way.
    setSubtitle(this.context.getString(resId));
  }

  @Override
  public final void setSubtitle(CharSequence charSequence) {
    this.contextView.setSubtitle(charSequence);
  }

  @Override
  public final void setTitle(int resId) {
    setTitle(this.context.getString(resId));
  }

  @Override
  public final void setTitle(CharSequence charSequence) {
    this.contextView.setTitle(charSequence);
  }

  @Override
  public final void setTitleOptionalHint(boolean titleOptional) {
    // Stores the flag in the inherited field and also pushes it to the view, but isTitleOptional
    // reads it back from the view.
    this.titleOptional = titleOptional;
    this.contextView.setTitleOptional(titleOptional);
  }
}
