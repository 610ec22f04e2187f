package actions;

import util.Dispatcher;

/**
 * SetValueAction calls the actionReceiver's "setValue" method.
 */
public final class SetValueAction
        implements Dispatcher.Callback {

    /**
     * The ValueHolder that is passed to the actionReceiver's "setValue" method.
     */
    public final ValueHolder handler;

    /**
     * The value that is passed to the actionReceiver's "setValue" method.
     */
    public final int value;

    /**
     * Constructor.
     *
     * @param handler sets {@link #handler}.
     * @param value   sets {@link #value}.
     */
    public SetValueAction(ValueHolder handler, int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void apply(Receivers.ActionReceiver actionReceiver) {
        // Handler and value are forwarded unchanged; a null handler reaches the receiver as null.
        actionReceiver.setValue(handler, value);
    }
}
