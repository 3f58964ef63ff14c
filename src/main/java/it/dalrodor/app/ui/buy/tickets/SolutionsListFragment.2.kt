package it.dalrodor.app.ui.buy.tickets

/**
 * 0 is also the default returnFragmentId in SolutionsListFragmentArgs.
 */
const val OLD_NAVIGATION_DEFAULT = 0
