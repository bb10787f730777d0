/*
 * Path step that passes a radius of offsetScale times the offset argument to arcTo with 180 and
 * 90, then draws a line to (radius, 0).
 */
package unnamed;

public final class ArcStep extends ViewUtils {
    public final float offset;

    public ArcStep() {
        offset = -1;
    }

    @Override
    public final void applyTo(final float offset, final float offsetScale, final PathBuilder pathBuilder) {
        pathBuilder.arcTo(offsetScale * offset, 180, 90);
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90)) * offsetScale * offset), (float) (Math.sin(Math.toRadians(0)) * offsetScale * offset));
    }
}
