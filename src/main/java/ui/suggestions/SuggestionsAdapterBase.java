/*
 * Base for suggestion adapters, holding an inflater and two layout resource ids.
 */
package ui.suggestions;

import android.view.LayoutInflater;

public abstract class SuggestionsAdapterBase extends CursorAdapterBase {
  public LayoutInflater inflater;
  public int layoutResId;
  public int dropDownLayoutResId;
}
