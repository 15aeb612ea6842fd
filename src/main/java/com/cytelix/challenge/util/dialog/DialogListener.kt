package com.cytelix.challenge.util.dialog

/**
 * The answer to a dialog made by DialogFactory.
 */
interface DialogListener {
    fun onPositiveResult()
    fun onNegativeResult()
}
