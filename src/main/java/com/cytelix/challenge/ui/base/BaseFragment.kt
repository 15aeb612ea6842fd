/*
 * Base for MVP fragments: subclasses supply a presenter, and when the fragment is destroyed that
 * presenter, if present, is told to detach its view.
 */
package com.cytelix.challenge.ui.base

import androidx.fragment.app.Fragment
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

abstract class BaseFragment<T : BasePresenter<*>?> : Fragment(), BaseView {
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.onDetachView()
        }
    }

    protected abstract val presenter: T
}
