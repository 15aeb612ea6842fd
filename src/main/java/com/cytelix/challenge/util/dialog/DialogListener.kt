package com.cytelix.challenge.util.dialog

/**
 * The answer to a dialog made by DialogFactory; a listener overrides only the answers it needs.
 */
interface DialogListener {
    fun onPositiveResult() {}
    fun onNegativeResult() {}
}
