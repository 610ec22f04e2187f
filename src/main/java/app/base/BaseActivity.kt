/*
 * Injects dependencies before the activity is created, can lock it to portrait, and turns
 * view-model events into UI. A loading flag drives one reusable progress dialog, messages and
 * error requests become alert dialogs, and navigation events go to the overridable onNavigate. A
 * touch that ends outside a focused text field hides the keyboard. Both dialogs are kept in fields
 * so onDestroy can close them.
 */
package app.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.dialog.Callback
import app.dialogs.DownloadRequest
import app.navigation.DialogButtonListener
import app.navigation.NavigationEvent
import app.util.ui.inject
import app.util.ui.logDebug
import app.util.ui.logSimpleName
import app.util.ui.observeData
import com.bumptech.glide.RequestManager
import com.torlerex.R
import dagger.android.HasAndroidInjector
import dialog.LoadingDialog
import favorites.DocumentClickAction

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Not assigned in this class, so it must be set before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestManagers: dagger.Lazy<RequestManager>
    /**
     * The single loading dialog in use, created on demand by showProgressDialog and reset to null
     * on dismissal so the next show builds a fresh one.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * Most recently shown alert, kept so onDestroy can dismiss it; each new alert replaces the
     * reference.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Responsible for performing injection right before onCreate gets called
     * @param base Context
     */
    final override fun attachBaseContext(base: Context?) {
        // The context is asserted non-null, so a null context throws here before the superclass
        // receives it.
        base!!.inject()
        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fails fast with a RuntimeException naming the application class when the application
        // cannot supply an injector.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(application.javaClass.canonicalName + " does not implement " + HasAndroidInjector::class.java.canonicalName)
        }
        // Every injection step and the orientation request run before super.onCreate, so injected
        // members are set before the superclass's onCreate runs.
        val applicationInjector = (application as HasAndroidInjector).androidInjector()
        applicationInjector.inject(this)
        if (resources.getBoolean(R.bool.isPortraitOnly))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        inject()
        super.onCreate(savedInstanceState)
    }

    /**
     * Observes the view model's events
     * UI layer should only observe the logic layer
     */
    fun observeViewModel(viewModel: ActionListener) {
        viewModel.run {
            // True shows the shared progress dialog; false dismisses it and discards it.
            loadingEvent.observeData(this@BaseActivity) { isLoading ->
                if (isLoading) showProgressDialog() else dismissProgressDialog()
            }
            // Plain messages get an untitled alert with only an OK button and no callbacks, which
            // makes the alert cancelable in showAlert.
            uiActions.observeData(this@BaseActivity) { message ->
                showAlert(null, message, getString(android.R.string.ok), null, null)
            }
            errorEvent.observeData(this@BaseActivity) { showDefaultAlert(it) }
            navigationEvent.observeData(this@BaseActivity) { onNavigate(it) }
        }
    }

    override fun onDestroy() {
        hideKeyboard()
        dismissProgressDialog()
        // Dialogs that are still showing are dismissed before the activity goes away, and both
        // references are cleared so they no longer point at the destroyed activity.
        alertDialog?.apply { if (isShowing)dismiss() }
        alertDialog = null
        super.onDestroy()
    }

    open fun onNavigate(navigationTo: NavigationEvent) {
        // Subclasses handle navigation
    }

    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Starts as true, so a null event, or a failure inside the superclass dispatch, still
        // reports the event as consumed.
        var result = true
        try {
            result = event?.let { super.dispatchTouchEvent(it) } ?: true

            //hide keyboard outside the bounds of current focus
            currentFocus?.run {
                if (this is EditText) {
                    val location = intArrayOf(0, 0)
                    getLocationOnScreen(location)
                    if (event != null) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            // Subtracting the field's screen x gives a position relative to the
                            // field, and adding left moves it into the parent coordinates that
                            // left, right, top and bottom use. Example: field at screen x 120 with
                            // left 20, tap at rawX 300, gives x 200, which is inside when right is
                            // 220.
                            var x: Float = event.rawX + left - location[0]
                            var y: Float = event.rawY + top - location[1]
                            // Only an ACTION_UP outside the field's bounds hides the keyboard;
                            // touches that end inside the field keep it open.
                            if (x < left || x >= right || y < top || y > bottom)
                                hideKeyboard()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and other throwables dropped, so a failure during dispatch
            // never propagates to the caller.
            e.printStackTrace()
        } catch (e: Throwable) {
            // errors are swallowed as well, keeping the last result
        }
        return result
    }

    fun hideKeyboard() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the focused view's window token; when nothing has focus the token passed is
            // null.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            logDebug(logSimpleName(), "Could not hide keyboard, window unreachable. $e")
        }
    }
 
    fun showKeyboard(view: View) {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            // Focus is requested first so the implicit show applies to this view.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        } catch (e: Exception) {
            logDebug(logSimpleName(), "Could not show keyboard. $e")
        }
    }

    fun showProgressDialog()  {
        // Does nothing while finishing. Otherwise the dialog is created only once, made
        // non-cancelable so the user cannot close it, and shown only when not already visible.
        if(!isFinishing) {
            if(progressDialog == null) {
                LoadingDialog(this).apply {
                    this.setCancelable(false)
                    progressDialog = this
                }
            }
            progressDialog?.run { if(!isShowing) show() }
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.apply { if(isShowing) dismiss() }
        // Cleared even if the dialog was not showing, so the next showProgressDialog creates a new
        // one.
        progressDialog = null
    }

    fun showDefaultAlert(request: DownloadRequest) {
        val message: String = request.message
        val ok: String = request.button
        if(!isFinishing) {
            // onConfirm is bound to the positive button and onDismiss to the dismiss listener.
            // This alert is never cancelable, and its title is set only when the request has one.
            val callbacks = createDialogCallbacks(request.onConfirm, request.onDismiss)
            AlertDialog.Builder(this).apply {
                setCancelable(false)
                setMessage(message)
                setPositiveButton(ok, callbacks)
                setOnDismissListener(callbacks)
                request.title?.let(this::setTitle)
                create().apply { show(); alertDialog = this }
            }
        }
    }

    fun showAlert(
      title: String?,
      message: String,
      ok: String,
      positiveCallback: DocumentClickAction?,
      negativeCallback: DocumentClickAction?,
    ) {
        if(!isFinishing) {
            val callbacks = createDialogCallbacks(positiveCallback, negativeCallback)
            AlertDialog.Builder(this).apply {
                // Cancelable only when there is no positive callback, so an alert that carries a
                // confirm action must be closed with its button.
                setCancelable(positiveCallback == null)
                setMessage(message)
                setPositiveButton(ok, callbacks)
                setOnDismissListener(callbacks)
                title?.let(this::setTitle)
                create().apply { show(); alertDialog = this }
            }
        }
    }

    fun createDialogCallbacks(
      positiveCallback: (() -> Any?)?,
      negativeCallback: (() -> Any?)?,
    ): DialogButtonListener {
        // The negative slot gets no action; negativeCallback is instead invoked from the dismiss
        // callback, and only when it is non-null.
        return DialogButtonListener().apply {
            this.positiveCallback = Callback(positiveCallback, this@BaseActivity)
            this.negativeCallback = Callback(null, this@BaseActivity)
            this.dismissCallback = Callback({ negativeCallback?.invoke() }, this@BaseActivity)
        }
    }
}
