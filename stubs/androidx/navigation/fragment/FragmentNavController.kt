/*
 * Stand-in for androidx.navigation:navigation-fragment-ktx (not served): the Fragment extension
 * that finds the NavController of the NavHostFragment holding the fragment.
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
