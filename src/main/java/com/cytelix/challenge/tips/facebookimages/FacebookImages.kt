package com.cytelix.challenge.tips.facebookimages

import android.content.Context
import org.json.JSONArray
import kotlin.random.Random

class Image(val url: String)

/**
 * A post of the community page: its picture and text.
 */
class FacebookImage(val image: Image, val description: String)

/**
 * A random post of those bundled in assets/facebook_images.json, or null when there are none.
 */
fun getRandomImage(context: Context): FacebookImage? {
    val posts = JSONArray(context.assets.open("facebook_images.json").bufferedReader().use { it.readText() })
    if (posts.length() == 0) return null
    val post = posts.getJSONObject(Random.nextInt(posts.length()))
    return FacebookImage(Image(post.getJSONObject("image").getString("url")), post.getString("description"))
}
