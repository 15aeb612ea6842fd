/*
 * Declares the Koin module that wires the app. Each entry hands the resolving Scope (this) and the
 * caller's DefinitionParameters (it) to a Function2 object in this package. Presenters are
 * factories, so each injection builds a new one from the given parameters. Services and helpers
 * are singles, built once on first request and then shared. Most singles read the Android Context
 * from the scope, so Koin start-up must register one before they are resolved.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.faq.FaqContract
import com.cytelix.challenge.music.ui.main.MusicPlayerContract
import com.cytelix.challenge.music.ui.selectgenre.SelectMixGenreContract
import com.cytelix.challenge.music.ui.selectmix.SelectMixContract
import com.cytelix.challenge.reminder.presentation.ReminderContract
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementContract
import com.cytelix.challenge.ui.dashboard.DashboardContract
import com.cytelix.challenge.ui.exerciseview.ExerciseViewContract
import com.cytelix.challenge.ui.finish.FinishWorkoutContract
import com.cytelix.challenge.ui.help.HelpContract
import com.cytelix.challenge.ui.home.HomeContract
import com.cytelix.challenge.ui.howto.HowToContract
import com.cytelix.challenge.ui.howtonegative.HowToNegativeContract
import com.cytelix.challenge.ui.myawards.MyAwardsContract
import com.cytelix.challenge.ui.settings.SettingsContract
import com.cytelix.challenge.ui.splash.SplashContract
import com.cytelix.challenge.ui.workout.WorkoutContract
import org.koin.dsl.module

val uiModule = module {
    // Each factory is keyed by its explicit Presenter interface. A view must request that
    // interface and pass itself through parametersOf. Without that parameter, the lookup fails
    // inside the factory object.
    factory<SplashContract.Presenter> { SplashPresenterFactory(this,it) }
    factory<HomeContract.Presenter> { HomePresenterFactory(this,it) }
    factory<DashboardContract.Presenter> { DashboardPresenterFactory(this,it) }
    factory<WorkoutContract.Presenter> { WorkoutPresenterFactory(this,it) }
    factory<HowToNegativeContract.Presenter> { HowToNegativePresenterFactory(this,it) }
    factory<HelpContract.Presenter> { HelpPresenterFactory(this,it) }
    factory <HowToContract.Presenter> { HowToPresenterFactory(this,it) }
    factory <MyAwardsContract.Presenter> { MyAwardsPresenterFactory(this,it) }
    factory <FinishWorkoutContract.Presenter> { FinishWorkoutPresenterFactory(this,it) }
    factory <ExerciseViewContract.Presenter> { ExerciseViewPresenterFactory(this,it) }
    factory <ConsentManagementContract.Presenter> { ConsentManagementPresenterFactory(this,it) }
    factory <MusicPlayerContract.Presenter> { MusicPlayerPresenterFactory(this,it) }
    factory <SelectMixGenreContract.Presenter> { SelectMixGenrePresenterFactory(this,it) }
    factory <SelectMixContract.Presenter> { SelectMixPresenterFactory(this,it) }
    factory <FaqContract.Presenter> { FaqPresenterFactory(this,it) }
    factory <SettingsContract.Presenter> { SettingsPresenterFactory(this,it) }
    factory <ReminderContract.Presenter> { ReminderPresenterFactory(this,it) }

    // Without a type argument, a single is keyed by the return type of the object's invoke. Here
    // that is WorkoutUtil. ExerciseSoundPlayerSingle therefore registers the ExerciseSoundPlayer
    // interface, not its implementation.
    single { WorkoutUtilSingle(this,it) }
    single<WorkoutRepository> { WorkoutRepositorySingle(this,it) }
    single { ResourceProviderSingle(this,it) }
    single { SharedPrefHelperSingle(this,it) }
    single { UserSettingsSingle(this,it) }
    single { SocialMediaShareSingle(this,it) }
    single { AwardImageFactorySingle(this,it) }
    single { ExerciseSoundPlayerSingle(this,it) }
    single { ReminderManagerSingle(this,it) }
    single { AuthenticationManagerSingle(this,it) }

    /*
     * Music player
     */
    single { LocalMusicBuilderSingle(this,it) }
    single { MusicSharedPrefHelperSingle(this,it) }
    single { MusicSettingsSingle(this,it) }
    single { RockMyWorldUtilSingle(this,it) }
    // Koin keys definitions by class, so this binding is found through MusicPlayer. The Mix type
    // argument is not part of the lookup key.
    single { MusicPlayerSingle(this,it) }
}
