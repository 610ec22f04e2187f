package app.cgu

import android.app.Application
import app.base.ActionListener
import app.common.AppRepository

/**
 * View model of the terms-of-use page (CguFragment).
 */
class CguViewModel(application: Application, schedulerProvider: AppRepository) :
    ActionListener(application, schedulerProvider)
