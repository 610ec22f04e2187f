/*
 * Returns true for every long click, marking each event as handled.
 */
package app.util.ui;

import android.view.View;

public final class ConsumeLongClick implements View.OnLongClickListener {
    public final boolean onLongClick(View view) {
        return true;
    }
}
