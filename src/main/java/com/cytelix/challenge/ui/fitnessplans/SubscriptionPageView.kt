package com.cytelix.challenge.ui.fitnessplans

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.cytelix.challenge.databinding.SubscriptionViewBinding
import com.cytelix.challenge.ui.fitnessplans.pages.OnEndListener
import com.cytelix.challenge.ui.fitnessplans.pages.VisibilityListener
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.subscription.promotions.DefaultSubsConfigParser
import com.cytelix.subscription.promotions.SubsConfigData
import com.cytelix.subscription.promotions.readSubsConfig

/**
 * A page of the fitness plans screen that may offer the subscriptions of the subscription config.
 * onCreate runs once, just after the page's first layout, so the page's size is known there; the
 * host starts the animation the same way, after onCreate.
 */
abstract class SubscriptionPageView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val offers = DefaultSubsConfigParser.parseItems(readSubsConfig(context), BillingConstants.subsConfigAppKey)
    private val monthlyItem = offers.firstOrNull { it.sku == BillingConstants.currentMonthlySku }
    private val annualItem = offers.firstOrNull { it.sku == BillingConstants.currentAnnualSku }

    init {
        doOnLayout { post { onCreate() } }
    }

    /** Fills the offers the config has; subclasses inflate their views before calling this. */
    open fun onCreate() {
        monthlyItem?.let { setupMonthlyItem(it) }
        annualItem?.let { setupAnnualItem(it) }
    }

    abstract fun setupMonthlyItem(data: SubsConfigData)

    abstract fun setupAnnualItem(data: SubsConfigData)

    open fun startAnimation() {}

    /** The user tried to scroll away from this page. */
    open fun onScrolled() {}

    /** Whether the user may scroll away from this page now. */
    open fun isScrollAvailable(): Boolean = true

    open fun loadImages() {}

    open fun clearImages() {}

    fun loadImage(resId: Int, view: ImageView) = view.setImageResource(resId)

    fun clearImage(view: ImageView) = view.setImageDrawable(null)

    fun applyVisibility(visibility: Int, vararg views: View) = views.forEach { it.visibility = visibility }

    fun visible(view: View) = applyVisibility(View.VISIBLE, view)

    fun invisible(view: View) = applyVisibility(View.INVISIBLE, view)

    fun gone(view: View) = applyVisibility(View.GONE, view)

    fun hasSubscription(): Boolean = AppSubscriptionStateProvider.hasSubscription()

    fun isMonthlyItemEnabled(): Boolean = monthlyItem != null

    fun isAnnualItemEnabled(): Boolean = annualItem != null

    fun SubscriptionViewBinding.setItem(data: SubsConfigData) {
        tvSubscriptionTitle.text = data.title
        tvSubscriptionPrice.text = data.price
        tvSubscriptionLabel.text = data.label
        tvSubscriptionLabel.visibility = if (data.label.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Grows the view from nothing to its size in one second, then calls [onEnd]. */
    fun startZoomInAnimation(view: View, onEnd: () -> Unit) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        ).apply {
            duration = 1000L
            addListener(OnEndListener(onEnd))
            start()
        }
    }

    /** Fades the view in, showing it as the fade starts. */
    fun View.getFadeInAnimator(startDelay: Long = 0L, duration: Long = 1000L): ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).also {
            it.startDelay = startDelay
            it.duration = duration
            it.addListener(VisibilityListener(this))
        }

    /** Pops the view in: shown as it starts, it grows past its size and settles back. */
    fun View.getPumpInAnimators(startDelay: Long = 0L, duration: Long = 600L): Collection<Animator> =
        listOf(AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@getPumpInAnimators, View.SCALE_X, 0f, 1.1f, 1f),
                ObjectAnimator.ofFloat(this@getPumpInAnimators, View.SCALE_Y, 0f, 1.1f, 1f)
            )
            this.startDelay = startDelay
            this.duration = duration
            addListener(VisibilityListener(this@getPumpInAnimators))
        })
}
