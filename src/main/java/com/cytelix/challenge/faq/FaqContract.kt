package com.cytelix.challenge.faq

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

/**
 * Contract between [FaqActivity] and [FaqPresenter].
 */
class FaqContract {

    interface View : BaseView {
        fun showPosts(posts: List<Post>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /** Shows every post. */
        abstract fun getPosts()

        /** Shows the posts whose title or text contains the query. */
        abstract fun search(query: String)
    }
}
