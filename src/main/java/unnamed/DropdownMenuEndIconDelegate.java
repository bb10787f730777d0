/*
 * Drives the arrow end icon of a text field that must be an AutoCompleteTextView: clicks, touches
 * and accessibility events toggle the dropdown popup, and fade animators run when its state
 * changes. setUpDropdownAnimations builds the two animators and fetches the AccessibilityManager,
 * which setEditText, onPostEndIconClick and handleAccessibilityEvent all read, so it has to run
 * before them. dropdownPopupActive records whether the popup is meant to be open.
 * dropdownPopupDirty and lastDropdownTouchTime let one accessibility-driven toggle suppress the
 * next toggle that arrives within 300 ms.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.pridatia.logcat.reader.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class DropdownMenuEndIconDelegate extends AnimatedTarget {
    public final LogInfoClickListener endIconClickListener = new LogInfoClickListener(1, this);
    public final FocusChangeListener focusChangeListener = new FocusChangeListener(this);
    public final RefreshListenerHolder accessibilityStateListener = new RefreshListenerHolder(this);
    public AutoCompleteTextView autoCompleteTextView;
    public boolean editTextHasFocus;
    public boolean dropdownPopupActive;
    public boolean dropdownPopupDirty;
    /**
     * Starts at Long.MAX_VALUE so the first elapsed-time check in toggleDropdownPopup comes out
     * negative and never counts as recent.
     */
    public long lastDropdownTouchTime = Long.MAX_VALUE;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator animationInterpolator;
    public AccessibilityManager accessibilityManager;

    public DropdownMenuEndIconDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
        // Both durations are resolved from the same motion attribute and differ only in the 67 or
        // 50 passed with it; Interpolators.LINEAR is passed with the easing attribute.
        this.fadeInDuration = MotionResolver.resolveDuration(R.attr.motionDurationShort3, 67, textInputLayout.getContext());
        this.fadeOutDuration = MotionResolver.resolveDuration(R.attr.motionDurationShort3, 50, textInputLayout.getContext());
        this.animationInterpolator = MotionResolver.resolveInterpolator(textInputLayout.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    @Override
    public final void onPostEndIconClick() {
        // Under touch exploration, an editable field whose icon lacks focus has its dropdown
        // dismissed before the posted task runs.
        if (accessibilityManager.isTouchExplorationEnabled() && (autoCompleteTextView.getInputType() != 0) && !endIconView.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        // Posting runs the task from the view's message queue after this click handling returns.
        autoCompleteTextView.post(new UiActionTask(8, this));
    }

    @Override
    public final int getContentDescriptionResId() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return endIconClickListener;
    }

    @Override
    public final TouchExplorationListener getAccessibilityListener() {
        return accessibilityStateListener;
    }

    @Override
    public final boolean isValidInputType(int inputType) {
        // Only TYPE_NULL (0) is rejected, so any editable input type is accepted.
        return inputType != 0;
    }

    @Override
    public final boolean hasEditTextFocus() {
        return editTextHasFocus;
    }

    @Override
    public final boolean isDropdownPopupActive() {
        return dropdownPopupActive;
    }

    @Override
    public final void setEditText(EditText editText) {
        // Only an AutoCompleteTextView can show the dropdown, so any other EditText fails at once
        // with a RuntimeException.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }

        autoCompleteTextView = (AutoCompleteTextView) editText;
        // These touch and dismiss listeners are detached again in removeEditTextListeners.
        autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
        autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
        autoCompleteTextView.setThreshold(0);

        TextInputLayout textInputLayout = super.textInputLayout;
        textInputLayout.setErrorIconDrawable(null);

        // For a non-editable field under touch exploration, the end icon's accessibility
        // importance is set to 2 through ViewSupport.helper; accessibilityManager must already be
        // set at this point.
        if (editText.getInputType() == InputType.TYPE_NULL && accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap<View, ViewInfo> tags = ViewSupport.tags;
            ViewSupport.helper.setImportantForAccessibility(endIconView, 2);
        }

        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void initAccessibilityNodeInfo(NodeInfoWrapper info) {
        // A field with TYPE_NULL input is reported to accessibility services under the Spinner
        // class name.
        if (!(autoCompleteTextView.getInputType() != InputType.TYPE_NULL)) {
            info.setClassName(Spinner.class.getName());
        }

        int sdkInt = Build.VERSION.SDK_INT;
        boolean shouldUseHintAccessibility = true;
        if (sdkInt >= 26) {
            shouldUseHintAccessibility = NodeInfoApi26.isShowingHintText(info.node);
        } else {
            // Before API 26 the showing-hint flag is kept in the node extras
            BaseBundle extras = NodeInfoWrapper.ExtrasHelper.getExtras(info.node);
            // Bit 4 of the compat boolean property int holds the showing-hint flag, and missing
            // extras count as false. Example: a stored 5 gives 5 & 4 = 4, so the hint text is
            // cleared; a stored 3 gives 0, so it stays.
            if (extras == null
                    || (extras.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0)
                    & 4) != 4) {
                shouldUseHintAccessibility = false;
            }
        }
        if (shouldUseHintAccessibility) {
            info.setHintText(null);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void handleAccessibilityEvent(AccessibilityEvent event) {
        // Events are acted on only when accessibility is enabled and the field is non-editable.
        if (accessibilityManager.isEnabled() && !(autoCompleteTextView.getInputType() != InputType.TYPE_NULL)) {
            // Event type 32768 is treated like a click when the popup should be open but the view
            // is not showing it.
            boolean fakeDropdownClick = event.getEventType() == 32768 && dropdownPopupActive && !autoCompleteTextView.isPopupShowing();

            if (event.getEventType() == 1 || fakeDropdownClick) {
                toggleDropdownPopup();
                // Marking dirty with a timestamp makes the next toggleDropdownPopup call within
                // 300 ms a no-op.
                dropdownPopupDirty = true;
                lastDropdownTouchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setUpDropdownAnimations() {
        // Fade-in and fade-out share the interpolator and the same kind of AnimationUpdater; only
        // fade-out gets the end listener.
        ValueAnimator fadeInAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeInAnim.setInterpolator(this.animationInterpolator);
        fadeInAnim.setDuration(this.fadeInDuration);
        fadeInAnim.addUpdateListener(new AnimationUpdater(this, 1));
        this.fadeInAnimator = fadeInAnim;

        ValueAnimator fadeOutAnim = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeOutAnim.setInterpolator(this.animationInterpolator);
        fadeOutAnim.setDuration(this.fadeOutDuration);
        fadeOutAnim.addUpdateListener(new AnimationUpdater(this, 1));
        this.fadeOutAnimator = fadeOutAnim;
        fadeOutAnim.addListener(new AnimationEndListener(this));

        accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void removeEditTextListeners() {
        // Before setEditText the field is null, so there is nothing to detach.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setDropdownPopupActive(boolean active) {
        // Calling with the current value changes nothing and starts no animation.
        if (dropdownPopupActive != active) {
            dropdownPopupActive = active;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdownPopup() {
        if (autoCompleteTextView == null) {
            return;
        }

        // A toggle within 300 ms of an accessibility-triggered one is skipped once
        long delta = System.currentTimeMillis() - lastDropdownTouchTime;
        // Example: an accessibility toggle at t=1000 ms sets dirty. A call at 1200 (delta 200)
        // keeps dirty, so it is skipped and dirty is cleared. A call at 1400 (delta 400) clears
        // dirty and toggles. A negative delta also clears it.
        if (!((delta >= 0L) && (delta <= 300L))) {
            dropdownPopupDirty = false;
        }

        if (!dropdownPopupDirty) {
            setDropdownPopupActive(!dropdownPopupActive);
            // Opening requests focus before showDropDown; closing only dismisses the dropdown.
            if (dropdownPopupActive) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownPopupDirty = false;
        }
    }
}
