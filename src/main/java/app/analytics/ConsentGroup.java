package app.analytics;

import app.analytics.ConsentSettings.ConsentType;

/**
 * ConsentSettings compares, merges, parses and encodes only the types listed in STORAGE.types.
 */
public enum ConsentGroup {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] types;

    private ConsentGroup(ConsentType... types) {
        this.types = types;
    }
}
