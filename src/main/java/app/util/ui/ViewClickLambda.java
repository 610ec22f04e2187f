/*
 * Wraps an OnClickListener and a view as a Kotlin no-argument function. Invoking it calls onClick
 * with the stored view and returns Unit.
 */
package app.util.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class ViewClickLambda extends Lambda implements Function0 {
    public final View.OnClickListener listener;
    public final View view;

    public ViewClickLambda(View.OnClickListener listener, View view) {
        super(0);
        this.listener = listener;
        this.view = view;
    }

    public final Object invoke() {
        listener.onClick(view);
        return Unit.INSTANCE;
    }
}
