/*
 * Logs onCreate, onStart, onStop and onDestroy for every activity that extends this class,
 * including the instance's string form so instances can be told apart. Each override calls super
 * first, so the log line comes after the framework's work.
 */
package com.cytelix.achievements.presentation.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import timber.log.Timber

abstract class BaseLifecycleLoggerActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate $this")
    }

    override fun onStart() {
        super.onStart()
        Timber.i("onStart $this")
    }

    override fun onStop() {
        super.onStop()
        Timber.i("onStop $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy $this")
    }
}
