package com.cytelix.challenge.music.ui.selectgenre

/**
 * A Zen music genre tile: its name, drawable and whether it is chosen.
 */
data class GenreViewModel(val name: String, val image: Int, var isSelected: Boolean)
