package com.cytelix.challenge.faq

import android.content.Context
import android.text.Html
import com.cytelix.challenge.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The questions and answers ship with the app as two string arrays of the same order.
 */
class FaqPresenter(view: FaqContract.View) : FaqContract.Presenter(view), KoinComponent {

    private val context: Context by inject()

    private val posts: List<Post> by lazy {
        val titles = context.resources.getStringArray(R.array.faq_titles)
        val contents = context.resources.getStringArray(R.array.faq_contents)
        titles.zip(contents) { title, content -> Post(title, content) }
    }

    override fun getPosts() {
        view?.showPosts(posts)
    }

    override fun search(query: String) {
        val words = query.trim().lowercase(Locale.getDefault())
        // The answer is matched on its text, without the HTML tags.
        view?.showPosts(posts.filter {
            it.title.lowercase(Locale.getDefault()).contains(words) ||
                    Html.fromHtml(it.content).toString().lowercase(Locale.getDefault()).contains(words)
        })
    }
}
