package com.cytelix.challenge

import android.app.Application
import com.cytelix.challenge.koin.uiModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(uiModule)
        }
    }
}
