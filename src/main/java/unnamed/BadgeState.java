/*
 * Resolves every display value of a badge once, at construction, and stores it in savedState. Each
 * savedState field is taken from initialState when set there, otherwise from the badge styled
 * attributes, otherwise from an app resource or a literal default; null, 0 and -2 count as unset
 * depending on the field. Dimension fields on BadgeState itself come straight from the attributes
 * or resources and are final. SavedState moves the resolved values through a Parcel, reading
 * fields in exactly the order they are written.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.pridatia.logcat.reader.R;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class BadgeState {
    /**
     * Radii and sizes are read with getDimension, so they keep fractional pixels; badgeWidth and
     * badgeHeight are whole pixel sizes stored as floats.
     */
    public final float badgeRadius;
    public final float badgeWidth;
    public final float badgeHeight;
    public final float badgeWithTextRadius;
    public final float badgeSize;
    public final float badgeWithTextSize;
    public final float longTextHorizontalPadding;
    /**
     * Both edge offsets come from app dimensions only, never from the badge attributes, so a badge
     * style cannot change them.
     */
    public final int horizontalEdgeOffset;
    public final int textHorizontalEdgeOffset;

    /**
     * Attribute 19 of the badge attributes; 1 when the style does not set it.
     */
    public final int badgeOrientation;

    /**
     * Overrides consulted first by the constructor; a field left unset here falls through to
     * attributes and defaults.
     */
    public final SavedState initialState;
    /**
     * Resolved values; hasNumber reads this copy, not initialState.
     */
    public final SavedState savedState = new SavedState();

    /**
     * Steps run in a fixed order: an optional badge XML tag supplies attributes and a style, the
     * styled attributes are read and recycled, and only then is the locale chosen.
     */
    public BadgeState(Context context) {
        this.initialState = new SavedState();

        // A nonzero XML resource id here triggers parsing; with 0, attrs stays null and
        // themeAttrStyle stays 0.
        final int textResId = this.initialState.badgeTextColorRes;
        AttributeSet attrs = null;
        int themeAttrStyle = 0;

        if (textResId != 0) {
            try {
                XmlPullParser xmlPullParser = context.getResources().getXml(textResId);
                int type;
                // Skips the prolog and any text until the first start tag or the end of the
                // document.
                do {
                    type = xmlPullParser.next();
                } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

                if (type != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }

                // The root element must be named badge; any other tag is rejected.
                if (!TextUtils.equals(xmlPullParser.getName(), "badge")) {
                    throw new XmlPullParserException("Must have a <" + "badge" + "> start tag");
                }

                // The parser, now positioned on the badge tag, becomes the AttributeSet, and that
                // tag's style attribute, if any, becomes the default style.
                attrs = Xml.asAttributeSet(xmlPullParser);
                themeAttrStyle = attrs.getStyleAttribute();
            } catch (XmlPullParserException | IOException e) {
                // Both parse errors and IO errors surface as NotFoundException with the id in hex,
                // e.g. 255 gives #0xff, keeping the original exception as the cause.
                Resources.NotFoundException exception =
                        new Resources.NotFoundException(
                                "Can't load badge resource ID #0x"
                                        + Integer.toHexString(textResId));
                exception.initCause(e);
                throw exception;
            }
        }

        // Covers both no XML at all and an XML tag without a style attribute.
        if (themeAttrStyle == 0) {
            themeAttrStyle = R.style.Widget_MaterialComponents_Badge;
        }

        // Numeric arguments below are positions in ViewUtils.BADGE_ATTRS; reordering that array
        // silently changes which attribute each field reads.
        TypedArray a = ThemeAttributes.obtainStyled(context, attrs, ViewUtils.BADGE_ATTRS, R.attr.badgeStyle, themeAttrStyle);
        Resources res = context.getResources();

        // -1 marks a width the style does not set; badgeHeight below uses the same marker.
        this.badgeWidth = a.getDimensionPixelSize(3, -1);
        // Attribute 8 wins; otherwise the app's long-text padding dimension.
        this.longTextHorizontalPadding =
                a.getDimensionPixelSize(
                        8,
                        res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding));
        this.horizontalEdgeOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_horizontal_edge_offset);
        this.textHorizontalEdgeOffset =
                context.getResources()
                        .getDimensionPixelSize(R.dimen.mtrl_badge_text_horizontal_edge_offset);
        this.badgeHeight = a.getDimensionPixelSize(11, -1);
        this.badgeSize = a.getDimension(9, res.getDimension(R.dimen.m3_badge_size));
        this.badgeWithTextSize =
                a.getDimension(
                        14,
                        res.getDimension(R.dimen.m3_badge_with_text_size));
        // Each radius falls back to the same dimension as its matching size, so when neither is
        // styled the radius equals the size.
        this.badgeRadius = a.getDimension(2, res.getDimension(R.dimen.m3_badge_size));
        this.badgeWithTextRadius =
                a.getDimension(
                        10,
                        res.getDimension(R.dimen.m3_badge_with_text_size));
        this.badgeOrientation = a.getInt(19, 1);

        // -2 marks an unset alpha; it resolves to 255, fully opaque.
        savedState.alpha =
                this.initialState.alpha == -2 ? 255 : this.initialState.alpha;
        // A null description falls back to the numberless string; zero resource ids below fall
        // back to the plural and exceeded-number strings.
        savedState.contentDescription =
                this.initialState.contentDescription == null
                        ? context.getString(R.string.mtrl_badge_numberless_content_description)
                        : this.initialState.contentDescription;
        savedState.contentDescriptionNumberRes =
                this.initialState.contentDescriptionNumberRes == 0
                        ? R.plurals.mtrl_badge_content_description
                        : this.initialState.contentDescriptionNumberRes;
        savedState.contentDescriptionExceededRes =
                this.initialState.contentDescriptionExceededRes == 0
                        ? R.string.mtrl_exceed_max_badge_number_content_description
                        : this.initialState.contentDescriptionExceededRes;
        // Visible unless initialState holds Boolean.FALSE; null counts as visible.
        savedState.visible = this.initialState.visible == null || this.initialState.visible;
        // -2 means unset: the value then comes from attribute 17, or 4 when the style omits it.
        savedState.numberTextColor =
                this.initialState.numberTextColor == -2
                        ? a.getInt(17, 4)
                        : this.initialState.numberTextColor;

        // An explicit count wins; otherwise attribute 18 if the style sets it; otherwise -1, which
        // hasNumber treats as no number. Example: initial -2 and no attribute 18 gives -1, so
        // hasNumber() returns false.
        if (this.initialState.maxCharacterCount != -2) {
            savedState.maxCharacterCount = this.initialState.maxCharacterCount;
        } else {
            if (a.hasValue(18)) {
                savedState.maxCharacterCount = a.getInt(18, 0);
            } else {
                savedState.maxCharacterCount = -1;
            }
        }

        // Shape defaults to the full-corner shape appearance and overlays default to 0; the large
        // variants below follow the same rule with their own indices.
        savedState.shapeAppearanceRes =
                this.initialState.shapeAppearanceRes == null
                        ? a.getResourceId(
                        4, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full)
                        : this.initialState.shapeAppearanceRes;
        savedState.shapeAppearanceOverlayRes =
                this.initialState.shapeAppearanceOverlayRes == null
                        ? a.getResourceId(5, 0)
                        : this.initialState.shapeAppearanceOverlayRes;

        savedState.largeShapeAppearanceRes =
                this.initialState.largeShapeAppearanceRes == null
                        ? a.getResourceId(
                        12,
                        R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full)
                        : this.initialState.largeShapeAppearanceRes;
        savedState.largeShapeAppearanceOverlayRes =
                this.initialState.largeShapeAppearanceOverlayRes == null
                        ? a.getResourceId(13, 0)
                        : this.initialState.largeShapeAppearanceOverlayRes;

        // Only the default color of the attribute's color list is kept.
        savedState.badgeBackgroundColor =
                this.initialState.badgeBackgroundColor == null
                        ? ColorUtils.getColorStateList(context, a, 0)
                        .getDefaultColor()
                        : this.initialState.badgeBackgroundColor;
        // Must be resolved before badgeTextColor, whose last fallback reads this text appearance.
        savedState.textAppearanceRes =
                this.initialState.textAppearanceRes == null
                        ? a.getResourceId(6, R.style.TextAppearance_MaterialComponents_Badge)
                        : this.initialState.textAppearanceRes;

        // Text color precedence: explicit initialState value, then attribute 7, then the text
        // color of the resolved text appearance.
        if (this.initialState.badgeTextColor != null) {
            savedState.badgeTextColor = this.initialState.badgeTextColor;
        } else {
            if (a.hasValue(7)) {
                savedState.badgeTextColor =
                        ColorUtils.getColorStateList(context, a, 7).getDefaultColor();
            } else {
                int textAppearanceResId = savedState.textAppearanceRes;
                // The whole text appearance is read, but only its text color is used here.
                TypedArray textAppearance =
                        context.obtainStyledAttributes(textAppearanceResId, ViewUtils.TEXT_APPEARANCE_ATTRS);
                textAppearance.getDimension(0, 0.0F);
                ColorStateList textColor = ColorUtils.getColorStateList(context, textAppearance, 3);
                ColorUtils.getColorStateList(context, textAppearance, 4);
                ColorUtils.getColorStateList(context, textAppearance, 5);
                textAppearance.getInt(2, 0);
                textAppearance.getInt(1, 1);
                int resourceIndex = textAppearance.hasValue(12) ? 12 : 10;
                textAppearance.getResourceId(resourceIndex, 0);
                textAppearance.getString(resourceIndex);
                textAppearance.getBoolean(14, false);
                ColorUtils.getColorStateList(context, textAppearance, 6);
                textAppearance.getFloat(7, 0.0F);
                textAppearance.getFloat(8, 0.0F);
                textAppearance.getFloat(9, 0.0F);
                textAppearance.recycle();
                // A second array over the same style reads the extra text appearance attributes;
                // it is also recycled before the color is stored.
                TypedArray extraAttributes =
                        context.obtainStyledAttributes(textAppearanceResId, ViewUtils.TEXT_APPEARANCE_EXTRA_ATTRS);
                extraAttributes.hasValue(0);
                extraAttributes.getFloat(0, 0.0F);
                extraAttributes.recycle();
                savedState.badgeTextColor = textColor.getDefaultColor();
            }
        }

        // Gravity falls back to attribute 1, with a fixed integer default when absent.
        savedState.gravity =
                this.initialState.gravity == null
                        ? a.getInt(1, 8388661)
                        : this.initialState.gravity;
        // Base offsets default to 0 pixels; getDimensionPixelOffset truncates toward zero instead
        // of rounding.
        savedState.horizontalOffset =
                this.initialState.horizontalOffset == null
                        ? a.getDimensionPixelOffset(15, 0)
                        : this.initialState.horizontalOffset;
        savedState.verticalOffset =
                this.initialState.verticalOffset == null
                        ? a.getDimensionPixelOffset(20, 0)
                        : this.initialState.verticalOffset;
        // With-text offsets default to the base offsets just resolved, so these assignments must
        // stay after them. Example: with nothing set in initialState and no attributes 15 or 16,
        // both horizontal offsets are 0.
        savedState.horizontalOffsetWithText =
                this.initialState.horizontalOffsetWithText == null
                        ? a.getDimensionPixelOffset(
                        16, savedState.horizontalOffset)
                        : this.initialState.horizontalOffsetWithText;
        savedState.verticalOffsetWithText =
                this.initialState.verticalOffsetWithText == null
                        ? a.getDimensionPixelOffset(
                        21, savedState.verticalOffset)
                        : this.initialState.verticalOffsetWithText;
        // Additional offsets never come from attributes; unset means 0.
        savedState.additionalHorizontalOffset =
                this.initialState.additionalHorizontalOffset == null
                        ? 0
                        : this.initialState.additionalHorizontalOffset;
        savedState.additionalVerticalOffset =
                this.initialState.additionalVerticalOffset == null
                        ? 0
                        : this.initialState.additionalVerticalOffset;
        // No attribute reads may follow this recycle.
        a.recycle();

        // On API 24 and later the default comes from the first entry LocaleUtils returns for the
        // default list; earlier versions use Locale.getDefault().
        if (this.initialState.locale == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                savedState.locale = LocaleUtils.getFirst(LocaleUtils.getDefaultList());
            } else {
                savedState.locale = Locale.getDefault();
            }
        } else {
            savedState.locale = this.initialState.locale;
        }
    }

    /**
     * True unless the resolved maxCharacterCount is -1, the marker for a badge without a number.
     */
    public final boolean hasNumber() {
        return savedState.maxCharacterCount != -1;
    }

    /**
     * Parcelable carrier for badge values; the same class serves as unresolved overrides and as
     * resolved state.
     */
    public static final class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int contentDescriptionExceededRes;
        /**
         * alpha starts fully opaque, while maxCharacterCount and numberTextColor start at -2, the
         * unset marker.
         */
        public int alpha = 255;
        public int maxCharacterCount = -2;
        public int numberTextColor = -2;
        /**
         * Starts TRUE; a null value also reads as visible during resolution.
         */
        public Boolean visible = Boolean.TRUE;
        public int badgeTextColorRes;
        /**
         * Boxed fields use null for unset so any int, including 0 and -1, can be a real value.
         */
        public Integer badgeBackgroundColor;
        public Integer badgeTextColor;
        public Integer textAppearanceRes;
        public Integer shapeAppearanceRes;
        public Integer shapeAppearanceOverlayRes;
        public Integer largeShapeAppearanceRes;
        public Integer largeShapeAppearanceOverlayRes;
        public CharSequence contentDescription;
        public int contentDescriptionNumberRes;
        public Integer gravity;
        public Integer horizontalOffset;
        public Integer verticalOffset;
        public Integer horizontalOffsetWithText;
        public Integer verticalOffsetWithText;
        public Integer additionalHorizontalOffset;
        public Integer additionalVerticalOffset;
        public Locale locale;

        public SavedState() {}

        /**
         * Reads must follow writeToParcel's order exactly; a mismatch shifts every later field.
         */
        public SavedState(Parcel parcel) {
            badgeTextColorRes = parcel.readInt();
            badgeBackgroundColor = (Integer) parcel.readSerializable();
            badgeTextColor = (Integer) parcel.readSerializable();
            textAppearanceRes = (Integer) parcel.readSerializable();
            shapeAppearanceRes = (Integer) parcel.readSerializable();
            shapeAppearanceOverlayRes = (Integer) parcel.readSerializable();
            largeShapeAppearanceRes = (Integer) parcel.readSerializable();
            largeShapeAppearanceOverlayRes = (Integer) parcel.readSerializable();
            alpha = parcel.readInt();
            maxCharacterCount = parcel.readInt();
            numberTextColor = parcel.readInt();
            contentDescription = parcel.readString();
            contentDescriptionNumberRes = parcel.readInt();
            contentDescriptionExceededRes = parcel.readInt();
            gravity = (Integer) parcel.readSerializable();
            horizontalOffset = (Integer) parcel.readSerializable();
            verticalOffset = (Integer) parcel.readSerializable();
            horizontalOffsetWithText = (Integer) parcel.readSerializable();
            verticalOffsetWithText = (Integer) parcel.readSerializable();
            additionalHorizontalOffset = (Integer) parcel.readSerializable();
            additionalVerticalOffset = (Integer) parcel.readSerializable();
            // Serializable reads return null when null was written, so boxed fields keep their
            // unset state across a parcel.
            visible = (Boolean) parcel.readSerializable();
            locale = (Locale) parcel.readSerializable();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(badgeTextColorRes);
            parcel.writeSerializable(badgeBackgroundColor);
            parcel.writeSerializable(badgeTextColor);
            parcel.writeSerializable(textAppearanceRes);
            parcel.writeSerializable(shapeAppearanceRes);
            parcel.writeSerializable(shapeAppearanceOverlayRes);
            parcel.writeSerializable(largeShapeAppearanceRes);
            parcel.writeSerializable(largeShapeAppearanceOverlayRes);
            parcel.writeInt(alpha);
            parcel.writeInt(maxCharacterCount);
            parcel.writeInt(numberTextColor);
            // Only the plain text of the description is parceled; any styling spans are lost.
            CharSequence description = this.contentDescription;
            parcel.writeString(description == null ? null : description.toString());
            parcel.writeInt(contentDescriptionNumberRes);
            parcel.writeInt(contentDescriptionExceededRes);
            parcel.writeSerializable(gravity);
            parcel.writeSerializable(horizontalOffset);
            parcel.writeSerializable(verticalOffset);
            parcel.writeSerializable(horizontalOffsetWithText);
            parcel.writeSerializable(verticalOffsetWithText);
            parcel.writeSerializable(additionalHorizontalOffset);
            parcel.writeSerializable(additionalVerticalOffset);
            parcel.writeSerializable(visible);
            parcel.writeSerializable(locale);
        }
    }
}
