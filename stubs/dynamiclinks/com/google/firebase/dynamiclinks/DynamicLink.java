// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links), which no
// registry here serves and whose link-shortening service can't be reached: its Builder takes the
// link to share and builds the short link as a Task. With no service to shorten it, the short link
// is the given link itself; without a link the Task fails.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private Uri link;

        Builder() {}

        /** The link the short link leads to. */
        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = link;
            if (shortLink == null || shortLink.toString().isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("no link set"));
            }
            return Tasks.forResult(() -> shortLink);
        }
    }
}
