package com.cytelix.challenge.settingsarea

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.cytelix.challenge.R
import com.cytelix.challenge.faq.FaqAdapter
import com.cytelix.challenge.faq.FaqContract
import com.cytelix.challenge.faq.Post
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqTest {

    @Before
    fun setUp() = startSettingsAreaKoin()

    @After
    fun tearDown() = stopSettingsAreaKoin()

    private val shown = mutableListOf<List<Post>>()
    private val presenter by lazy {
        GlobalContext.get().get<FaqContract.Presenter> { parametersOf(object : FaqContract.View {
            override fun showPosts(posts: List<Post>) { shown.add(posts) }
        }) }
    }

    @Test
    fun listsAndFiltersThePosts() {
        presenter.getPosts()
        assertEquals(4, shown.last().size)

        presenter.search("restore")
        assertEquals(listOf("How do I restore my subscription?"), shown.last().map { it.title })

        // The answers are searched without their HTML tags.
        presenter.search("tap reset progress")
        assertEquals(listOf("How do I reset my progress?"), shown.last().map { it.title })
    }

    @Test
    fun tappingAPostExpandsAndCollapsesItsAnswer() {
        val host = ScreenHost.launch()
        val post = Post("Q", "<b>A</b>")
        val adapter = FaqAdapter(host, listOf(post))
        val holder = adapter.createViewHolder(FrameLayout(host), 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals(View.GONE, holder.content.visibility)
        assertEquals("A", holder.content.text.toString())

        holder.itemView.performClick()
        assertTrue(post.isExpanded)
        assertEquals(View.VISIBLE, holder.content.visibility)
        assertTrue(holder.itemView.findViewById<View>(R.id.expandImage).isSelected)

        holder.itemView.performClick()
        assertFalse(post.isExpanded)
        assertEquals(View.GONE, holder.content.visibility)
    }
}
