/*
 * Two display helpers. One works out how many columns of a given dimension fit across the screen.
 * The other returns the full text with a background color span over the first case-insensitive
 * match of the search text.
 */
package app.util.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;

import com.torlerex.TorlerexApplication;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TextUtil {

    public static final int computeColumnCount(Context context, int columnWidthResId) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        // Integer division drops the remainder: a 1080 px width with 300 px columns gives 3. A
        // column wider than the screen gives 0.
        return displayMetrics.widthPixels / context.getResources().getDimensionPixelSize(columnWidthResId);
    }

    public static final SpannableString highlightSearchText(String fullText, String searchedText) {
        Intrinsics.checkNotNullParameter(fullText, "fullText");
        Intrinsics.checkNotNullParameter(searchedText, "searchedText");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowercaseFullText = fullText.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercaseFullText, "toLowerCase(...)");
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
        String lowercaseSearchText = searchedText.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowercaseSearchText, "toLowerCase(...)");
        // Both strings are lowercased with the default locale, so only the first match is found
        // and highlighted. For example, searching "an" in "Banana" marks positions 1 to 3.
        int index = lowercaseFullText.indexOf(lowercaseSearchText, 0);
        int length = searchedText.length();
        SpannableString spannableFullText = new SpannableString(fullText);
        if (index != -1) {
            TorlerexApplication appContext = TorlerexApplication.Companion.getInstance();


            int color = ContextCompat.getColor(appContext, 2131099898);
            BackgroundColorSpan span = new BackgroundColorSpan(color);
            // The span covers searchedText.length() characters from the match. An empty search
            // text matches at 0 and yields a zero-length span.
            spannableFullText.setSpan(
                    span, index, index + length, 33
            );
        }

        return spannableFullText;
    }
}
