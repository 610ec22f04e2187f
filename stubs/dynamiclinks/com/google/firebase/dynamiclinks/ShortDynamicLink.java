// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (Firebase Dynamic Links), which no
// registry here serves: the result of building a short link, of which the app reads the link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Only getShortLink is declared, while Firebase's interface also has getPreviewLink and
 * getWarnings.
 */
public interface ShortDynamicLink {
    Uri getShortLink();
}
