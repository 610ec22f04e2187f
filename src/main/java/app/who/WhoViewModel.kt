package app.who

import android.app.Application
import app.base.ActionListener
import app.common.AppRepository

/**
 * View model of the "who are we" page (WhoFragment).
 */
class WhoViewModel(application: Application, schedulerProvider: AppRepository) :
    ActionListener(application, schedulerProvider)
