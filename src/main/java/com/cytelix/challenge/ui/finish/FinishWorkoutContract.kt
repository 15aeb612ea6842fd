/*
 * Defines the finish-workout screen's contract: an abstract presenter with shared RxJava and
 * LiveData state, and the view callbacks it drives. Subclasses put their subscriptions into the
 * shared disposable bag, which `onViewDetached` disposes in one call.
 */
package com.cytelix.challenge.ui.finish

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.FinishWorkoutViewModel

import io.reactivex.disposables.CompositeDisposable

class FinishWorkoutContract {

    abstract class Presenter(view: View): BasePresenter<View>(view) {

        /**
         * Disposing this bag cancels every subscription it holds. Per RxJava, anything added after
         * disposal is disposed at once, so a detached presenter cannot resume work.
         */
        protected val disposables = CompositeDisposable()
        protected val isRatingRequiredMutableLiveData = MutableLiveData<Boolean>()
        /**
         * Read-only view of the mutable field, so only presenter subclasses can post values while
         * observers just read them.
         */
        val isRatingRequiredLiveData: LiveData<Boolean> = isRatingRequiredMutableLiveData

        abstract fun readWorkout(id: Int)

        abstract fun shareOnFacebook()

        abstract fun shareOnInstagram()

        abstract fun shareOnTwitter()

        abstract fun stopSound()

        abstract fun startRatingFlow()

        /**
         * Must be called when the view goes away so pending rating checks stop.
         */
        fun onViewDetached() {
            disposables.dispose()
        }
    }

    interface View: BaseView {

        fun showWorkoutFinish(workoutViewModel: FinishWorkoutViewModel)

        fun shareOnFacebook(imageUrl: Uri, commentText: String)

        fun shareOnInstagram(imageUrl: Uri, commentText: String)

        fun shareOnTwitter(imageUrl: Uri, commentText: String)

        fun changeMusicVolume(volumeType: VolumeType)
    }
}
