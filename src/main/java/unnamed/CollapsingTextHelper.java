/*
 * Lays out and animates one label between an expanded and a collapsed style and position, driven
 * by an expansion fraction that setExpansionFraction clamps to 0..1. recalculate measures both
 * ends: it builds StaticLayouts through calculateLayout and derives a draw origin from each bounds
 * rect and gravity. Then, like setExpansionFraction, it interpolates bounds, origin, fades, color,
 * letter spacing and shadow for the current fraction and asks the view to redraw. Text settings
 * live on expandedTextPaint, which each calculateLayout call resets, so measured positions depend
 * on the order of those calls. The typeface setters and configuration changes resolve fonts and
 * then call recalculate.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.WeakHashMap;

public final class CollapsingTextHelper {
    public float collapsedDrawX;
    public float collapsedDrawY;
    public float collapsedShadowDx;
    public float collapsedShadowDy;
    public float collapsedShadowRadius;
    /**
     * Recomputed together with expandedTextFade from the fraction through Interpolators.FADE on
     * each position update.
     */
    public float collapsedTextFade;
    public final View view;
    /**
     * Only calculateBaseline uses collapsedTextPaint, to measure the expanded style's ascent;
     * expandedTextPaint carries every layout, measurement, color and shadow.
     */
    public final TextPaint collapsedTextPaint;
    public final TextPaint expandedTextPaint;
    public float currentTextSize;
    /**
     * Interpolated text size divided by collapsedTextSize, and exactly 1 at either end; any other
     * value switches the paint to linear text.
     */
    public float currentTextScale;
    public Bitmap expandedTextureBitmap;
    public TimeInterpolator textSizeInterpolator;
    public TimeInterpolator positionInterpolator;
    public FontRequestHandle fontLoadHandle;
    public ColorStateList expandedTextColor;
    public ColorStateList collapsedTextColor;
    public CharSequence text;
    /**
     * Kept within 0..1 by setExpansionFraction and reapplied by recalculate; starts at 0.
     */
    public float expansionFraction;
    public float expandedDrawX;
    public boolean isRtl;
    public final TextUtils.TruncateAt truncateAt;
    public final float lineSpacingMultiplier;
    public float currentDrawX;
    public float currentDrawY;
    public float currentLetterSpacing;
    public Typeface currentTypeface;
    /**
     * Text of the last built layout; while it is null, calculateLayout always rebuilds.
     */
    public CharSequence displayedText;
    public float collapsedLetterSpacing;
    public float expandedLetterSpacing;
    /**
     * Effective typeface: the configuration-resolved expandedTypefaceSystem, or
     * expandedTypefaceRequested when resolution gave null. The collapsed fields follow the same
     * rule.
     */
    public Typeface expandedTypeface;
    public Typeface expandedTypefaceRequested;
    public float expandedDrawY;
    public Typeface expandedTypefaceSystem;
    public Typeface collapsedTypeface;
    public Typeface collapsedTypefaceRequested;
    public float collapsedTextSize;
    public final Rect collapsedBounds;
    public final Rect expandedBounds;
    public CharSequence ellipsizedText;
    public int collapsedTextGravity;
    public float expandedTextSize;
    public StaticLayout textLayout;
    /**
     * Drawable state used for color lookups; null makes getCurrentColor use each list's default
     * color.
     */
    public int[] currentState;
    public final int maxLines;
    public final boolean useTextDirectionHeuristics;
    /**
     * Forces one layout rebuild in the next calculateLayout call whose width is positive, and is
     * cleared there.
     */
    public boolean needsLayoutRecalc;
    public final int hyphenationFrequency;
    public float measuredTextWidth;
    public ColorStateList shadowColorList;
    public Typeface collapsedTypefaceSystem;
    public int expandedTextGravity;
    /**
     * Interpolated between the two bounds rects, except that top follows the draw Y rather than a
     * rect top.
     */
    public final RectF currentBounds;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public float expandedTextFade;

    /**
     * A non-null interpolator first reshapes the fraction f3, and null passes it through
     * unchanged; the endpoints and the fraction then go to MathUtils.lerp.
     */
    public static float interpolate(float f, float f2, float f3, TimeInterpolator timeInterpolator) {
        if (timeInterpolator != null) {
            f3 = timeInterpolator.getInterpolation(f3);
        }
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;
        return MathUtils.lerp(f2, f, f3, f);
    }

    /**
     * The view counts as right-to-left when its layout direction is 1. With heuristics on, the
     * text's first strongly directional character decides, using the first-strong heuristic whose
     * default matches the view's direction. With heuristics off, the view's direction alone
     * decides.
     */
    public final boolean isRtlText(CharSequence charSequence) {
        WeakHashMap<View, ViewInfo> weakHashMap = ViewCompat.viewInfos;
        View view = this.view;
        int layoutDirection = ViewCompat.textDirectionHelper.getLayoutDirection(view);
        boolean z = true;
        if (layoutDirection != 1) {
            z = false;
        }
        if (this.useTextDirectionHeuristics) {
            return (z ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR).isRtl(charSequence, charSequence.length());
        }
        return z;
    }

    /**
     * f within 1e-5 of 1 takes the expanded size, spacing and typeface; any other value takes the
     * collapsed ones, and currentTextScale follows the interpolated size. The layout is rebuilt
     * only when displayedText is null or, for a positive width, when size, spacing, typeface,
     * layout width or needsLayoutRecalc changed.
     */
    public final void calculateLayout(float f, boolean z) {
        float letterSpacing;
        float textSize;
        Typeface typeface;
        if (this.text == null) {
            return;
        }
        // width starts as the collapsed bounds width and keeps that value when f is 1; the other
        // branch replaces it.
        float width = this.collapsedBounds.width();
        float width2 = this.expandedBounds.width();
        boolean z2 = false;
        if (Math.abs(f - 1.0f) < 1.0E-5f) {
            textSize = this.expandedTextSize;
            letterSpacing = this.expandedLetterSpacing;
            this.currentTextScale = 1.0f;
            typeface = this.expandedTypeface;
        } else {
            textSize = this.collapsedTextSize;
            letterSpacing = this.collapsedLetterSpacing;
            typeface = this.collapsedTypeface;
            if (Math.abs(f - 0.0f) < 1.0E-5f) {
                this.currentTextScale = 1.0f;
            } else {
                this.currentTextScale = interpolate(this.collapsedTextSize, this.expandedTextSize, f, this.textSizeInterpolator) / this.collapsedTextSize;
            }
            // If the expanded width scaled by the size ratio exceeds the collapsed width and z is
            // false, the width shrinks. For example, collapsed width 100, expanded width 80 and
            // sizes 30 and 15 give ratio 2; 160 > 100, so width = min(50, 80) = 50. With z true,
            // the expanded width 80 is used as is.
            float f2 = this.expandedTextSize / this.collapsedTextSize;
            if (!z && (width2 * f2) > width) {
                width = Math.min(width / f2, width2);
            } else {
                width = width2;
            }
        }
        TextPaint textPaint = this.expandedTextPaint;
        // With a zero or negative width the change checks are skipped, so a rebuild happens only
        // if displayedText is still null.
        if (width > 0.0f) {
            boolean z3 = this.currentTextSize != textSize;
            boolean z4 = this.currentLetterSpacing != letterSpacing;
            boolean z5 = this.currentTypeface != typeface;
            StaticLayout staticLayout = this.textLayout;
            if ((staticLayout == null || width == staticLayout.getWidth()) ? false : true) {
                z2 = true;
            }
            boolean z6 = z3 || z4 || z2 || z5 || this.needsLayoutRecalc;
            this.currentTextSize = textSize;
            this.currentLetterSpacing = letterSpacing;
            this.currentTypeface = typeface;
            this.needsLayoutRecalc = false;
            textPaint.setLinearText(this.currentTextScale != 1.0f);
            z2 = z6;
        }
        if (this.displayedText == null || z2) {
            textPaint.setTextSize(this.currentTextSize);
            textPaint.setTypeface(this.currentTypeface);
            textPaint.setLetterSpacing(this.currentLetterSpacing);
            boolean isRtlText = isRtlText(this.text);
            this.isRtl = isRtlText;
            // A multi-line layout is used only for left-to-right text with maxLines above 1;
            // right-to-left text always gets one line.
            int i = (this.maxLines <= 1 || isRtlText) ? 1 : this.maxLines;
            StaticLayout staticLayout2 = null;
            try {
                Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                if (i != 1) {
                    // For multi-line text, the horizontal part of the absolute expanded gravity
                    // (mask 7) picks the alignment. 1 (centre-horizontal) centres the text. For
                    // left-to-right text, 5 (right) gives ALIGN_OPPOSITE and any other value gives
                    // ALIGN_NORMAL.
                    int absoluteGravity = Gravity.getAbsoluteGravity(this.expandedTextGravity, isRtlText ? 1 : 0) & 7;
                    if (absoluteGravity != 1) {
                        if (absoluteGravity != 5) {
                            alignment = this.isRtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                        } else {
                            alignment = this.isRtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
                        }
                    } else {
                        alignment = Layout.Alignment.ALIGN_CENTER;
                    }
                }
                CharSequence charSequence = this.text;
                StaticLayoutBuilder staticLayoutBuilder = new StaticLayoutBuilder(charSequence, textPaint, (int) width);
                staticLayoutBuilder.ellipsize = this.truncateAt;
                staticLayoutBuilder.isRtl = isRtlText;
                staticLayoutBuilder.alignment = alignment;
                staticLayoutBuilder.includePad = false;
                staticLayoutBuilder.maxLines = i;
                float f3 = this.lineSpacingMultiplier;
                staticLayoutBuilder.lineSpacingAdd = 0.0f;
                staticLayoutBuilder.lineSpacingMultiplier = f3;
                staticLayoutBuilder.hyphenationFrequency = this.hyphenationFrequency;
                staticLayout2 = staticLayoutBuilder.build();
            } catch (StaticLayoutBuilder.LayoutBuilderException e) {
                Log.e("CollapsingTextHelper", e.getCause().getMessage(), e);
            }
            // getClass() acts as a null check: if the build failed and was only logged, this
            // throws NullPointerException instead of storing a null layout.
            staticLayout2.getClass();
            this.textLayout = staticLayout2;
            this.displayedText = staticLayout2.getText();
        }
    }

    /**
     * Sets collapsedTextPaint to the expanded size, typeface and spacing and leaves it that way.
     * Returns the negated ascent, which is the positive distance from the text's top to its
     * baseline.
     */
    public final float calculateBaseline() {
        TextPaint textPaint = this.collapsedTextPaint;
        textPaint.setTextSize(this.expandedTextSize);
        textPaint.setTypeface(this.expandedTypeface);
        textPaint.setLetterSpacing(this.expandedLetterSpacing);
        return -textPaint.ascent();
    }

    /**
     * A null list gives 0, a fully transparent color. With currentState set, a state the list does
     * not cover also gives 0.
     */
    public final int getCurrentColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return 0;
        }
        int[] iArr = this.currentState;
        if (iArr != null) {
            return colorStateList.getColorForState(iArr, 0);
        }
        return colorStateList.getDefaultColor();
    }

    /**
     * Does nothing below API 31. Otherwise it re-resolves both requested typefaces against the new
     * configuration and falls back to the requested face where resolution returns null. It then
     * calls recalculate(true), which runs even before the view has a size.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 31) {
            Typeface typeface = this.expandedTypefaceRequested;
            if (typeface != null) {
                this.expandedTypefaceSystem = TypefaceCompat.resolveTypeface(configuration, typeface);
            }
            Typeface typeface2 = this.collapsedTypefaceRequested;
            if (typeface2 != null) {
                this.collapsedTypefaceSystem = TypefaceCompat.resolveTypeface(configuration, typeface2);
            }
            Typeface typeface3 = this.expandedTypefaceSystem;
            if (typeface3 == null) {
                typeface3 = this.expandedTypefaceRequested;
            }
            this.expandedTypeface = typeface3;
            Typeface typeface4 = this.collapsedTypefaceSystem;
            this.collapsedTypeface = typeface4 == null ? this.collapsedTypefaceRequested : typeface4;
            recalculate(true);
        }
    }

    /**
     * Unless z forces it, nothing happens while the view's width or height is zero. The collapsed
     * draw origin is derived after calculateLayout(1.0f) and the expanded one after
     * calculateLayout(0.0f), each with the paint as that call left it.
     */
    public final void recalculate(boolean z) {
        View view = this.view;
        if ((view.getHeight() <= 0 || view.getWidth() <= 0) && !z) {
            return;
        }
        calculateLayout(1.0f, z);
        CharSequence charSequence = this.displayedText;
        TextPaint textPaint = this.expandedTextPaint;
        if (charSequence != null && this.textLayout != null) {
            // The text, cut to the layout width with truncateAt, gives the width used to place it
            // horizontally in the collapsed bounds.
            this.ellipsizedText = TextUtils.ellipsize(charSequence, textPaint, this.textLayout.getWidth(), this.truncateAt);
        }
        CharSequence charSequence2 = this.ellipsizedText;
        float f = 0.0f;
        if (charSequence2 != null) {
            this.measuredTextWidth = textPaint.measureText(charSequence2, 0, charSequence2.length());
        } else {
            this.measuredTextWidth = 0.0f;
        }
        int absoluteGravity = Gravity.getAbsoluteGravity(this.collapsedTextGravity, this.isRtl ? 1 : 0);
        // Vertical gravity (mask 112): 48 (top) puts the origin at the rect top, and 80 (bottom)
        // puts it at the bottom plus the negative ascent. Any other value centres the text's
        // descent-minus-ascent height on centerY.
        int i = absoluteGravity & 112;
        Rect rect = this.collapsedBounds;
        if (i == 48) {
            this.collapsedDrawY = rect.top;
        } else if (i != 80) {
            this.collapsedDrawY = rect.centerY() - ((textPaint.descent() - textPaint.ascent()) / 2.0f);
        } else {
            this.collapsedDrawY = rect.bottom + textPaint.ascent();
        }
        // Horizontal gravity: 1 centres, 5 aligns right, and any other value aligns left. For
        // example, bounds 0..200 with text 60 wide give x 70 when centred or 140 when
        // right-aligned.
        int i2 = absoluteGravity & 8388615;
        if (i2 != 1) {
            if (i2 != 5) {
                this.collapsedDrawX = rect.left;
            } else {
                this.collapsedDrawX = rect.right - this.measuredTextWidth;
            }
        } else {
            this.collapsedDrawX = rect.centerX() - (this.measuredTextWidth / 2.0f);
        }
        calculateLayout(0.0f, z);
        StaticLayout staticLayout = this.textLayout;
        float height = staticLayout != null ? staticLayout.getHeight() : 0.0f;
        StaticLayout staticLayout2 = this.textLayout;
        // Multi-line text is placed by its layout width, and single-line text by the measured
        // width of displayedText, or 0 when there is none.
        if (staticLayout2 != null && this.maxLines > 1) {
            f = staticLayout2.getWidth();
        } else {
            CharSequence charSequence3 = this.displayedText;
            if (charSequence3 != null) {
                f = textPaint.measureText(charSequence3, 0, charSequence3.length());
            }
        }
        StaticLayout staticLayout3 = this.textLayout;
        if (staticLayout3 != null) {
            staticLayout3.getLineCount();
        }
        int absoluteGravity2 = Gravity.getAbsoluteGravity(this.expandedTextGravity, this.isRtl ? 1 : 0);
        int i3 = absoluteGravity2 & 112;
        Rect rect2 = this.expandedBounds;
        // Bottom gravity places the layout's full height above the rect bottom and then adds
        // descent.
        if (i3 != 48) {
            if (i3 != 80) {
                this.expandedDrawY = rect2.centerY() - (height / 2.0f);
            } else {
                this.expandedDrawY = (rect2.bottom - height) + textPaint.descent();
            }
        } else {
            this.expandedDrawY = rect2.top;
        }
        int i4 = absoluteGravity2 & 8388615;
        if (i4 != 1) {
            if (i4 != 5) {
                this.expandedDrawX = rect2.left;
            } else {
                this.expandedDrawX = rect2.right - f;
            }
        } else {
            this.expandedDrawX = rect2.centerX() - (f / 2.0f);
        }
        // The bitmap is recycled and the field nulled, so later reads see no bitmap rather than a
        // recycled one.
        Bitmap bitmap = this.expandedTextureBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.expandedTextureBitmap = null;
        }
        // calculateOffsets runs before and after the bounds are placed, each time rebuilding the
        // layout for the current fraction when needed.
        calculateOffsets(this.expansionFraction);
        float f2 = this.expansionFraction;
        TimeInterpolator timeInterpolator = this.positionInterpolator;
        RectF rectF = this.currentBounds;
        rectF.left = interpolate(this.expandedBounds.left, rect.left, f2, timeInterpolator);
        rectF.top = interpolate(this.expandedDrawY, this.collapsedDrawY, f2, timeInterpolator);
        rectF.right = interpolate(this.expandedBounds.right, rect.right, f2, timeInterpolator);
        rectF.bottom = interpolate(this.expandedBounds.bottom, rect.bottom, f2, timeInterpolator);
        this.currentDrawX = interpolate(this.expandedDrawX, this.collapsedDrawX, f2, timeInterpolator);
        this.currentDrawY = interpolate(this.expandedDrawY, this.collapsedDrawY, f2, timeInterpolator);
        calculateOffsets(f2);
        this.expandedTextFade = 1.0f - interpolate(0.0f, 1.0f, 1.0f - f2, Interpolators.FADE);
        WeakHashMap<View, ViewInfo> weakHashMap = ViewCompat.viewInfos;
        ViewCompat.viewHelper.postInvalidate(view);
        this.collapsedTextFade = interpolate(1.0f, 0.0f, f2, Interpolators.FADE);
        ViewCompat.viewHelper.postInvalidate(view);
        ColorStateList colorStateList = this.collapsedTextColor;
        ColorStateList colorStateList2 = this.expandedTextColor;
        // Different collapsed and expanded color lists are blended channel by channel at the
        // fraction; identical lists, compared by reference, give one color.
        if (colorStateList != colorStateList2) {
            textPaint.setColor(blendColors(f2, getCurrentColor(colorStateList2), getCurrentColor(this.collapsedTextColor)));
        } else {
            textPaint.setColor(getCurrentColor(colorStateList));
        }
        float f3 = this.expandedLetterSpacing;
        float f4 = this.collapsedLetterSpacing;
        if (f3 != f4) {
            textPaint.setLetterSpacing(interpolate(f4, f3, f2, Interpolators.FADE));
        } else {
            textPaint.setLetterSpacing(f3);
        }
        this.shadowRadius = interpolate(0.0f, this.collapsedShadowRadius, f2, null);
        this.shadowDx = interpolate(0.0f, this.collapsedShadowDx, f2, null);
        this.shadowDy = interpolate(0.0f, this.collapsedShadowDy, f2, null);
        // The shadow color blends from 0, which is what getCurrentColor returns for null, toward
        // the shadow list's current color. Radius and offsets grow from 0 toward the collapsed
        // values with no interpolator.
        int currentColor = getCurrentColor(null);
        int currentColor2 = getCurrentColor(this.shadowColorList);
        this.shadowColor = blendColors(f2, currentColor, currentColor2);
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
        ViewCompat.viewHelper.postInvalidate(view);
    }

    /**
     * Sets one list for both states. recalculate(false) runs only if either state held a different
     * list, and it still waits for the view to have a size.
     */
    public final void setCollapsedTextColor(ColorStateList colorStateList) {
        if (this.collapsedTextColor != colorStateList || this.expandedTextColor != colorStateList) {
            this.collapsedTextColor = colorStateList;
            this.expandedTextColor = colorStateList;
            recalculate(false);
        }
    }

    /**
     * Marks any pending font load as cancelled on every call, even for the same typeface. Returns
     * true only when the typeface reference changed and leaves recalculation to the caller.
     */
    public final boolean setExpandedTypeface(Typeface typeface) {
        boolean z;
        FontRequestHandle fontRequestHandle = this.fontLoadHandle;
        if (fontRequestHandle != null) {
            fontRequestHandle.cancelled = true;
        }
        if (this.expandedTypefaceRequested != typeface) {
            this.expandedTypefaceRequested = typeface;
            Typeface resolveTypeface = TypefaceCompat.resolveTypeface(this.view.getContext().getResources().getConfiguration(), typeface);
            this.expandedTypefaceSystem = resolveTypeface;
            this.expandedTypeface = resolveTypeface == null ? this.expandedTypefaceRequested : resolveTypeface;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0, and does nothing when the clamped value
     * equals the stored one; a new helper therefore ignores setExpansionFraction(0). Otherwise it
     * applies the same interpolation, fade, color, spacing and shadow updates as the end of
     * recalculate.
     */
    public final void setExpansionFraction(float f) {
        if (f < 0.0f) {
            f = 0.0f;
        } else if (f > 1.0f) {
            f = 1.0f;
        }
        if (f != this.expansionFraction) {
            this.expansionFraction = f;
            float f2 = this.expandedBounds.left;
            Rect rect = this.collapsedBounds;
            float interpolate = interpolate(f2, rect.left, f, this.positionInterpolator);
            RectF rectF = this.currentBounds;
            rectF.left = interpolate;
            rectF.top = interpolate(this.expandedDrawY, this.collapsedDrawY, f, this.positionInterpolator);
            rectF.right = interpolate(this.expandedBounds.right, rect.right, f, this.positionInterpolator);
            rectF.bottom = interpolate(this.expandedBounds.bottom, rect.bottom, f, this.positionInterpolator);
            this.currentDrawX = interpolate(this.expandedDrawX, this.collapsedDrawX, f, this.positionInterpolator);
            this.currentDrawY = interpolate(this.expandedDrawY, this.collapsedDrawY, f, this.positionInterpolator);
            calculateOffsets(f);
            this.expandedTextFade = 1.0f - interpolate(0.0f, 1.0f, 1.0f - f, Interpolators.FADE);
            WeakHashMap<View, ViewInfo> weakHashMap = ViewCompat.viewInfos;
            View view = this.view;
            ViewCompat.viewHelper.postInvalidate(view);
            this.collapsedTextFade = interpolate(1.0f, 0.0f, f, Interpolators.FADE);
            ViewCompat.viewHelper.postInvalidate(view);
            ColorStateList colorStateList = this.collapsedTextColor;
            ColorStateList colorStateList2 = this.expandedTextColor;
            TextPaint textPaint = this.expandedTextPaint;
            if (colorStateList != colorStateList2) {
                textPaint.setColor(blendColors(f, getCurrentColor(colorStateList2), getCurrentColor(this.collapsedTextColor)));
            } else {
                textPaint.setColor(getCurrentColor(colorStateList));
            }
            float f3 = this.expandedLetterSpacing;
            float f4 = this.collapsedLetterSpacing;
            if (f3 != f4) {
                textPaint.setLetterSpacing(interpolate(f4, f3, f, Interpolators.FADE));
            } else {
                textPaint.setLetterSpacing(f3);
            }
            this.shadowRadius = interpolate(0.0f, this.collapsedShadowRadius, f, null);
            this.shadowDx = interpolate(0.0f, this.collapsedShadowDx, f, null);
            this.shadowDy = interpolate(0.0f, this.collapsedShadowDy, f, null);
            int currentColor = getCurrentColor(null);
            int currentColor2 = getCurrentColor(this.shadowColorList);
            this.shadowColor = blendColors(f, currentColor, currentColor2);
            textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
            ViewCompat.viewHelper.postInvalidate(view);
        }
    }

    /**
     * Always passes z = false, so text that is not fully expanded may get a narrowed layout width.
     */
    public final void calculateOffsets(float f) {
        calculateLayout(f, false);
        WeakHashMap<View, ViewInfo> weakHashMap = ViewCompat.viewInfos;
        ViewCompat.viewHelper.postInvalidate(this.view);
    }

    /**
     * Applies the typeface to both states. setExpandedTypeface runs first and also cancels any
     * pending font load; one recalculate(false) follows if either side changed.
     */
    public final void setCollapsedTypeface(Typeface typeface) {
        boolean z;
        boolean expandedTypeface = setExpandedTypeface(typeface);
        if (this.collapsedTypefaceRequested != typeface) {
            this.collapsedTypefaceRequested = typeface;
            Typeface resolveTypeface = TypefaceCompat.resolveTypeface(this.view.getContext().getResources().getConfiguration(), typeface);
            this.collapsedTypefaceSystem = resolveTypeface;
            this.collapsedTypeface = resolveTypeface == null ? this.collapsedTypefaceRequested : resolveTypeface;
            z = true;
        } else {
            z = false;
        }
        if (expandedTypeface || z) {
            recalculate(false);
        }
    }

    /**
     * Each ARGB channel is (1 - f) times the first color plus f times the second, rounded. For
     * example, red 200 and 100 at f = 0.25 give 175.
     */
    public static int blendColors(float f, int i, int i2) {
        float f2 = 1.0f - f;
        return Color.argb(Math.round((Color.alpha(i) * f2) + (Color.alpha(i2) * f)), Math.round((Color.red(i) * f2) + (Color.red(i2) * f)), Math.round((Color.green(i) * f2) + (Color.green(i2) * f)), Math.round((Color.blue(i) * f2) + (Color.blue(i2) * f)));
    }

    public CollapsingTextHelper(View view) {
        // Gravity 16 is Gravity.CENTER_VERTICAL. Both sizes start at 15, with one line, end
        // ellipsis and direction heuristics on.
        this.expandedTextGravity = 16;
        this.collapsedTextGravity = 16;
        this.collapsedTextSize = 15.0f;
        this.expandedTextSize = 15.0f;
        this.truncateAt = TextUtils.TruncateAt.END;
        this.useTextDirectionHeuristics = true;
        this.maxLines = 1;
        this.lineSpacingMultiplier = 1.0f;
        this.hyphenationFrequency = StaticLayoutBuilder.DEFAULT_HYPHENATION_FREQUENCY;
        this.view = view;
        // Flags 129 are ANTI_ALIAS_FLAG plus SUBPIXEL_TEXT_FLAG; the collapsed paint starts as a
        // copy of the expanded one.
        TextPaint textPaint = new TextPaint(129);
        this.expandedTextPaint = textPaint;
        this.collapsedTextPaint = new TextPaint(textPaint);
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
        // Called last because on API 31 and up it ends in recalculate(true), which reads the view,
        // paints and bounds set above.
        onConfigurationChanged(view.getContext().getResources().getConfiguration());
    }
}
