package com.cytelix.achievements.data.user.entities

/**
 * The signed-in user as the module knows it: the uid that names users/{uid}.
 */
data class FirebaseUser(val uid: String)
