/*
 * Maps each consent type to a ToolbarBindingBase source, set either directly or from a numeric
 * code, and encodes the map as a string.
 */
package app.analytics;

import java.util.EnumMap;

public final class ConsentSettings2 {
    public final EnumMap<ConsentSettings.ConsentType, ToolbarBindingBase> settings = new EnumMap(ConsentSettings.ConsentType.class);

    public ConsentSettings2() {
    }

    public ConsentSettings2(EnumMap<ConsentSettings.ConsentType, ToolbarBindingBase> map) {
        this.settings.putAll(map);
    }

    public final void setFromCode(ConsentSettings.ConsentType type, int i) {
        ToolbarBindingBase source;
        // Codes -20 and 0 both give API, -30 gives TCF, -10 gives MANIFEST and 30 gives
        // INITIALIZATION. Any other code, such as 10, gives UNSET.
        if (i == -30) {
            source = ToolbarBindingBase.TCF;
        } else if (i == -20) {
            source = ToolbarBindingBase.API;
        } else if (i == -10) {
            source = ToolbarBindingBase.MANIFEST;
        } else if (i == 0) {
            source = ToolbarBindingBase.API;
        } else if (i != 30) {
            source = ToolbarBindingBase.UNSET;
        } else {
            source = ToolbarBindingBase.INITIALIZATION;
        }
        this.settings.put(type, source);
    }

    public final void setStatus(ConsentSettings.ConsentType type, ToolbarBindingBase source) {
        this.settings.put(type, source);
    }

    @Override
    public final String toString() {
        // The result is "1" followed by one value per type in enum declaration order, so its
        // length is one plus the number of types. Types with no entry append UNSET's value.
        StringBuilder sb = new StringBuilder("1");
        for (ConsentSettings.ConsentType type : ConsentSettings.ConsentType.values()) {
            ToolbarBindingBase source = this.settings.get(type);
            if (source == null) {
                source = ToolbarBindingBase.UNSET;
            }
            sb.append(source.value);
        }
        return sb.toString();
    }
}
