package com.cytelix.challenge.ui.base

import com.cytelix.challenge.mvp.BasePresenter

/**
 * A screen left with Back; HomeActivity.onBackPressed decides whether the drawer opens again.
 */
abstract class BaseBackNavigationFragment<T : BasePresenter<*>?> : BaseFragment<T>()
