/*
 * Launcher screen that asks its presenter to prepare the workouts as soon as it is created. When
 * the presenter calls back, it starts the home screen and finishes itself, so going back does not
 * return to the splash. The presenter is created lazily, with this activity passed as its view.
 */
package com.cytelix.challenge.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.home.HomeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The launcher: readies the plan, then opens the home screen.
 */
class SplashActivity : AppCompatActivity(), SplashContract.View {

    private val presenter: SplashContract.Presenter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        presenter.prepareWorkouts()
    }

    override fun openHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        presenter.onDetachView()
        super.onDestroy()
    }
}
