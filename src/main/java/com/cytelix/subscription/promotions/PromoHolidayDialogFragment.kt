/*
 * Shows one app's holiday banner, which the parser picks from the subscription config read when
 * the view is created. getInstance puts the app key in the arguments and sets the parser. Claiming
 * does nothing beyond dismissing unless setClaimListener was called first.
 */
package com.cytelix.subscription.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cytelix.challenge.databinding.DialogFragmentPromoHolidayBannerBinding

/**
 * The holiday promo banner of one app. Claiming calls the claim listener; both claim and close
 * dismiss the dialog.
 */
class PromoHolidayDialogFragment : DialogFragment() {

    private var parser: SubsConfigParser = DefaultSubsConfigParser
    private var claimListener: (() -> Unit)? = null

    companion object {
        private const val APP_KEY = "appKey"

        /**
         * The app key goes in the arguments, which Android keeps when it recreates the fragment.
         * The parser and claim listener are plain fields, so a recreated dialog uses
         * DefaultSubsConfigParser and has no listener.
         */
        fun getInstance(appKey: String, parser: SubsConfigParser) = PromoHolidayDialogFragment().apply {
            arguments = Bundle().apply { putString(APP_KEY, appKey) }
            this.parser = parser
        }
    }

    fun setClaimListener(listener: () -> Unit) {
        claimListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentPromoHolidayBannerBinding.inflate(inflater, container, false)
        val banner = parser.parsePromoBanner(readSubsConfig(requireContext()), requireArguments().getString(APP_KEY).orEmpty())
        // getIdentifier returns 0 for a drawable name it does not know, and a null banner maps to
        // 0 as well; in both cases the layout's own image stays.
        val bannerId = banner?.let { resources.getIdentifier(it, "drawable", requireContext().packageName) } ?: 0
        if (bannerId != 0) binding.ivPromoHolidayBanner.setImageResource(bannerId)
        // The banner is read synchronously, so the progress bar is hidden straight away.
        binding.progressBar.visibility = View.GONE
        binding.viewClaim.setOnClickListener {
            claimListener?.invoke()
            dismiss()
        }
        binding.viewClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
