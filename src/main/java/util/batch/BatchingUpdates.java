/*
 * Folds consecutive inserts, removes or changes over adjoining ranges into one pending call to the
 * wrapped ListUpdateSink. The pending call is forwarded only when another kind of update or a move
 * arrives, or when dispatchPending runs. The caller must call dispatchPending after the last
 * update, or the final batch is never delivered.
 */
package util.batch;

public final class BatchingUpdates implements ListUpdateSink {

	public final ListUpdateSink delegate;

	// 0 = nothing pending, 1 = insert, 2 = remove, 3 = change
	public int pendingType = 0;
	public int pendingPosition = -1;
	public int pendingCount = -1;

	public BatchingUpdates(final ListUpdateSink delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onInserted(final int position, final int count) {
		final boolean canMerge;

		// Merges an insert that starts inside or right after the pending block; for example,
		// pending (5, 2) then insert (7, 3) gives (5, 5).
		canMerge = (pendingType == 1) && (position >= pendingPosition) && (position <= pendingPosition + pendingCount);

		if (canMerge) {
			pendingCount += count;

			pendingPosition = Math.min(position, pendingPosition);
		} else {
			dispatchPending();

			pendingPosition = position;
			pendingCount = count;
			pendingType = 1;
		}
	}

	@Override
	public void onRemoved(final int position, final int count) {
		final boolean canMerge;

		// Merges when the pending block starts inside or right after the new range; for example,
		// pending (5, 2) then remove (4, 1) gives (4, 3).
		canMerge = (pendingType == 2)
				&& pendingPosition >= position
				&& pendingPosition <= position + count;

		if (canMerge) {
			pendingCount += count;
			pendingPosition = position;
		} else {
			dispatchPending();

			pendingPosition = position;
			pendingCount = count;
			pendingType = 2;
		}
	}

	@Override
	public void onMoved(final int fromPosition, final int toPosition) {
		// Flushes first so the delegate sees earlier updates before the move; moves are never
		// batched.
		dispatchPending();

		delegate.onMoved(fromPosition, toPosition);
	}

	@Override
	public void onChanged(final int position, final int count) {
		final boolean canMerge;

		final int pendingEnd;
		final int newEnd;

		final boolean intersects;

		pendingEnd = pendingPosition + pendingCount;
		newEnd = position + count;

		// Overlapping or touching ranges merge; for example, pending (2, 3) then change (4, 4)
		// gives (2, 6).
		intersects = (pendingType == 3) && (position <= pendingEnd) && (newEnd >= pendingPosition);

		canMerge = intersects;

		if (canMerge) {
			pendingPosition = Math.min(position, pendingPosition);
			pendingCount = Math.max(pendingEnd, newEnd) - pendingPosition;
		} else {
			dispatchPending();

			pendingPosition = position;
			pendingCount = count;
			pendingType = 3;
		}
	}

	public void dispatchPending() {
		if (pendingType == 0) {
			return;
		}

		switch (pendingType) {
			case 1:
				delegate.onInserted(pendingPosition, pendingCount);
				break;
			case 2:
				delegate.onRemoved(pendingPosition, pendingCount);
				break;
			case 3:
				delegate.onChanged(pendingPosition, pendingCount);
				break;
			default:
				break;
		}

		pendingType = 0;
	}
}
