/*
 * Answers device-type questions from PackageManager system features. Each answer is kept in a
 * public static Boolean that stays null until first asked and is then reused for the life of the
 * process. isLimitedDevice builds on isWatch and the cached "cn.google" feature.
 */
package app.compat2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.common.proguard.SideEffectFree;

public final class DeviceFeatures {

    public static Boolean cachedLowRam;

    public static Boolean cachedCnGoogle;

    public static Boolean cachedLeanback;

    public static Boolean cachedWatch;

    @TargetApi(26)
    public static boolean isLimitedDevice(Context context) {
        // A watch below API 24 returns true without further checks. Every other device returns
        // true only when it has "cn.google" and is not in the case where
        // PlatformVersion.isAtLeastO() holds with SDK below 30.
        if (!isWatch(context) || Build.VERSION.SDK_INT >= 24) {
            if (cachedCnGoogle == null) {
                cachedCnGoogle = Boolean.valueOf(
                        context.getPackageManager().hasSystemFeature("cn.google"));
            }
            if (!cachedCnGoogle.booleanValue()) {
                return false;
            }
            if (PlatformVersion.isAtLeastO() && Build.VERSION.SDK_INT < 30) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(20)
    @SideEffectFree
    public static boolean isWatch(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (cachedWatch == null) {
            cachedWatch =
                    Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return cachedWatch.booleanValue();
    }
}
