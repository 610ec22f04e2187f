/*
 * Receives list changes as position ranges, or as one item moved between positions.
 */
package util.batch;

public interface ListUpdateSink {
	void onRemoved(int position, int count);

	void onMoved(int fromPosition, int toPosition);

	void onChanged(int position, int count);

	void onInserted(int position, int count);
}
