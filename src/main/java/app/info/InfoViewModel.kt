package app.info

import android.app.Application
import app.base.ActionListener
import app.common.AppRepository

/**
 * View model of the "more" screen (OtherFragment): its links and pages go out as navigation events.
 */
class InfoViewModel(application: Application, schedulerProvider: AppRepository) :
    ActionListener(application, schedulerProvider)
