/*
 * Wraps the ImmersionBar library so activities and fragments set up status bar, navigation bar,
 * keyboard, color and tag options through one chained builder. forActivity and forFragment get an
 * ImmersionBar from ImmersionBar.with and hand it to ImmersionBarBuilder. Each builder call then
 * acts on that one wrapped bar. ImmersionBar applies staged settings in init, so init goes after
 * the setters it should cover. getImmersionBar exposes the wrapped bar for options the builder
 * does not offer.
 */
package app.immersion

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnBarListener
import com.gyf.immersionbar.OnKeyboardListener
import com.gyf.immersionbar.OnNavigationBarListener

/**
 * Holds no state of its own; each call wraps whatever ImmersionBar.with returns in a fresh
 * builder.
 */
@Suppress("unused")
object ImmersionBarProvider {

    fun forActivity(activity: Activity): ImmersionBarBuilder {
        return ImmersionBarBuilder(
            ImmersionBar.with(activity)
        )
    }

    /**
     * isOnly defaults to false and is passed unchanged to ImmersionBar.with(fragment, isOnly).
     */
    fun forFragment(fragment: Fragment, isOnly: Boolean = false): ImmersionBarBuilder {
        return ImmersionBarBuilder(
            ImmersionBar.with(fragment, isOnly)
        )
    }

    /**
     * Every method but removeTag forwards its arguments unchanged to the wrapped ImmersionBar and returns this
     * same builder so calls chain. Whatever the ImmersionBar call returns is discarded. Calls
     * reach the ImmersionBar in the order they are chained.
     */
    class ImmersionBarBuilder(private val immersionBar: ImmersionBar) {
        fun statusBarDarkFont(isDark: Boolean): ImmersionBarBuilder {
            immersionBar.statusBarDarkFont(isDark)
            return this
        }

        fun navigationBarDarkIcon(isDark: Boolean): ImmersionBarBuilder {
            immersionBar.navigationBarDarkIcon(isDark)
            return this
        }

        fun autoDarkModeEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.autoDarkModeEnable(enable)
            return this
        }

