package app.letter

import android.app.Application
import app.base.ActionListener
import app.common.AppRepository

/**
 * View model of the charter page (LetterFragment).
 */
class LetterViewModel(application: Application, schedulerProvider: AppRepository) :
    ActionListener(application, schedulerProvider)
