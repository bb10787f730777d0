/*
 * Static one-line forwarders to Android framework members: Insets fields and Insets.of, Drawable
 * optical insets, TextView and EditText queries, accessibility page-scroll actions, View
 * gesture-exclusion rectangles, transition alpha and accessibility delegate, PopupWindow settings,
 * activity lifecycle registration, FontStyle weight and slant, and tracing state. Each method
 * passes its arguments unchanged and returns the framework result, and the class keeps no state.
 * Many of these members exist only on later API levels, so calling one on a device without it
 * fails at run time, and callers need their own SDK-version check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.fonts.FontStyle;
import android.os.Trace;
import android.text.TextDirectionHeuristic;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public final class PlatformCompat {
  public static int getInsetsRight(Insets insets) {
    return insets.right;
  }

  public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
  }

  public static int getInsetsBottom(Insets insets) {
    return insets.bottom;
  }

  public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
  }

  public static int getInsetsLeft(Insets insets) {
    return insets.left;
  }

  /**
   * FontStyle weights run from 1 to 1000, with 400 as normal and 700 as bold.
   */
  public static int getFontWeight(FontStyle fontStyle) {
    return fontStyle.getWeight();
  }

  /**
   * The argument order left, top, right, bottom matches the order of the four getInsets getters'
   * fields.
   */
  public static Insets createInsets(int left, int top, int right, int bottom) {
    return Insets.of(left, top, right, bottom);
  }

  public static Insets getOpticalInsets(Drawable drawable) {
    return drawable.getOpticalInsets();
  }

  public static Drawable getTextCursorDrawable(EditText editText) {
    return editText.getTextCursorDrawable();
  }

  public static TextDirectionHeuristic getTextDirectionHeuristic(TextView textView) {
    return textView.getTextDirectionHeuristic();
  }

  public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
    return view.getAccessibilityDelegate();
  }

  public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
  }

  public static String getOpPackageName(Context context) {
    return context.getOpPackageName();
  }

  /**
   * Returned as a raw List; the framework fills it with Rect entries in the view's coordinates.
   */
  public static List getSystemGestureExclusionRects(View view) {
    return view.getSystemGestureExclusionRects();
  }

  public static void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
  }

  /**
   * Performs the same registration as registerLifecycleCallbacks, but accepts a different declared
   * parameter type.
   */
  public static void registerLifecycleObserver(Activity activity, androidx.lifecycle.l.c callbacks) {
    activity.registerActivityLifecycleCallbacks(callbacks);
  }

  public static void setTransitionAlpha(View view, float alpha) {
    view.setTransitionAlpha(alpha);
  }

  /**
   * Raw List parameter; the framework method expects its elements to be Rect.
   */
  public static void setSystemGestureExclusionRects(View view, List list) {
    view.setSystemGestureExclusionRects(list);
  }

  public static void setEpicenterBounds(PopupWindow popupWindow, Rect rect) {
    popupWindow.setEpicenterBounds(rect);
  }

  /**
   * Reports whether a system trace is currently capturing, which lets callers skip building trace
   * section data when it is not.
   */
  public static boolean isTraceEnabled() {
    return Trace.isEnabled();
  }

  public static boolean isHorizontallyScrollable(TextView textView) {
    return textView.isHorizontallyScrollable();
  }

  public static int getInsetsTop(Insets insets) {
    return insets.top;
  }

  /**
   * Returns one of the FontStyle slant constants, either upright or italic.
   */
  public static int getFontSlant(FontStyle fontStyle) {
    return fontStyle.getSlant();
  }

  public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
  }

  public static void setTouchModal(PopupWindow popupWindow, boolean touchModal) {
    popupWindow.setTouchModal(touchModal);
  }
}
