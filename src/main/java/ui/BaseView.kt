package ui

/**
 * The screens of the app's base classes (BaseActivity) are BaseViews.
 */
interface BaseView
