package app.dialog

import app.base.BaseActivity

/**
 * A dialog button action of [activity]: runs [action], if any, while the activity is not finishing.
 */
class Callback(private val action: (() -> Any?)?, private val activity: BaseActivity) {
    fun invoke() {
        // A tap after the activity starts finishing is dropped; a null action does nothing.
        if (!activity.isFinishing) action?.invoke()
    }
}