        fun navigationBarEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.navigationBarEnable(enable)
            return this
        }

        fun reset(): ImmersionBarBuilder {
            immersionBar.reset()
            return this
        }

        fun statusBarView(view: View): ImmersionBarBuilder {
            immersionBar.statusBarView(view)
            return this
        }

        /**
         * The wrapped bar's settings chained before this call are the ones init applies; later
         * setters need another init.
         */
        fun init(): ImmersionBarBuilder {
            immersionBar.init()
            return this
        }

        fun setOnBarListener(onBarListener: OnBarListener): ImmersionBarBuilder {
            immersionBar.setOnBarListener(onBarListener)
            return this
        }

        fun setKeyboardListener(listener: OnKeyboardListener): ImmersionBarBuilder {
            immersionBar.setOnKeyboardListener(listener)
            return this
        }

        fun setOnNavigationBarListener(onNavigationBarListener: OnNavigationBarListener): ImmersionBarBuilder {
            immersionBar.setOnNavigationBarListener(onNavigationBarListener)
            return this
        }

        fun statusBarAlpha(alpha: Float): ImmersionBarBuilder {
            immersionBar.statusBarAlpha(alpha)
            return this
        }

        fun statusBarColor(@ColorRes colorRes: Int): ImmersionBarBuilder {
            immersionBar.statusBarColor(colorRes)
            return this
        }

        fun navigationBarColor(@ColorRes colorRes: Int): ImmersionBarBuilder {
            immersionBar.navigationBarColor(colorRes)
            return this
        }

        /**
         * Uses the two-argument statusBarDarkFont; alpha defaults to 0.2, so
         * statusBarAlphaDark(true) sends statusBarDarkFont(true, 0.2f).
         */
        fun statusBarAlphaDark(
            isDark: Boolean,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.2f
        ): ImmersionBarBuilder {
            immersionBar.statusBarDarkFont(isDark, alpha)
            return this
        }

        /**
         * Forwards the view to titleBarMarginTop, whereas titleBarView below forwards to titleBar.
         */
        fun barViewTarget(view: View): ImmersionBarBuilder {
            immersionBar.titleBarMarginTop(view)
            return this
        }

        fun keyboardEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.keyboardEnable(enable)
            return this
        }

        /**
         * Makes the same statusBarView call as statusBarView above.
         */
        fun viewForStatusBar(view: View): ImmersionBarBuilder {
            immersionBar.statusBarView(view)
            return this
        }

        fun titleBarView(view: View): ImmersionBarBuilder {
            immersionBar.titleBar(view)
            return this
        }

        /**
         * Takes no argument and always passes true, so this builder cannot switch the option back
         * off.
         */
        fun navigationBarWithKitkatEnable(): ImmersionBarBuilder {
            immersionBar.navigationBarWithKitkatEnable(true)
            return this
        }

        /**
         * Forwards to navigationBarWithEMUI3Enable, always with true.
         */
        fun navigationBarWithEMUIEnable(): ImmersionBarBuilder {
            immersionBar.navigationBarWithEMUI3Enable(true)
            return this
        }

        fun transparentBar(): ImmersionBarBuilder {
            immersionBar.transparentBar()
            return this
        }

        fun addTag(tag: String): ImmersionBarBuilder {
            immersionBar.addTag(tag)
            return this
        }

        /**
         * This method and the two after it cover the three addViewSupportTransformColor forms:
         * view only, one color resource, or a dark and then a light color resource.
         */
        fun viewTarget(view: View): ImmersionBarBuilder {
            immersionBar.addViewSupportTransformColor(view)
            return this
        }

        fun viewColorRes(view: View, @ColorRes colorRes: Int): ImmersionBarBuilder {
            immersionBar.addViewSupportTransformColor(view, colorRes)
            return this
        }

        fun viewColorPair(
            view: View,
            @ColorRes colorResOfDark: Int,
            @ColorRes colorResOfLight: Int
        ): ImmersionBarBuilder {
            immersionBar.addViewSupportTransformColor(view, colorResOfDark, colorResOfLight)
            return this
        }

        fun fullScreenEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.fullScreen(enable)
            return this
        }

        /**
         * Forwards to autoStatusBarDarkModeEnable; fakeStatusBarView goes through as its Boolean
         * and statusBarAlpha defaults to 0.
         */
        fun statusBarAlphaColor(
            fakeStatusBarView: Boolean,
            @FloatRange(from = 0.0, to = 1.0) statusBarAlpha: Float = 0f
        ): ImmersionBarBuilder {
            immersionBar.autoStatusBarDarkModeEnable(fakeStatusBarView, statusBarAlpha)
            return this
        }

        /**
         * Forwards to autoNavigationBarDarkModeEnable; navigationAlpha defaults to 0.
         */
        fun navigationBarAlpha(
            fakeNavigationBarView: Boolean,
            @FloatRange(from = 0.0, to = 1.0) navigationAlpha: Float = 0f
        ): ImmersionBarBuilder {
            immersionBar.autoNavigationBarDarkModeEnable(fakeNavigationBarView, navigationAlpha)
            return this
        }

        /**
         * Calling it with no argument sends barAlpha(0f).
         */
        fun barAlphaValue(@FloatRange(from = 0.0, to = 1.0) barAlpha: Float = 0f): ImmersionBarBuilder {
            immersionBar.barAlpha(barAlpha)
            return this
        }

        /**
         * Forwards to statusBarColorTransform, not statusBarColor.
         */
        fun statusBarColorRes(@ColorRes colorResId: Int): ImmersionBarBuilder {
            immersionBar.statusBarColorTransform(colorResId)
            return this
        }

        /**
         * Forwards to barColor.
         */
        fun statusBarOnlyColor(@ColorRes barColor: Int): ImmersionBarBuilder {
            immersionBar.barColor(barColor)
            return this
        }

        /**
         * Forwards to supportActionBar.
         */
        fun actionBarEnable(actionBarEnable: Boolean): ImmersionBarBuilder {
            immersionBar.supportActionBar(actionBarEnable)
            return this
        }

        /**
         * Forwards to barColorTransform.
         */
        fun actionBarColor(@ColorRes colorResId: Int): ImmersionBarBuilder {
            immersionBar.barColorTransform(colorResId)
            return this
        }

        /**
         * Forwards to barEnable.
         */
        fun actionBarVisible(actionBarVisible: Boolean): ImmersionBarBuilder {
            immersionBar.barEnable(actionBarVisible)
            return this
        }

        /**
         * Returns the wrapped bar itself, so calls made on it change the same instance this
         * builder configures.
         */
        fun getImmersionBar(): ImmersionBar = immersionBar

        /**
         * ImmersionBar 3.2.2 offers no removal (its getTag applies the tag's saved settings), so the
         * tag is dropped from its private tag map.
         */
        fun removeTag(tag: String): ImmersionBarBuilder {
            (ImmersionBar::class.java.getDeclaredField("mTagMap").apply { isAccessible = true }
                .get(immersionBar) as MutableMap<*, *>).remove(tag)
            // Reached only if the reflective lookup succeeded: getDeclaredField throws
            // NoSuchFieldException when ImmersionBar has no mTagMap field, and the cast throws
            // ClassCastException if the value is not a map. Removing a tag that is absent leaves
            // the map unchanged.
            return this
        }

        fun hideBar(barHide: BarHide): ImmersionBarBuilder {
            immersionBar.hideBar(barHide)
            return this
        }

        /**
         * Shorthand for hideBar(BarHide.FLAG_SHOW_BAR).
         */
        fun recoverBar(): ImmersionBarBuilder {
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
            return this
        }

        /**
         * Forwards to the one-argument fitsSystemWindows.
         */
        fun statusBarOnlyEnable(anotherSystem: Boolean): ImmersionBarBuilder {
            immersionBar.fitsSystemWindows(anotherSystem)
            return this
        }

        /**
         * Forwards to the two-argument fitsSystemWindows, passing isDark and flag as given.
         */
        fun statusBarFlagColor(isDark: Boolean, flag: Int): ImmersionBarBuilder {
            immersionBar.fitsSystemWindows(isDark, flag)
            return this
        }

        /**
         * Forwards flag to keyboardMode.
         */
        fun navigationBarFlag(flag: Int): ImmersionBarBuilder {
            immersionBar.keyboardMode(flag)
            return this
        }

        /**
         * Forwards to viewAlpha.
         */
        fun keyboardAlpha(keyboardAlpha: Float): ImmersionBarBuilder {
            immersionBar.viewAlpha(keyboardAlpha)
            return this
        }

        /**
         * Makes the same statusBarColor call as statusBarColor above.
         */
        fun statusBarViewColor(@ColorRes colorState: Int): ImmersionBarBuilder {
            immersionBar.statusBarColor(colorState)
            return this
        }

        /**
         * Forwards to navigationBarColorTransform.
         */
        fun titleBarColor(@ColorRes titleBarColor: Int): ImmersionBarBuilder {
            immersionBar.navigationBarColorTransform(titleBarColor)
            return this
        }
    }
}
