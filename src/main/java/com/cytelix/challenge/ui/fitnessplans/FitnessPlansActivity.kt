/*
 * Inflates each page itself through an inner RecyclerView adapter and keeps the inflated pages in
 * an array indexed by position. The page callbacks, the touch handler and startPage all read that
 * array. Every touch re-reads the current page's isScrollAvailable before the event is passed on,
 * so swiping is locked or freed per gesture. Page taps come back here: subscription offers go to
 * the base class, legal links and the other plans open URLs, and this app's own plan closes the
 * screen.
 */
package com.cytelix.challenge.ui.fitnessplans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.fitnessplans.interactors.SubscriptionClickListener
import com.cytelix.challenge.ui.fitnessplans.pages.ChallengePageView
import com.cytelix.challenge.ui.fitnessplans.pages.SubscriptionIntroPageView
import com.cytelix.challenge.ui.subscription.BaseSubscriptionActivity
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.openUrl

/**
 * The fitness plans (drawer "More apps"): a pager of pages that show the plans and offer the
 * subscriptions. A page is left only once it allows scrolling; its animation starts when first shown.
 */
class FitnessPlansActivity : BaseSubscriptionActivity(), SubscriptionClickListener,
    ChallengePageView.ActionClickListener {

    companion object {
        const val MORE_APPS_URL = "https://play.google.com/store/search?q=cytelix&c=apps"
    }

    private val pageLayouts = intArrayOf(R.layout.fitness_plans_page_intro_subscription, R.layout.fitness_plans_page_challenge)
    private val pages = arrayOfNulls<SubscriptionPageView>(pageLayouts.size)
    private val startedPages = mutableSetOf<Int>()
    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitness_plans)
        viewPager = findViewById(R.id.fitnessPlansViewPager)
        // With a limit of one less than the page count, every page stays created beside the
        // current one, so the array keeps every page and no page is recreated while swiping.
        viewPager.offscreenPageLimit = pageLayouts.size - 1
        viewPager.adapter = PagesAdapter()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // On the first selection the page may not be inflated yet; in that case
                // onCreateViewHolder starts it itself.
                pages[position]?.let { startPage(position, it) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Runs when a drag begins, even when the page has locked swiping, so the page can
                // react to the attempt.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) pages[viewPager.currentItem]?.onScrolled()
            }
        })
        findViewById<View>(R.id.closeFitnessPlansImageView).setOnClickListener { finish() }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A page that is not inflated yet does not block swiping.
        viewPager.isUserInputEnabled = pages[viewPager.currentItem]?.isScrollAvailable() ?: true
        return super.dispatchTouchEvent(event)
    }

    /** Once per page, after the page's own onCreate. */
    private fun startPage(position: Int, page: SubscriptionPageView) {
        // startedPages.add returns false for a page already started, so selecting a page again
        // does not replay its animation. Waiting for layout and then posting queues the start
        // behind the page's own onCreate, which its init schedules the same way.
        if (startedPages.add(position)) page.doOnLayout { page.post { page.startAnimation() } }
    }

    override fun onOneMonthSubscriptionClicked(position: Int) = startSubscription(SubscriptionItemType.MONTHLY)

    override fun on12MonthsSubscriptionClicked(position: Int) = startSubscription(SubscriptionItemType.ANNUAL)

    override fun onPrivacyPolicyClicked() = openUrl(SubscriptionActivity.PRIVACY_POLICY_URL)

    override fun onTermsOfServiceClicked() = openUrl(SubscriptionActivity.TERMS_OF_SERVICE_URL)

    override fun onRestorePurchasesClicked() = restoreSubscriptionWithLogin(requestLogin = true)

    /** This app's own plan: back to it. */
    override fun on100PushupsClicked() = finish()

    override fun on20PullupsClicked() = openUrl(MORE_APPS_URL)

    override fun on200SitupsClicked() = openUrl(MORE_APPS_URL)

    override fun on200SquatsClicked() = openUrl(MORE_APPS_URL)

    override fun on7MinuteClicked() = openUrl(MORE_APPS_URL)

    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pageLayouts.size

        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type equals the position, so each page gets its own layout and holder. The
            // root of each layout must be a SubscriptionPageView, or the cast throws.
            val page = LayoutInflater.from(parent.context).inflate(pageLayouts[viewType], parent, false) as SubscriptionPageView
            when (page) {
                is ChallengePageView -> {
                    page.subscriptionClickListener = this@FitnessPlansActivity
                    page.actionClickListener = this@FitnessPlansActivity
                }
                is SubscriptionIntroPageView -> page.actionClickListener = this@FitnessPlansActivity
            }
            pages[viewType] = page
            // Starts the page that is first on screen, because the initial onPageSelected may run
            // before this page exists.
            if (viewType == viewPager.currentItem) startPage(viewType, page)
            return object : RecyclerView.ViewHolder(page) {}
        }

        // Nothing is bound here, since each page is created complete and never reused for other
        // data.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}
