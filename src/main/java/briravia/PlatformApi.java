/*
 * Thin static wrappers around Android framework calls. Each one forwards its arguments to a single
 * platform method and returns that method's result, if it has one.
 */
package briravia;

import android.content.Context;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.UserManager;
import android.text.Layout;
import android.text.StaticLayout;

public final class PlatformApi {
    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this permission.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static AudioTrack.Builder setStreamingTransferMode(AudioTrack.Builder builder) {
        // Returns the same builder, so calls can be chained.
        return builder.setTransferMode(1);
    }

    public static Object getUserManager(Context context) {
        // Returned as Object, so callers must cast it to UserManager.
        return context.getSystemService(UserManager.class);
    }

    public static void setMediaDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setLineSpacingCompat(StaticLayout.Builder builder, float f, float f2) {
        // f is the extra spacing added and f2 is the multiplier, in the order setLineSpacing
        // expects.
        builder.setLineSpacing(f, f2);
    }

    public static void setAlignmentCompat(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
