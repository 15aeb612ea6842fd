/*
 * Logs six fragment lifecycle callbacks through Timber at info level. Each line carries the
 * instance's toString, so separate fragments can be told apart. Subclasses must call super in
 * their overrides, or the line is lost.
 */
package com.cytelix.achievements.presentation.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * The fragment twin of BaseLifecycleLoggerActivity: logs the lifecycle callbacks with the instance,
 * after each super call.
 */
abstract class BaseLifecycleLoggerFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate $this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated $this")
    }

    override fun onStart() {
        super.onStart()
        Timber.i("onStart $this")
    }

    override fun onStop() {
        super.onStop()
        Timber.i("onStop $this")
    }

    /**
     * onDestroyView is logged apart from onDestroy because a fragment's view can be destroyed
     * while the fragment lives on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.i("onDestroyView $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy $this")
    }
}
