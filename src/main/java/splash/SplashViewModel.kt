package splash

import android.app.Application
import app.base.ActionListener
import app.common.AppRepository
import app.navigation.NavigationEvent

/**
 * The splash screen's model: it sends the app on to the Home screen with the document id the
 * launch intent carried (null when it carried none).
 */
class SplashViewModel(application: Application, schedulers: AppRepository) :
    ActionListener(application, schedulers) {

    var documentId: String? = null

    /**
     * documentId is stored first because openHome reads it. A later openHome() repeats the same
     * navigation with the stored id.
     */
    fun start(documentId: String?) {
        this.documentId = documentId
        openHome()
    }

    fun openHome() {
        navigate(NavigationEvent.HomeActivityNavigation(documentId))
    }
}
