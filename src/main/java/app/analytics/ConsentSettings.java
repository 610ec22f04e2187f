/*
 * Holds a status for each consent type together with a numeric source, and converts it to and from
 * two-letter-prefixed strings, Bundles and log text. Only the two storage types in
 * ConsentGroup.STORAGE are compared, merged, parsed or encoded. merge and fillUninitialized each
 * return a new instance built from a new EnumMap. takesPrecedence ranks two sources by their
 * numbers.
 */
package app.analytics;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
    /**
     * Source 100 prints as UNKNOWN, and both storage types start UNINITIALIZED.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(100);
    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int source;

    public enum ConsentType {
        AD_STORAGE("ad_storage"),
        ANALYTICS_STORAGE("analytics_storage"),
        AD_USER_DATA("ad_user_data"),
        AD_PERSONALIZATION("ad_personalization");

        /**
         * Serves as the Bundle key in fromBundle and as the label in toString.
         */
        public final String key;

        ConsentType(String key) {
            this.key = key;
        }
    }

    public ConsentSettings(EnumMap<ConsentType, ConsentStatus> enumMap, int source) {
        statuses = new EnumMap<>(ConsentType.class);
        // putAll copies the entries, so later changes to the caller's map do not reach this
        // instance.
        statuses.putAll(enumMap);
        this.source = source;
    }

    public ConsentSettings(int origin) {
        statuses = new EnumMap<>(ConsentType.class);
        // Only the storage types are seeded; the other types stay absent from the map.
        this.statuses.put(ConsentType.AD_STORAGE, ConsentStatus.UNINITIALIZED);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.UNINITIALIZED);
        this.source = origin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        // Equality checks only the storage types and the source, so entries for other types are
        // ignored.
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            if (this.statuses.get(consentType) != consentSettings.statuses.get(consentType)) {
                return false;
            }
        }
        return this.source == consentSettings.source;
    }

    /**
     * Combines two settings per storage type by strength. A missing status yields to anything,
     * UNINITIALIZED yields to any set status, POLICY yields to GRANTED or DENIED, and DENIED beats
     * GRANTED. For example, GRANTED with DENIED gives DENIED, POLICY with GRANTED gives GRANTED,
     * and UNINITIALIZED with null stays UNINITIALIZED. The result always has source 100.
     */
    public final ConsentSettings merge(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            ConsentStatus consentStatus = (ConsentStatus) this.statuses.get(consentType);
            ConsentStatus consentStatus2 = (ConsentStatus) consentSettings.statuses.get(consentType);
            if (consentStatus == null) {
                consentStatus = consentStatus2;
            } else if (consentStatus2 != null) {
                if (consentStatus == ConsentStatus.UNINITIALIZED) {
                    consentStatus = consentStatus2;
                } else if (consentStatus2 != ConsentStatus.UNINITIALIZED) {
                    if (consentStatus == ConsentStatus.POLICY) {
                        consentStatus = consentStatus2;
                    } else if (consentStatus2 != ConsentStatus.POLICY) {
                        if (consentStatus == ConsentStatus.DENIED || consentStatus2 == ConsentStatus.DENIED) {
                            consentStatus = ConsentStatus.DENIED;
                        } else {
                            consentStatus = ConsentStatus.GRANTED;
                        }
                    }
                }
            }
            // A type absent from both inputs stays absent instead of getting a default.
            if (consentStatus != null) {
                enumMap.put(consentType, consentStatus);
            }
        }
        return new ConsentSettings(enumMap, 100);
    }

    @Override
    public final int hashCode() {
        // Folds in every stored value in EnumMap key order, not just the storage types.
        int i = this.source * 17;
        for (ConsentStatus consentStatus : this.statuses.values()) {
            i = (i * 31) + consentStatus.hashCode();
        }
        return i;
    }

    public final boolean isAllowed(ConsentType consentType) {
        // An absent type yields null, which is not DENIED, so it counts as allowed, as do
        // UNINITIALIZED and POLICY.
        return ((ConsentStatus) this.statuses.get(consentType)) != ConsentStatus.DENIED;
    }

    /**
     * Replaces each UNINITIALIZED storage status with the other settings' value and keeps this
     * source. For example, {AD_STORAGE=UNINITIALIZED, ANALYTICS_STORAGE=DENIED} filled from
     * {AD_STORAGE=GRANTED} gives GRANTED and DENIED. If the other settings have no entry for that
     * type, the type is dropped.
     */
    public final ConsentSettings fillUninitialized(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            ConsentStatus consentStatus = (ConsentStatus) this.statuses.get(consentType);
            if (consentStatus == ConsentStatus.UNINITIALIZED) {
                consentStatus = (ConsentStatus) consentSettings.statuses.get(consentType);
            }
            if (consentStatus != null) {
                enumMap.put(consentType, consentStatus);
            }
        }
        return new ConsentSettings(enumMap, this.source);
    }

    /**
     * True when any listed type is DENIED here but not DENIED in the other settings, for example
     * ANALYTICS_STORAGE DENIED here and GRANTED there; an empty type list returns false.
     */
    public final boolean hasNewlyDenied(ConsentSettings consentSettings, ConsentType... consentTypeArr) {
        for (ConsentType consentType : consentTypeArr) {
            if (this.statuses.get(consentType) == ConsentStatus.DENIED && consentSettings.statuses.get(consentType) != ConsentStatus.DENIED) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAnalyticsAllowed() {
        return isAllowed(ConsentType.ANALYTICS_STORAGE);
    }

    /**
     * Writes "G1" and then one character per storage type, chosen by the status ordinal: 1 and 3
     * give '1', 2 gives '0', and 0 or an absent status give '-'.
     */
    public final String toGcsString() {
        StringBuilder sb = new StringBuilder("G1");
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            char c = '-';
            ConsentStatus consentStatus = (ConsentStatus) this.statuses.get(consentType);
            if (consentStatus != null) {
                int ordinal = consentStatus.ordinal();
                if (ordinal == 0) {
                    c = '-';
                } else if (ordinal == 1) {
                    c = '1';
                } else if (ordinal == 2) {
                    c = '0';
                } else if (ordinal == 3) {
                    c = '1';
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("source=");
        // The settings' source shown by its sourceName label.
        sb.append(sourceName(this.source));
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            sb.append(",");
            sb.append(consentType.key);
            sb.append("=");
            ConsentStatus consentStatus = (ConsentStatus) this.statuses.get(consentType);
            if (consentStatus == null) {
                // An absent type is shown as UNINITIALIZED, so the text always lists both storage
                // types.
                consentStatus = ConsentStatus.UNINITIALIZED;
            }
            sb.append(consentStatus);
        }
        return sb.toString();
    }

    /**
     * Same layout as toGcsString, but each character comes from statusToChar, which writes '+' for
     * ordinal 1.
     */
    public final String toCharString() {
        StringBuilder sb = new StringBuilder("G1");
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            sb.append(statusToChar((ConsentStatus) this.statuses.get(consentType)));
        }
        return sb.toString();
    }

    /**
     * A lower source number takes precedence, and equal sources count as taking precedence too.
     * For example, takesPrecedence(-10, 0) is true, takesPrecedence(30, -10) is false, and
     * takesPrecedence(-20, -30) is true even though -20 is the larger number.
     */
    public static boolean takesPrecedence(int source, int otherSource) {
        // API and TCF settings are treated as interchangeable
        return source == -20 && otherSource == -30 || source == -30 && otherSource == -20 || source == otherSource || source < otherSource;
    }

    /**
     * Reads one status character per storage type, starting at index 2; the first two characters
     * are never checked. For example, "G110" gives AD_STORAGE GRANTED and ANALYTICS_STORAGE
     * DENIED, while null or "G1" leave both UNINITIALIZED.
     */
    public static ConsentSettings fromString(int origin, String gcsString) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (gcsString == null) {
            gcsString = "";
        }
        ConsentType[] types = ConsentGroup.STORAGE.types;
        for (int i = 0; i < types.length; i++) {
            ConsentType consentType = types[i];
            // status characters follow the two-character prefix
            int index = i + 2;
            if (index < gcsString.length()) {
                enumMap.put(consentType, statusFromChar(gcsString.charAt(index)));
            } else {
                // Types beyond the end of the string fall back to UNINITIALIZED, so the result
                // always holds both storage types.
                enumMap.put(consentType, ConsentStatus.UNINITIALIZED);
            }
        }
        return new ConsentSettings(enumMap, origin);
    }

    public static ConsentSettings fromBundle(int origin, Bundle bundle) {
        if (bundle == null) {
            // A null Bundle gives the same two UNINITIALIZED entries as the one-argument
            // constructor.
            return new ConsentSettings(origin);
        }
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentGroup.STORAGE.types) {
            // A missing key makes getString return null, and statusFromString maps that to
            // UNINITIALIZED.
            enumMap.put(consentType, statusFromString(bundle.getString(consentType.key)));
        }
        return new ConsentSettings(enumMap, origin);
    }

    /**
     * Maps source codes to labels for toString: 100 gives UNKNOWN, and any code not listed here,
     * such as 50, gives OTHER.
     */
    public static String sourceName(int origin) {
        if (origin == -30) {
            return "TCF";
        }
        if (origin == -20) {
            return "API";
        }
        if (origin == -10) {
            return "MANIFEST";
        }
        if (origin == 0) {
            return "1P_API";
        }
        if (origin == 30) {
            return "1P_INIT";
        }
        if (origin == 90) {
            return "REMOTE_CONFIG";
        }
        if (origin != 100) {
            return "OTHER";
        }
        return "UNKNOWN";
    }

    public static char statusToChar(ConsentStatus status) {
        char c = '-';
        // A null status is written as '-', and statusFromChar reads '-' back as UNINITIALIZED.
        if (status == null) {
            return c;
        }
        int ordinal = status.ordinal();
        if (ordinal == 2) {
            return '0';
        }
        if (ordinal == 3) {
            return '1';
        }
        if (ordinal != 1) {
            return c;
        }
        return '+';
    }

    /**
     * Matching is exact and case-sensitive, so "Granted", an empty string or null all give
     * UNINITIALIZED.
     */
    public static ConsentStatus statusFromString(String value) {
        ConsentStatus consentStatus = ConsentStatus.UNINITIALIZED;
        if (value == null) {
            return consentStatus;
        }
        if (value.equals("granted")) {
            return ConsentStatus.GRANTED;
        }
        if (value.equals("denied")) {
            return ConsentStatus.DENIED;
        }
        return consentStatus;
    }

    /**
     * Any character other than '+', '0' and '1', including the '-' placeholder, decodes as
     * UNINITIALIZED.
     */
    public static ConsentStatus statusFromChar(char c) {
        if (c == '+') {
            return ConsentStatus.POLICY;
        }
        if (c == '0') {
            return ConsentStatus.DENIED;
        }
        if (c != '1') {
            return ConsentStatus.UNINITIALIZED;
        }
        return ConsentStatus.GRANTED;
    }
}
