/*
 * Stand-in for the view accessors that Kotlin Android Extensions would generate for layout
 * activity_home (with its includes content_home and home_menu_layout), for the views HomeActivity reads.
 */
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.google.android.gms.ads.AdView

/**
 * Each access calls findViewById again, whereas the accessors that Kotlin Android Extensions
 * generates cache each view per activity.
 */
val Activity.musicImageView: ImageView get() = findViewById(R.id.musicImageView)
val Activity.menuImageView: ImageView get() = findViewById(R.id.menuImageView)
val Activity.menuOverlay: View get() = findViewById(R.id.menuOverlay)
val Activity.facebookLogo: ImageView get() = findViewById(R.id.facebookLogo)
val Activity.twitterLogo: ImageView get() = findViewById(R.id.twitterLogo)
val Activity.instagramLogo: ImageView get() = findViewById(R.id.instagramLogo)
val Activity.promoItem: TextView get() = findViewById(R.id.promoItem)
val Activity.layout_home_content: ConstraintLayout get() = findViewById(R.id.layout_home_content)
val Activity.homeAdView: AdView get() = findViewById(R.id.homeAdView)
val Activity.drawerMenuRecyclerView: RecyclerView get() = findViewById(R.id.drawerMenuRecyclerView)
val Activity.layout_home_menu: ConstraintLayout get() = findViewById(R.id.layout_home_menu)
val Activity.border: View get() = findViewById(R.id.border)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.musicFragmentContainer: FragmentContainerView get() = findViewById(R.id.musicFragmentContainer)
