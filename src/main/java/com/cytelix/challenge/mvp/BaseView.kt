package com.cytelix.challenge.mvp

/**
 * Marks the views that presenters drive.
 */
interface BaseView
