/*
 * Loads a drawable resource for context2, first through a loader that applies the given theme. If
 * that loader fails, it falls back to a cached resource lookup or to ContextColors.
 */
package image2;

import res.DrawableCache;
import compat.ContextColors;
import themes.ContextThemeWrapper;
import drawables.DrawableLoader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableDecoder {
    /**
     * Starts true and is turned off for the whole process the first time the themed loader throws
     * NoClassDefFoundError; later calls then skip straight to the resource cache.
     */
    public static volatile boolean fallbackEnabled = true;

    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (fallbackEnabled) {
                return loadDrawableWithTheme(context2, i, theme);
            }
        } catch (NoClassDefFoundError ignored) {
            // The themed loader is unavailable; stop trying it.
            fallbackEnabled = false;
        } catch (IllegalStateException e) {
            // Within the same package the IllegalStateException is rethrown. For a foreign
            // package's context it is answered with a plain drawable lookup instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return ContextColors.Impl.getDrawable(context2, i);
        } catch (Resources.NotFoundException ignored) {
        }
        // Without an explicit theme, the cached lookup uses context2's own theme.
        if (theme == null) {
            theme = context2.getTheme();
        }
        return DrawableCache.ResourceLoader.load(context2.getResources(), i, theme);
    }

    public static Drawable loadDrawableWithTheme(Context context, int i, Resources.Theme theme) {
        if (theme != null) {
            // Wraps the context so the drawable is inflated with the given theme and with the
            // configuration of that theme's resources.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context);
            contextThemeWrapper.theme = theme;
            contextThemeWrapper.applyConfiguration(theme.getResources().getConfiguration());
            context = contextThemeWrapper;
        }
        return DrawableLoader.getDrawable(context, i);
    }
}
