/*
 * Three share choices, each naming one social app.
 */
package com.cytelix.challenge.util.myawards

enum class MyAwardsAction {
    SHARE_ON_FACEBOOK, SHARE_ON_INSTAGRAM, SHARE_ON_TWITTER
}
