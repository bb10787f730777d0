/*
 * Blends two ARGB colors for property animation by channel: alpha directly, RGB after decoding
 * with gamma 2.2 and re-encoding after the blend.
 */
package unnamed;

import android.animation.TypeEvaluator;

// Interpolates ARGB colors in linear space (gamma 2.2)
public final class GammaColorEvaluator implements TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        // Alpha is only scaled to 0..1. It is not gamma-decoded, so it blends directly.
        float startA = ((startColor >> 24) & 255) / 255.0f;
        // Each color channel is scaled to 0..1 and raised to 2.2. For example 128 becomes
        // 0.502^2.2 ≈ 0.22.
        float startR = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        int endColor = ((Integer) endValue).intValue();
        float endA = ((endColor >> 24) & 255) / 255.0f;
        float endR = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        float a = MathUtils.interpolate(endA, startA, fraction, startA);
        float r = MathUtils.interpolate(endR, startR, fraction, startR);
        float g = MathUtils.interpolate(endG, startG, fraction, startG);
        float b = MathUtils.interpolate(endB, startB, fraction, startB);
        // 0.4545… is 1/2.2 and re-encodes the blend. A channel at 0.5 becomes 0.5^(1/2.2) ≈ 0.73,
        // then ×255 rounds to 186, not 128.
        float r2 = ((float) Math.pow(r, 0.45454545454545453d)) * 255.0f;
        float g2 = 255.0f * ((float) Math.pow(g, 0.45454545454545453d));
        // Packs the channels back into one int. An alpha of 128 or more sets the top bit, so the
        // int is negative, which is normal for ARGB.
        return Integer.valueOf(Math.round(((float) Math.pow(b, 0.45454545454545453d)) * 255.0f) | (Math.round(a * 255.0f) << 24) | (Math.round(r2) << 16) | (Math.round(g2) << 8));
    }
}
