package actions;

import util.Dispatcher;

/**
 * SetIndexAction calls the actionReceiver's "setIndex" method.
 */
public final class SetIndexAction
        implements Dispatcher.Callback {

    /**
     * The index that is passed to the actionReceiver's "setIndex" method.
     */
    public final int index;

    /**
     * Constructor.
     *
     * @param index sets {@link #index}.
     */
    public SetIndexAction(int index) {
        this.index = index;
    }

    @Override
    public void apply(Receivers.ActionReceiver actionReceiver) {
        // Only forwards the index; bounds are the receiver's concern.
        actionReceiver.setIndex(index);
    }
}
