package app.search

import androidx.lifecycle.Observer

/**
 * Passes a value on to [onChange] only when it differs from the last one passed.
 */
class DistinctObserver<T>(private val onChange: (T) -> Any?) : Observer<T> {
    /**
     * Needed because null can be a real first value, so last == null cannot mean "nothing passed
     * yet".
     */
    private var hasValue = false
    private var last: T? = null

    override fun onChanged(value: T) {
        // Uses equals, so a new but equal object is dropped too.
        if (hasValue && value == last) return
        hasValue = true
        last = value
        onChange(value)
    }
}
