/*
 * Shows the FAQ screen. On create it sets the layout, wires the close, support-email and search
 * controls, and asks the presenter for posts. The presenter answers through showPosts, so the full
 * list and search results share one display path. Submitted or typed text goes to
 * presenter.search, and clearing the query reloads all posts.
 */
package com.cytelix.challenge.faq

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseMvpActivity

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FaqActivity : BaseMvpActivity<FaqContract.Presenter>(), FaqContract.View {

    /**
     * Koin resolves the presenter lazily on first use and passes this activity as its view. Mode
     * NONE skips locking, so first access must come from one thread.
     */
    override val presenter: FaqContract.Presenter by inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }
    private lateinit var adapter: FaqAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_faq)
        setupListeners()
        // Runs after the listeners are set, so the view is ready before the presenter's first
        // reply.
        presenter.getPosts()
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {  finish() }

        findViewById<TextView>(R.id.emailSupport).setOnClickListener { sendFeedback() }

        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object: SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null submitted query is ignored. Returning true marks the event as handled
                // either way.
                query?.let { presenter.search(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty or null query reloads the unfiltered posts instead of searching for an
                // empty string.
                if (newText.isNullOrEmpty())
                    presenter.getPosts()
                else
                    presenter.search(newText)
                return true
            }
        })
    }

    /**
     * Each call builds a new adapter and layout manager. Expansion state lives on each Post, not
     * in the adapter.
     */
    override fun showPosts(posts: List<Post>) {
        adapter = FaqAdapter(this@FaqActivity, posts)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@FaqActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * The email body lists the app name, version name, device model and manufacturer, and the
     * Android release, one per line.
     */
    private fun sendFeedback() {
        val subject = resourceProvider.getString(R.string.feedback_subject)
        val mail = resourceProvider.getString(R.string.feedback_mail)
        val message = "App Name: ${resourceProvider.getString(R.string.app_name)} \n" +
                "App Version: ${resourceProvider.getVersionName()} \n" +
                "Device Model: ${Build.MODEL} ${Build.MANUFACTURER} \nOS Version: Android ${Build.VERSION.RELEASE}"

        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits matching apps to email clients. Recipient,
        // subject and body travel as extras.
        intent.data = Uri.parse("mailto:")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
        intent.putExtra(Intent.EXTRA_TEXT, message)

        startActivity(intent)
    }
}
