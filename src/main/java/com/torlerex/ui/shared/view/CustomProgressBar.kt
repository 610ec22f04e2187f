/*
 * A ProgressBar whose indeterminate drawable is tinted with the app's primary color in both
 * constructors. Only constructors taking attributes exist, so it can be inflated from layout XML
 * but not built from a Context alone.
 */
package com.torlerex.ui.shared.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ProgressBar
import com.torlerex.R
import androidx.core.content.ContextCompat

class CustomProgressBar : ProgressBar {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        /* Change progress bar color with theme color */
        indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY
            )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // MULTIPLY multiplies the drawable's colors by the primary color, so white areas take that
        // color and dark areas stay dark.
        indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY
            )
    }
}
