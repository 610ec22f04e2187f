/*
 * Holds ad group start times in microseconds, one AdGroup per time, and gives them value equality,
 * hashing and a readable dump. The constructor gives every AdGroup empty state, duration and URI
 * arrays, so a state made here has groups but no ads. equals and hashCode both go through
 * Arrays.equals and Arrays.hashCode on the group array, which call AdGroup's own equals and
 * hashCode, so the two stay consistent.
 */
package media.ads.state;

import android.net.Uri;

import java.util.Arrays;

import l3.v_2;

public final class AdPlaybackState {
    public final AdGroup[] adGroups;
    /**
     * Kept as the very array the caller passed, not a copy, so later writes to that array change
     * this state's equality and hash.
     */
    public final long[] adGroupTimesUs;
    public final int adGroupCount;
    /**
     * Shared instance with no groups; its toString gives "AdPlaybackState(adsId=null,
     * adResumePositionUs=0, adGroups=[])".
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState(new long[0]);

    public static final class AdGroup {

        /**
         * Read by index together with durationsUs, so toString needs durationsUs to be at least as
         * long as states.
         */
        public final int[] states;

        public final long[] durationsUs;
        public final Uri[] uris;

        public AdGroup() {
            int[] iArr = new int[0];
            long[] jArr = new long[0];
            this.states = iArr;
            this.uris = (Uri[]) new Uri[0];
            this.durationsUs = jArr;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            // Arrays.equals compares element by element, so any two groups built by the
            // constructor, all with empty arrays, are equal.
            return Arrays.equals(this.uris, adGroup.uris) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs);
        }

        @Override
        public final int hashCode() {
            // Combines the three array hashes with factor 31 over the same fields equals compares,
            // so equal groups hash equally.
            return Arrays.hashCode(this.durationsUs) + ((Arrays.hashCode(this.states) + ((Arrays.hashCode(this.uris) - 31) * 31)) * 31);
        }
    }

    public AdPlaybackState(long[] adGroupTimesUs) {
        int length = adGroupTimesUs.length;
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroupCount = length;
        AdGroup[] adGroupArr = new AdGroup[length];
        for (int i = 0; i < length; i++) {
            adGroupArr[i] = new AdGroup();
        }
        this.adGroups = adGroupArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        // Arrays.equals on adGroups calls AdGroup.equals for each slot, so two states with the
        // same times compare equal even though their group objects differ.
        return v_2.a(null, null) && this.adGroupCount == adPlaybackState.adGroupCount && Arrays.equals(this.adGroupTimesUs, adPlaybackState.adGroupTimesUs) && Arrays.equals(this.adGroups, adPlaybackState.adGroups);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.adGroups) + (((Arrays.hashCode(this.adGroupTimesUs) + ((((this.adGroupCount * 961) + ((int) 0L)) * 31) + ((int) -9223372036854775807L)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdPlaybackState(adsId=");
        sb.append((Object) null);
        sb.append(", adResumePositionUs=");
        sb.append(0L);
        sb.append(", adGroups=[");
        int i = 0;
        // Loops until i passes the last group, adding separators only between entries; groups at 0
        // and 5000000 give "adGroup(timeUs=0, ads=[]), adGroup(timeUs=5000000, ads=[])".
        while (true) {
            AdGroup[] adGroupArr = this.adGroups;
            if (i >= adGroupArr.length) {
                sb.append("])");
                return sb.toString();
            }
            sb.append("adGroup(timeUs=");
            sb.append(this.adGroupTimesUs[i]);
            sb.append(", ads=[");
            for (int i2 = 0; i2 < adGroupArr[i].states.length; i2++) {
                sb.append("ad(state=");
                int i3 = adGroupArr[i].states[i2];
                // State codes 0 to 4 each map to one character, and any other code prints as '?'.
                if (i3 == 0) {
                    sb.append('_');
                } else if (i3 == 1) {
                    sb.append('R');
                } else if (i3 == 2) {
                    sb.append('S');
                } else if (i3 == 3) {
                    sb.append('P');
                } else if (i3 != 4) {
                    sb.append('?');
                } else {
                    sb.append('!');
                }
                sb.append(", durationUs=");
                sb.append(adGroupArr[i].durationsUs[i2]);
                sb.append(')');
                if (i2 < adGroupArr[i].states.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (i < adGroupArr.length - 1) {
                sb.append(", ");
            }
            i++;
        }
    }
}
