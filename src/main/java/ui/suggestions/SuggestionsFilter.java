/*
 * Filters search suggestions for a SuggestionsAdapter. performFiltering obtains a cursor for the
 * query on the filter's worker thread, and publishResults hands any new cursor to the adapter.
 */
package ui.suggestions;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public final class SuggestionsFilter extends Filter {

  public CursorAdapterBase adapter;

  @Override
  public final CharSequence convertResultToString(Object resultValue) {
    Cursor cursor = (Cursor) resultValue;
    return ((SuggestionsAdapter) adapter).d(cursor);
  }

  @Override
  public final FilterResults performFiltering(CharSequence constraint) {
    SuggestionsAdapter suggestions = (SuggestionsAdapter) adapter;
    // A null constraint is queried as an empty string.
    String query = constraint == null ? "" : constraint.toString();

    Cursor cursor = null;

    // The query runs only while the adapter's x view and its window are both visible; otherwise
    // the result is empty.
    if (suggestions.x.getVisibility() == View.VISIBLE && suggestions.x.getWindowVisibility() == View.VISIBLE) {
      try {
        cursor = suggestions.h(suggestions.y, query);
        if (cursor != null) {
          // Ensure the cursor window is filled
          cursor.getCount();
        }
      } catch (RuntimeException e) {
        // A query error is logged and treated as no results rather than being propagated.
        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
        cursor = null;
      }
    }

    FilterResults results = new FilterResults();
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  public final void publishResults(CharSequence constraint, FilterResults results) {
    Cursor oldCursor = adapter.cursor;
    // A null result, or the cursor the adapter already holds, leaves the adapter unchanged.
    if (results.values != null && results.values != oldCursor) {
      ((SuggestionsAdapter) adapter).c((Cursor) results.values);
    }
  }

}
