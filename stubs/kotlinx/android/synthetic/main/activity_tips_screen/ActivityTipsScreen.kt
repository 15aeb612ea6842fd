/*
 * Stand-in for the view accessors that Kotlin Android Extensions would generate for layout
 * activity_tips_screen, for the views TipsScreenActivity reads.
 */
package kotlinx.android.synthetic.main.activity_tips_screen

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.google.android.material.tabs.TabLayout

/**
 * Each access calls findViewById again, whereas the generated accessors cache each view per
 * activity.
 */
val Activity.closeImageView: ImageView get() = findViewById(R.id.closeImageView)
val Activity.facebookPhotoImageView: ImageView get() = findViewById(R.id.facebookPhotoImageView)
val Activity.descriptionTextView: TextView get() = findViewById(R.id.descriptionTextView)
val Activity.readMoreTextView: TextView get() = findViewById(R.id.readMoreTextView)
val Activity.joinCommunityTextView: TextView get() = findViewById(R.id.joinCommunityTextView)
val Activity.emailEditText: EditText get() = findViewById(R.id.emailEditText)
val Activity.registerTextView: TextView get() = findViewById(R.id.registerTextView)
val Activity.facebookImageView: ImageView get() = findViewById(R.id.facebookImageView)
val Activity.instagramImageView: ImageView get() = findViewById(R.id.instagramImageView)
val Activity.twitterImageView: ImageView get() = findViewById(R.id.twitterImageView)
val Activity.moreAppsViewPager: ViewPager2 get() = findViewById(R.id.moreAppsViewPager)
val Activity.moreAppsTabLayout: TabLayout get() = findViewById(R.id.moreAppsTabLayout)
