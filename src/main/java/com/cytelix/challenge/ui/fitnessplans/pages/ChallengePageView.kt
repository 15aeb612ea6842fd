/*
 * Renders a subscription page with a sliding app screenshot, five exercise icons and, later on,
 * the subscription offers. onCreate inflates the binding, wires the clicks, hides everything and
 * sizes the icons. startAnimation then plays the intro animators together. Once the see-more fade
 * has started, either a tap on that button or a scroll hides it and runs the subscription
 * animation. When that animation ends, the bottom links are revealed. Offer taps, icon taps and
 * link taps are forwarded to two nullable listeners, so any tap before a listener is assigned does
 * nothing.
 */
package com.cytelix.challenge.ui.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.PageViewChallengeBinding
import com.cytelix.challenge.ui.fitnessplans.SubscriptionPageView
import com.cytelix.challenge.ui.fitnessplans.interactors.SubscriptionClickListener
import com.cytelix.subscription.promotions.SubsConfigData

class ChallengePageView(context: Context, attributeSet: AttributeSet) :
    SubscriptionPageView(context, attributeSet) {

    /**
     * Timing values in milliseconds, shared by the intro animators of all five exercise icons.
     */
    private val textAnimationDuration = 3500L
    private val textAnimationStartDelay = 500L

    /**
     * Assigned only in onCreate, and every method here reads it, so calling any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PageViewChallengeBinding

    /**
     * Binds the monthly offer and reports its tap with the offer's position. The listener is read
     * at tap time, so assigning it later still takes effect.
     */
    override fun setupMonthlyItem(data: SubsConfigData) {
        with(binding.layoutOneMonthSubscription) {
            setItem(data)
            root.setOnClickListener {
                subscriptionClickListener?.onOneMonthSubscriptionClicked(data.position)
            }
        }
    }

    /**
     * Becomes true when the see-more fade starts and nothing here resets it, so isSeeMoreAvailable
     * also checks that the button is still VISIBLE.
     */
    private var seeMoreAvailable = false
    override fun setupAnnualItem(data: SubsConfigData) {
        with(binding.layout12MonthsSubscription) {
            setItem(data)
            root.setOnClickListener {
                subscriptionClickListener?.on12MonthsSubscriptionClicked(data.position)
            }
        }
    }

    override fun onCreate() {
        // Inflated and attached to this view first, because each following step reads binding.
        binding = PageViewChallengeBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        initClickListeners()
        setupInitialVisibility()
        setupButtonsSize()
        loadImages()

        // Called last, so the base class runs after the binding and the hidden initial state
        // exist.
        super.onCreate()
    }

    override fun startAnimation() {
        // The getter builds new animators on each access, so every call starts a fresh set, and
        // all of them run in parallel.
        with(AnimatorSet()) {
            playTogether(animators)
            start()
        }
    }

    override fun onScrolled() {
        // Scrolling acts like tapping see-more, but only after its fade has begun and before the
        // button has been hidden.
        if (isSeeMoreAvailable()) onSeeMoreClicked()
    }

    override fun loadImages() {
        super.loadImages()
        loadImage(
            resId = R.drawable.page_challenge,
            view = binding.ivAppScreens,
        )
        loadImage(
            resId = R.drawable.page_challenge_100_pushups,
            view = binding.iv100Pushups,
        )
        loadImage(
            resId = R.drawable.page_challenge_20_pullups,
            view = binding.iv20Pullups,
        )
        loadImage(
            resId = R.drawable.page_challenge_200_situps,
            view = binding.iv200Situps,
        )

        loadImage(
            resId = R.drawable.page_challenge_200_squats,
            view = binding.iv200Squats,
        )

        loadImage(
            resId = R.drawable.page_challenge_7_minutes,
            view = binding.iv7Minutes,
        )
    }

    /**
     * Releases the same six views that loadImages fills, after the base class clears its own.
     */
    override fun clearImages() {
        super.clearImages()
        clearImage(binding.ivAppScreens)
        clearImage(binding.iv100Pushups)
        clearImage(binding.iv20Pullups)
        clearImage(binding.iv200Situps)
        clearImage(binding.iv200Squats)
        clearImage(binding.iv7Minutes)
    }

    /**
     * Intro animators: the screenshot slide, the see-more fade when hasSubscription() is false,
     * and the five icon animations.
     */
    private val animators: List<Animator>
        get() {
            val animators = mutableListOf<Animator>()
            binding.apply {
                animators += getTranslateXAnimation(ivAppScreens)

                if (!hasSubscription()) {
                    animators += btnSeeMore.getFadeInAnimator(1600L).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // Enables scroll-to-reveal from the moment the button starts
                                // fading in, not when the fade finishes.
                                seeMoreAvailable = true
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                    }
                }

                // All five icons get the same two timing values, so they animate in step.
                animators += iv100Pushups.getFadeInAnimator(textAnimationStartDelay, textAnimationDuration)
                animators += iv200Situps.getFadeInAnimator(textAnimationStartDelay, textAnimationDuration)
                animators += iv7Minutes.getFadeInAnimator(textAnimationStartDelay, textAnimationDuration)
                animators += iv200Squats.getFadeInAnimator(textAnimationStartDelay, textAnimationDuration)
                animators += iv20Pullups.getFadeInAnimator(textAnimationStartDelay, textAnimationDuration)
            }
            return animators
        }

    /**
     * Receives taps on the five exercise icons, as wired in initClickListeners.
     */
    interface ActionClickListener {
        fun on100PushupsClicked()
        fun on20PullupsClicked()
        fun on200SitupsClicked()
        fun on200SquatsClicked()
        fun on7MinuteClicked()
    }

    var subscriptionClickListener: SubscriptionClickListener? = null

    var actionClickListener: ActionClickListener? = null

    private fun initClickListeners() {
        binding.apply {
            iv100Pushups.setOnClickListener {
                actionClickListener?.on100PushupsClicked()
            }
            iv20Pullups.setOnClickListener {
                actionClickListener?.on20PullupsClicked()
            }
            iv200Situps.setOnClickListener {
                actionClickListener?.on200SitupsClicked()
            }
            iv200Squats.setOnClickListener {
                actionClickListener?.on200SquatsClicked()
            }
            iv7Minutes.setOnClickListener {
                actionClickListener?.on7MinuteClicked()
            }

            // Takes the same path as a qualifying scroll.
            btnSeeMore.setOnClickListener {
                onSeeMoreClicked()
            }

            tvPrivacyPolicy.setOnClickListener {
                subscriptionClickListener?.onPrivacyPolicyClicked()
            }
            tvTermsOfServices.setOnClickListener {
                subscriptionClickListener?.onTermsOfServiceClicked()
            }
            tvRestorePurchases.setOnClickListener {
                subscriptionClickListener?.onRestorePurchasesClicked()
            }
        }

    }

    /**
     * Hides the images, offers, background, bottom links and see-more button. The screenshot is
     * made visible again by VisibilityListener when its slide starts.
     */
    private fun setupInitialVisibility() {
        applyVisibilityToImages(binding, View.GONE)
        applyVisibility(
            View.GONE,
            binding.viewSubscriptionBackground,
            binding.layoutOneMonthSubscription.root,
            binding.layout12MonthsSubscription.root,
            binding.groupBottomActions,
            binding.btnSeeMore,
        )
    }

    private fun setupButtonsSize() {
        // Icons are square, at 11% of this view's current height, truncated. For example, a height
        // of 1800 px gives 198 px per side, and a height of 0 gives 0.
        val buttonSide = (height * 0.11).toInt()
        setupSize(binding.iv100Pushups, buttonSide)
        setupSize(binding.iv20Pullups, buttonSide)
        setupSize(binding.iv200Situps, buttonSide)
        setupSize(binding.iv200Squats, buttonSide)
        setupSize(binding.iv7Minutes, buttonSide)
    }

    private fun setupSize(view: View, size: Int) {
        with(view) {
            // Changes the view's existing layoutParams in place, giving both sides the same size.
            layoutParams.height = size
            layoutParams.width = size
        }
    }

    private fun onSeeMoreClicked() {
        binding.apply {
            // Hiding the button makes isSeeMoreAvailable false, so later scrolls cannot start the
            // subscription animation again.
            btnSeeMore.visibility = View.GONE
        }
        startSubscriptionAnimation()
    }

    private fun isSeeMoreAvailable(): Boolean {
        return seeMoreAvailable && binding.btnSeeMore.visibility == View.VISIBLE
    }

    private fun applyVisibilityToImages(binding: PageViewChallengeBinding, visibility: Int) {
        binding.apply {
            applyVisibility(visibility, ivAppScreens)
            applyVisibility(visibility, iv100Pushups)
            applyVisibility(visibility, iv200Situps)
            applyVisibility(visibility, iv7Minutes)
            applyVisibility(visibility, iv200Squats)
            applyVisibility(visibility, iv20Pullups)
        }
    }

    private fun getTranslateXAnimation(view: View, onEnd: (() -> Unit)? = null): ObjectAnimator {
        // Slides left by 70% of this view's width over 2000 ms at constant speed. For example, a
        // width of 1080 gives a translationX of -756.
        return ObjectAnimator.ofFloat(
            view, "translationX", -width * 0.70f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 2000L
            // Makes the view VISIBLE as the slide starts, undoing setupInitialVisibility. The
            // onEnd callback, if given, runs at the end.
            addListener(VisibilityListener(view))
            addListener(OnEndListener(onEnd))
        }
    }

    private fun startSubscriptionAnimation() {
        with(AnimatorSet()) {
            playTogether(getSubscriptionAnimators())
            // A set played together ends only after its longest child, so the bottom links appear
            // after the slowest offer animation.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    showBottomActions(binding)
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    private fun getSubscriptionAnimators(): List<Animator> {
        val animators = mutableListOf<Animator>()
        binding.apply {
            // The background fade is included in every case.
            animators += viewSubscriptionBackground.getFadeInAnimator(duration = 2000L)
            if (hasSubscription()) {
                // Subscribed users skip the offers. The links are shown right away and shown again
                // when the set ends.
                showBottomActions(this)
                return animators
            }
            // Each enabled offer is made invisible and given its own pump-in animators, while a
            // disabled offer stays GONE.
            if (isMonthlyItemEnabled()) {
                invisible(layoutOneMonthSubscription.root)
                animators += layoutOneMonthSubscription.root.getPumpInAnimators(
                    duration = 2500L
                )
            }
            if (isAnnualItemEnabled()) {
                invisible(layout12MonthsSubscription.root)
                // Given the longer of the two offer durations, 3500 ms against 2500 ms for the
                // monthly offer.
                animators += layout12MonthsSubscription.root.getPumpInAnimators(
                    duration = 3500L,
                )
            }
        }
        return animators
    }

    /**
     * Shows the links one by one and their group, which would otherwise set them GONE again.
     */
    private fun showBottomActions(binding: PageViewChallengeBinding) {
        with(binding) {
            visible(groupBottomActions)
            visible(dividerRestorePurchasePrivacyPolicy)
            visible(dividerPrivacyPolicyTermsOfService)
            visible(tvTermsOfServices)
            visible(tvRestorePurchases)
            visible(tvPrivacyPolicy)
        }
    }
}
