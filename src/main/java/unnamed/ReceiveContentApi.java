/*
 * Static one-line forwarders to Android platform calls that exist only from API level 31. They
 * cover EdgeEffect pull distance, the configuration's font weight adjustment, reading and building
 * ContentInfo, and a View's receive-content listener and MIME types. Callers need an SDK 31 check
 * before using any of them.
 */
package unnamed;

import android.content.ClipData;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EdgeEffect;

public final class ReceiveContentApi {
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    /**
     * f is the pull delta and f2 the pull point's position across the edge as a fraction; the
     * platform returns how much of the delta the effect consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        return edgeEffect.onPullDistance(f, f2);
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static int getFlags(ContentInfo contentInfo) {
        return contentInfo.getFlags();
    }

    public static ClipData getClip(ContentInfo contentInfo) {
        return contentInfo.getClip();
    }

    public static ContentInfo build(ContentInfo.Builder builder) {
        return builder.build();
    }

    public static ContentInfo performReceiveContent(View view, ContentInfo contentInfo) {
        return view.performReceiveContent(contentInfo);
    }

    public static void setFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setReceiveContentMimeTypes(View view, String[] strArr) {
        view.setOnReceiveContentListener(strArr, null);
    }

    public static void setReceiveContentListener(View view, String[] strArr, ViewCompat.OnReceiveContentListener onReceiveContentListener) {
        view.setOnReceiveContentListener(strArr, onReceiveContentListener);
    }

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static int getSource(ContentInfo contentInfo) {
        return contentInfo.getSource();
    }
}
