/*
 * Hides every content view on creation, then plays a staged entrance when startAnimation is
 * called. A horizontal background scroll runs alongside a cup zoom-in, which is followed by three
 * text fade-ins one after another. When hasSubscription() is false, a background fade and pump-ins
 * of the enabled plan items come next, and then the bottom links appear. Each stage starts from
 * the previous stage's end callback, and hasScrollControl stays true until the last stage
 * finishes. All clicks forward to the optional actionClickListener.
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
import android.widget.TextView

import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.PageViewIntroSubscriptionBinding
import com.cytelix.challenge.ui.fitnessplans.SubscriptionPageView
import com.cytelix.challenge.ui.fitnessplans.interactors.SubscriptionClickListener
import com.cytelix.subscription.promotions.SubsConfigData

class SubscriptionIntroPageView(
    context: Context,
    attributeSet: AttributeSet
) : SubscriptionPageView(context, attributeSet) {

    /**
     * Nullable, so clicks made while it is unset are silently dropped.
     */
    var actionClickListener: SubscriptionClickListener? = null
    private lateinit var binding: PageViewIntroSubscriptionBinding
    /**
     * Cleared only in startSubscriptionAnimation: at once when subscribed, otherwise when the plan
     * animations end.
     */
    private var hasScrollControl = true

    /**
     * Reports scrolling as unavailable for as long as the entrance sequence holds control.
     */
    override fun isScrollAvailable(): Boolean {
        return !hasScrollControl
    }

    /**
     * Depends on the lateinit binding, so it must run after onCreate; the click reports the
     * position of the data given here.
     */
    override fun setupMonthlyItem(data: SubsConfigData) {
        with(binding.layoutOneMonthSubscription) {
            setItem(data)
            root.setOnClickListener {
                actionClickListener?.onOneMonthSubscriptionClicked(data.position)
            }
        }
    }

    override fun setupAnnualItem(data: SubsConfigData) {
        with(binding.layout12MonthsSubscription) {
            setItem(data)
            root.setOnClickListener {
                actionClickListener?.on12MonthsSubscriptionClicked(data.position)
            }
        }
    }

    /**
     * The binding is inflated and attached to this view first, because every later step reads it;
     * super.onCreate runs only after the views are hidden.
     */
    override fun onCreate() {
        binding = PageViewIntroSubscriptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Consume all touches so the background is only moved by the animation
        binding.scrollViewBackground.setOnTouchListener { _, _ -> true }

        initClickListeners()
        setupTextViews()
        setupInitialVisibility()
        super.onCreate()
    }

    /**
     * Only the subscribed case overrides the texts; otherwise the layout's own strings stay.
     */
    private fun setupTextViews() {
        if (hasSubscription()) {
            binding.firstText.text = context.getString(R.string.page_second_first_text_subscribed)
            binding.secondText.text = context.getString(R.string.page_second_second_text_subscribed)
            binding.thirdText.text = context.getString(R.string.page_second_third_text_subscribed)
        }
    }

    private fun initClickListeners() {
        binding.tvPrivacyPolicy.setOnClickListener {
            actionClickListener?.onPrivacyPolicyClicked()
        }

        binding.tvTermsOfServices.setOnClickListener {
            actionClickListener?.onTermsOfServiceClicked()
        }

        binding.tvRestorePurchases.setOnClickListener {
            actionClickListener?.onRestorePurchasesClicked()
        }
    }

    /**
     * Everything starts gone. The animation stages reveal the views, and the bottom links become
     * visible only through showBottomActions.
     */
    private fun setupInitialVisibility() {
        gone(binding.ivCup)
        gone(binding.firstText)
        gone(binding.secondText)
        gone(binding.thirdText)
        gone(binding.viewSubscriptionBackground)
        gone(binding.layoutOneMonthSubscription.root)
        gone(binding.layout12MonthsSubscription.root)
        gone(binding.tvPrivacyPolicy)
        gone(binding.tvRestorePurchases)
        gone(binding.tvTermsOfServices)
        gone(binding.dividerRestorePurchasePrivacyPolicy)
        gone(binding.dividerPrivacyPolicyTermsOfService)
    }

    /**
     * The background scroll is not chained; it runs in parallel with the cup and text stages.
     */
    override fun startAnimation() {
        startTranslateBackgroundAnimation()
        visible(binding.ivCup)
        startZoomInAnimation(binding.ivCup) {
            startTextAnimation()
        }
    }

    /**
     * playSequentially fades text one, then two, then three, and the set's end starts the plan
     * stage.
     */
    private fun startTextAnimation() {
        AnimatorSet().apply {
            playSequentially(getTextAnimators())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) = startSubscriptionAnimation()
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
    }

    /**
     * For subscribers, scroll control is released at once and the plan items and bottom links stay
     * gone.
     */
    private fun startSubscriptionAnimation() {
        if (hasSubscription()) {
            hasScrollControl = false
            return
        }

        AnimatorSet().apply {
            playTogether(getSubscriptionAnimators())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    showBottomActions(binding)
                    hasScrollControl = false
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
    }

    private fun getTextAnimators(): List<Animator> {
        return mutableListOf<Animator>().apply {
            add(getTextFadeInAnimator(binding.firstText))
            add(getTextFadeInAnimator(binding.secondText))
            add(getTextFadeInAnimator(binding.thirdText))
        }
    }

    /**
     * The text is made visible when its own fade starts, because it begins gone; later texts stay
     * hidden until their turn in the sequence.
     */
    private fun getTextFadeInAnimator(textView: TextView): ObjectAnimator {
        return textView.getFadeInAnimator().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = visible(textView)
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        }
    }

    /**
     * All of these animators are played together, so the delays count from the set's start:
     * background at 2000 ms, monthly at 2500 ms and annual at 3500 ms.
     */
    private fun getSubscriptionAnimators(): List<Animator> {
        val bgAnim = binding.viewSubscriptionBackground.getFadeInAnimator(
            startDelay = 2000L
        )

        if (hasSubscription()) return listOf(bgAnim)

        return mutableListOf<Animator>().apply {
            add(bgAnim)

            if (isMonthlyItemEnabled()) {
                // Switching from gone to invisible lets the item take layout space while it waits
                // for its delay.
                invisible(binding.layoutOneMonthSubscription.root)
                addAll(binding.layoutOneMonthSubscription.root.getPumpInAnimators(
                    startDelay = 2500L,
                ))
            }

            if (isAnnualItemEnabled()) {
                invisible(binding.layout12MonthsSubscription.root)
                addAll(binding.layout12MonthsSubscription.root.getPumpInAnimators(
                    startDelay = 3500L,
                ))
            }
        }
    }

    private fun startTranslateBackgroundAnimation() {
        val displayMetrics = binding.scrollViewBackground.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // Integer math truncates. For a 1080 px width: partialWidth is 756 and start is 1836.
        val partialWidth = (screenWidth * 7) / 10
        val start = screenWidth + partialWidth

        // For 1080 px, secondPartial is 432 and maxEnd is 1512, so the view scrolls 324 px (three
        // tenths of the width) toward the left edge.
        val secondPartial = (screenWidth * 4) / 10
        val maxEnd = screenWidth + secondPartial

        // The scrollViewBackground touch listener consumes touches, so this animator is the only
        // thing that moves it.
        val scrollAnimator = ObjectAnimator.ofInt(
            binding.scrollViewBackground,
            "scrollX",
            start,
            maxEnd
        ).apply {
            interpolator = LinearInterpolator()
            duration = 7000
        }

        scrollAnimator.start()
    }

    /**
     * Shows both dividers and the three link texts together, once the plan animations have ended.
     */
    private fun showBottomActions(viewBinding: PageViewIntroSubscriptionBinding) {
        applyVisibility(
            View.VISIBLE,
            viewBinding.dividerRestorePurchasePrivacyPolicy,
            viewBinding.dividerPrivacyPolicyTermsOfService,
            viewBinding.tvTermsOfServices,
            viewBinding.tvRestorePurchases,
            viewBinding.tvPrivacyPolicy,
        )
    }
}
