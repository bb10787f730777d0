/*
 * Shows a ListAdapter's items in a drop-down PopupWindow anchored to a view. show() builds a
 * DropDownListView on its first call and measures the content against the space the window reports
 * as available. It then either updates the popup already on screen or configures and shows a new
 * one. The inner classes feed back into this cycle: the data-set observer re-shows or dismisses
 * the popup on adapter changes, and the touch interceptor and scroll listener run
 * forceShowRunnable through the main-thread handler. dismiss() clears the list so the next show()
 * rebuilds it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public class DropDownPopup implements ShowableMenu {
  public static final class MaxHeightCompat {
    /**
     * Used by show() on API levels above M, where no reflective height method is looked up.
     */
    public static int getMaxAvailableHeight(PopupWindow popup, View anchor, int offset, boolean ignoreBottomDecorations) {
      return CompatPopup.getMaxAvailableHeight(popup, anchor, offset, ignoreBottomDecorations);
    }
  }
  public static final class ClipCompat {
    /**
     * Used on API levels above P in place of the reflective methods that are looked up only on P
     * and below.
     */
    public static void setClippedToScreen(PopupWindow popup, boolean enabled) {
      popup.setIsClippedToScreen(enabled);
    }
    public static void setEpicenterBounds(PopupWindow popup, Rect bounds) {
      PlatformCompat.setEpicenterBounds(popup, bounds);
    }
  }
  /**
   * Posted by show() after a non-modal popup appears, so it runs after the pending layout. It does
   * nothing if dismiss() has already cleared the list.
   */
  public final class ListSelectorHider implements Runnable {
    @Override
    public final void run() {
      DropDownListView listView = dropDownList;
      if (listView != null) {
        listView.setListSelectionHidden(true);
        listView.requestLayout();
      }
    }
  }
  public final class ScrollListener implements AbsListView.OnScrollListener {
    @Override public final void onScroll(AbsListView absListView, int i, int i1, int i2) {}
    @Override public final void onScrollStateChanged(AbsListView view, int scrollState) {
      // Reacts only when the user starts a touch scroll, the input mode is not 2
      // (INPUT_METHOD_NOT_NEEDED) and content exists. The pending copy of the runnable is removed
      // before the direct run so it cannot run a second time later.
      boolean shouldShow = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && popup.getInputMethodMode() != 2 && popup.getContentView() != null;
      if (shouldShow) {
        Handler h = handler;
        ShowRunnable r = forceShowRunnable;
        h.removeCallbacks(r);
        r.run();
      }
    }
  }
  public final class PopupTouchInterceptor implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
      int action = e.getAction();
      int x = (int) e.getX();
      int y = (int) e.getY();

      DropDownPopup outer = DropDownPopup.this;
      // A press inside the popup's bounds schedules a forced re-show after 250 ms, and a release
      // cancels it, so only a press held at least that long triggers it. Returning false leaves
      // the event to the popup.
      if (action == MotionEvent.ACTION_DOWN && (outer.popup != null) && outer.popup.isShowing() && (x >= 0) && (x < outer.popup.getWidth()) && (y >= 0) && (y < outer.popup.getHeight())) {
        outer.handler.postDelayed(outer.forceShowRunnable, 250L);
      } else if (action == MotionEvent.ACTION_UP) {
        outer.handler.removeCallbacks(outer.forceShowRunnable);
      }
      return false;
    }
  }
  public final class PopupDataSetObserver extends DataSetObserver {
    @Override
    public final void onChanged() {
      // Only re-measures while the popup is visible; a hidden popup picks up the change on its
      // next show().
      if (DropDownPopup.this.isShowing()) {
        DropDownPopup.this.show();
      }
    }
    @Override
    public final void onInvalidated() {
      DropDownPopup.this.dismiss();
    }
  }
  public final class ShowRunnable implements Runnable {
    @Override
    public final void run() {
      DropDownPopup outer = DropDownPopup.this;
      // Forces a re-show only when the attached list holds more items than it has child views,
      // meaning some rows are cut off. listChildLimit is Integer.MAX_VALUE, so that bound always
      // holds. Switching to INPUT_METHOD_NOT_NEEDED makes show() measure with bottom decorations
      // ignored.
      if (outer.dropDownList != null && ViewCompat.Impl.isAttachedToWindow(outer.dropDownList) && (outer.dropDownList.getCount() > outer.dropDownList.getChildCount()) && (outer.dropDownList.getChildCount() <= outer.listChildLimit)) {
        outer.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        outer.show();
      }
    }
  }
  /**
   * Each stays null when the API level is above the cut-off or the lookup fails; show() checks for
   * null before invoking.
   */
  public static final Method clipToScreenMethod;
  public static final Method epicenterBoundsMethod;
  public static final Method maxAvailableHeightMethod;
  static {
    Method clipToScreen = null;
    Method epicenter = null;
    Method maxAvailableHeight = null;
    // Hidden methods are looked up once per process, and only on the API levels where show() calls
    // them reflectively.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      try {
        clipToScreen = PopupWindow.class.getDeclaredMethod("setClipToScreenEnabled", boolean.class);
      } catch (NoSuchMethodException e) {
        Log.i("ListPopupWindow", "Could not find method setClipToScreenEnabled() on PopupWindow. Oh well.");
      }
      try {
        epicenter = PopupWindow.class.getDeclaredMethod("setEpicenterBounds", Rect.class);
      } catch (NoSuchMethodException e) {
        Log.i("ListPopupWindow", "Could not find method setEpicenterBounds(Rect) on PopupWindow. Oh well.");
      }
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      try {
        maxAvailableHeight = PopupWindow.class.getDeclaredMethod("getMaxAvailableHeight", View.class, Integer.TYPE, Boolean.TYPE);
      } catch (NoSuchMethodException e) {
        Log.i("ListPopupWindow", "Could not find method getMaxAvailableHeight(View, int, boolean) on PopupWindow. Oh well.");
      }
    }
    clipToScreenMethod = clipToScreen;
    epicenterBoundsMethod = epicenter;
    maxAvailableHeightMethod = maxAvailableHeight;
  }

  public final Context context;
  public final ShowRunnable forceShowRunnable;
  /**
   * Bound to the context's main looper, so posted runnables run on the UI thread.
   */
  public final Handler handler;
  public final ListSelectorHider hideSelectionRunnable;
  public final int listChildLimit;
  public final int windowLayerType;
  public ListAdapter adapter;
  public View anchorView;
  /**
   * Created lazily by setAdapter and reused for every adapter that is set later.
   */
  public PopupDataSetObserver dataSetObserver;
  public Rect epicenterBounds;
  public int horizontalOffset;
  public boolean modal;
  public AdapterView.OnItemClickListener itemClickListener;
  public AdapterView.OnItemSelectedListener itemSelectedListener;
  /**
   * Passed to the popup only when useOverlapAnchor is true.
   */
  public boolean overlapAnchor;
  public final ScrollListener scrollListener;
  public final PopupTouchInterceptor touchListener;
  public final Rect tempRect;
  public boolean useOverlapAnchor;
  /**
   * True once an offset comes from the style or from setVerticalOffset. While false, show()
   * overwrites verticalOffset with the negated top padding of the background.
   */
  public boolean verticalOffsetSet;
  public int verticalOffset;
  /**
   * Fixed at WRAP_CONTENT (-2) by the constructor.
   */
  public final int dropDownHeight;
  /**
   * -1 is MATCH_PARENT, -2 is WRAP_CONTENT, and any other value is pixels. setWidth adds the
   * background padding to it.
   */
  public int dropDownWidth;
  public int dropDownGravity;
  public final StyledPopupWindow popup;
  /**
   * Null before the first show() and after dismiss().
   */
  public DropDownListView dropDownList;

  public DropDownPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    dropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    windowLayerType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
    dropDownGravity = Gravity.NO_GRAVITY;
    listChildLimit = Integer.MAX_VALUE;
    forceShowRunnable = new ShowRunnable();
    touchListener = new PopupTouchInterceptor();
    scrollListener = new ScrollListener();
    hideSelectionRunnable = new ListSelectorHider();
    tempRect = new Rect();
    this.context = context;
    handler = new Handler(context.getMainLooper());
    // Index 0 holds the horizontal offset and index 1 the vertical offset. Only a nonzero vertical
    // offset marks it as set, so a styled offset of 0 still counts as unset.
    TypedArray array = context.obtainStyledAttributes(attrs, Styleables.ListPopupWindow, defStyleAttr, defStyleRes);
    horizontalOffset = array.getDimensionPixelOffset(0, 0);
    verticalOffset = array.getDimensionPixelOffset(1, 0);
    if (verticalOffset != 0) {
      verticalOffsetSet = true;
    }
    array.recycle();
    popup = new StyledPopupWindow(context, attrs, defStyleAttr, defStyleRes);
    int inputMode = PopupWindow.INPUT_METHOD_NEEDED;
    popup.setInputMethodMode(inputMode);
  }
  @Override
  public final boolean isShowing() { return popup.isShowing(); }
  public final void setHorizontalOffset(int offset) { horizontalOffset = offset; }
  @Override
  public final DropDownListView getListView() { return dropDownList; }
  public final int getHorizontalOffset() { return horizontalOffset; }
  @Override
  public final void dismiss() {
    // Clearing the content and the list makes the next show() build a fresh list. Removing
    // forceShowRunnable stops a pending forced show from reopening the popup.
    PopupWindow popup = this.popup;
    popup.dismiss();
    popup.setContentView(null);
    dropDownList = null;
    handler.removeCallbacks(forceShowRunnable);
  }
  public void setAdapter(ListAdapter adapter) {
    // The observer is detached from the old adapter before switching, so changes in that adapter
    // no longer re-show this popup. A null adapter is allowed and leaves the observer
    // unregistered.
    if (dataSetObserver == null) {
      dataSetObserver = new PopupDataSetObserver();
    } else if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerDataSetObserver(dataSetObserver);
    }
    if (dropDownList != null) {
      dropDownList.setAdapter(this.adapter);
    }
  }
  @Override
  public final void show() {
    int maxHeight;
    int height;
    int widthSize;
    int otherHeights = 0;

    if (dropDownList == null) {
      // The list takes focus only when the popup is not modal. A non-null itemSelectedListener
      // replaces the SpinnerSelectionListener, because an AdapterView keeps a single selection
      // listener.
      dropDownList = createDropDownListView(context, !modal);
      dropDownList.setAdapter(adapter);
      dropDownList.setOnItemClickListener(itemClickListener);
      dropDownList.setFocusable(true);
      dropDownList.setFocusableInTouchMode(true);
      dropDownList.setOnItemSelectedListener(new SpinnerSelectionListener(this));
      dropDownList.setOnScrollListener(scrollListener);
      if (itemSelectedListener != null) {
        dropDownList.setOnItemSelectedListener(itemSelectedListener);
      }
      popup.setContentView(dropDownList);
    } else {
      View view = popup.getContentView();
      if (view != null) {
        ViewGroup group = (ViewGroup) view;
      }
    }

    Drawable background = popup.getBackground();
    int paddingVertical = 0;
    // Background padding feeds the height and the default offset. For example, top 8 and bottom 8
    // give paddingVertical 16 and, if no offset was set, verticalOffset -8, which lifts the popup
    // by its top padding.
    if (background != null) {
      Rect rect = tempRect;
      background.getPadding(rect);
      int top = rect.top;
      int bottom = rect.bottom;
      paddingVertical = top + bottom;
      if (!verticalOffsetSet) {
        top = -top;
        verticalOffset = top;
      }
    } else {
      tempRect.setEmpty();
    }

    boolean ignoreBottomDecorations = popup.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED;

    View view = anchorView;
    int offset = verticalOffset;
    // On M and below the hidden three-argument method is tried first. If it fails or is absent,
    // the public two-argument method is used, which cannot ignore bottom decorations.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      Method m = maxAvailableHeightMethod;
      if (m != null) {
        try {
          maxHeight = (int) m.invoke(popup, view, offset, ignoreBottomDecorations);
        } catch (Exception e) {
          Log.i("ListPopupWindow", "Could not call getMaxAvailableHeightMethod(View, int, boolean)" + " on PopupWindow. Using the public version.");
          maxHeight = popup.getMaxAvailableHeight(view, offset);
        }
      } else {
        maxHeight = popup.getMaxAvailableHeight(view, offset);
      }
    } else {
      maxHeight = MaxHeightCompat.getMaxAvailableHeight(popup, view, offset, ignoreBottomDecorations);
    }

    if (dropDownHeight == -1) {
      height = maxHeight + paddingVertical;
    } else {
      int widthDimen = dropDownWidth;
      int spec;
      // The width spec excludes the background's side padding. With a 1080 px screen and 12 + 12
      // padding, WRAP_CONTENT gives AT_MOST 1056 and MATCH_PARENT gives EXACTLY 1056, while a
      // fixed width is used exactly.
      if (widthDimen == -2) {
        int basePolicy = context.getResources().getDisplayMetrics().widthPixels;
        basePolicy -= tempRect.left + tempRect.right;
        spec = View.MeasureSpec.makeMeasureSpec(basePolicy, View.MeasureSpec.AT_MOST);
      } else if (widthDimen != -1) {
        spec = View.MeasureSpec.makeMeasureSpec(dropDownWidth, View.MeasureSpec.EXACTLY);
      } else {
        int basePolicy = context.getResources().getDisplayMetrics().widthPixels;
        basePolicy -= tempRect.left + tempRect.right;
        spec = View.MeasureSpec.makeMeasureSpec(basePolicy, View.MeasureSpec.EXACTLY);
      }
      int contentHeight = dropDownList.measureContent(spec, maxHeight + otherHeights);
      // List and background padding are added only for non-empty content, so an empty list yields
      // height 0.
      if (contentHeight > 0) {
        otherHeights += dropDownList.getPaddingTop() + dropDownList.getPaddingBottom();
        otherHeights += paddingVertical;
      }
      height = contentHeight + otherHeights;
    }

    boolean inputMethodNotNeeded = popup.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED;
    int layoutType = windowLayerType;
    PopupCompat.setWindowLayoutType(popup, layoutType);

    if (popup.isShowing()) {
      // If the anchor has left its window, the update is skipped and the popup keeps its current
      // geometry.
      if (ViewCompat.Impl.isAttachedToWindow(anchorView)) {
        widthSize = dropDownWidth;
        if (widthSize == -1) {
          widthSize = -1;
        } else if (widthSize == -2) {
          // WRAP_CONTENT width tracks the anchor's current width.
          widthSize = anchorView.getWidth();
        }

        int heightSize = dropDownHeight;
        if (heightSize == -1) {
          if (inputMethodNotNeeded) {
            heightSize = height;
          } else {
            heightSize = -1;
          }
          int widthDimen = dropDownWidth;
          if (inputMethodNotNeeded) {
            int param = 0;
            popup.setWidth(widthDimen == -1 ? -1 : param);
            popup.setHeight(param);
          } else {
            int param = -1;
            popup.setWidth(widthDimen == -1 ? -1 : 0);
            popup.setHeight(param);
          }
        } else if (heightSize == -2) {
          heightSize = height;
        }
        popup.setOutsideTouchable(true);

        View view1 = anchorView;
        int x = horizontalOffset;
        int y = verticalOffset;
        // PopupWindow.update treats -1 as "keep the current size", so every negative size is
        // normalised to -1 before the call.
        if (widthSize < 0) {
          widthSize = -1;
        }
        if (heightSize < 0) {
          heightSize = -1;
        }
        popup.update(view1, x, y, widthSize, heightSize);
      } else {
        return;
      }

    } else {
      int x = dropDownWidth;
      if (x == -1) {
        x = -1;
      } else if (x == -2) {
        // For a new popup, WRAP_CONTENT width becomes the anchor's width and WRAP_CONTENT height
        // becomes the measured height, while MATCH_PARENT stays -1.
        x = anchorView.getWidth();
      }

      int heightSize = dropDownHeight;
      if (heightSize == -1) {
        heightSize = -1;
      } else if (heightSize == -2) {
        heightSize = height;
      }
      popup.setWidth(x);
      popup.setHeight(heightSize);

      // Clipping to the screen uses the reflective method on P and below, and a failed call is
      // only logged.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        Method m = clipToScreenMethod;
        if (m != null) {
          try {
            m.invoke(popup, true);
          } catch (Exception e) {
            Log.i("ListPopupWindow", "Could not call" + " setClipToScreenEnabled() on PopupWindow. Oh well.");
          }
        }
      } else {
        ClipCompat.setClippedToScreen(popup, true);
      }
      popup.setOutsideTouchable(true);
      PopupTouchInterceptor listener = touchListener;
      // The interceptor arms the delayed forced re-show for long presses inside the popup.
      popup.setTouchInterceptor(listener);
      if (useOverlapAnchor) {
        PopupCompat.setOverlapAnchor(popup, overlapAnchor);
      }

      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        Method m = epicenterBoundsMethod;
        if (m != null) {
          try {
            m.invoke(popup, epicenterBounds);
          } catch (Exception e) {
            Log.e("ListPopupWindow", "Could not invoke setEpicenterBounds on PopupWindow", e);
          }
        }
      } else {
        ClipCompat.setEpicenterBounds(popup, epicenterBounds);
      }
      StyledPopupWindow popupWindow = popup;
      // Clearing the selection with -1 after showing means no row starts highlighted.
      PopupCompat.Api.showAsDropDown(popupWindow, anchorView, horizontalOffset, verticalOffset, dropDownGravity);
      dropDownList.setSelection(-1);

      // The selection highlight is hidden in touch mode or for a non-modal popup. A non-modal
      // popup also posts the hider so the highlight is hidden again after the next layout.
      if (!modal || dropDownList.isInTouchMode()) {
        DropDownListView listView = dropDownList;
        if (listView != null) {
          listView.setListSelectionHidden(true);
          listView.requestLayout();
        }
      }
      if (!modal)  {
        Handler h = handler;
        ListSelectorHider r = hideSelectionRunnable;
        h.post(r);
      }
    }

  }
  public final Drawable getBackground() { return popup.getBackground(); }
  /**
   * Returns 0 unless an offset was set explicitly, even if show() derived one from the background
   * padding.
   */
  public final int getVerticalOffset() { return verticalOffsetSet ? verticalOffset : 0; }
  public final void setBackgroundDrawable(Drawable background) { popup.setBackgroundDrawable(background); }
  public final void setVerticalOffset(int offset) {
    verticalOffset = offset;
    verticalOffsetSet = true;
  }
  public DropDownListView createDropDownListView(Context context, boolean hijackFocus) { return new DropDownListView(context, hijackFocus); }
  /**
   * The argument is a content width: the background's side padding is added, so 400 with 12 + 12
   * padding stores 424.
   */
  public final void setWidth(int width) {
    Drawable background = popup.getBackground();
    if (background != null) {
      Rect padding = tempRect;
      background.getPadding(padding);
      int startPadd = padding.left;
      int endPadd = padding.right;
      dropDownWidth = width + startPadd + endPadd;
    } else {
      dropDownWidth = width;
    }
  }
}
