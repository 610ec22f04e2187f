// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links), which
// no registry here serves and whose service can't be reached: the entry point the detail screen's
// share asks for a link builder.
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {}

    /**
     * Always returns this instance, while Firebase's throws unless a default FirebaseApp has been
     * initialised.
     */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** A new builder for one link. */
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
