/*
 * Queries the MediaStore for music and turns each row into a Song. A missing permission or a null
 * cursor both give an empty list.
 */
package com.cytelix.challenge.music.util.localmusic

import android.content.Context
import android.provider.MediaStore

/**
 * Lists the device's music from the MediaStore.
 */
class LocalMusicBuilder(private val context: Context) {

    fun getAllSongsList(): ArrayList<Song> {
        val songs = arrayListOf<Song>()
        // The order of the projection fixes the indices read below: 0 is the id and 1 is the
        // title.
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE)
        try {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                "${MediaStore.Audio.Media.IS_MUSIC} != 0", null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // A null title becomes an empty string.
                    songs.add(Song(cursor.getLong(0), cursor.getString(1) ?: ""))
                }
            }
        } catch (exception: SecurityException) {
            // Without the storage permission there is no music to list.
        }
        return songs
    }
}
