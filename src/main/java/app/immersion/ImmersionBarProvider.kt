package app.immersion

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.n_2
import com.gyf.immersionbar.o_2
import com.gyf.immersionbar.p_2

/**
 * Builder methods may have no callers in this module, so unused warnings are silenced for the
 * whole object.
 */
@Suppress("unused")
object ImmersionBarProvider {

    /**
     * Each call wraps the instance from ImmersionBar.with, and the builder keeps that one instance
     * for the whole chain.
     */
    fun forActivity(activity: Activity): ImmersionBarBuilder {
        return ImmersionBarBuilder(
            ImmersionBar.with(activity)
        )
    }

    /**
     * isOnly defaults to false and is passed unchanged to ImmersionBar.with.
     */
    fun forFragment(fragment: Fragment, isOnly: Boolean = false): ImmersionBarBuilder {
        return ImmersionBarBuilder(
            ImmersionBar.with(fragment, isOnly)
        )
    }

    /**
     * Every method forwards its arguments unchanged to the wrapped ImmersionBar and returns this
     * same builder so calls chain. Whatever the ImmersionBar call returns is discarded. Calls
     * reach the ImmersionBar in the order they are chained.
     */
    class ImmersionBarBuilder(private val immersionBar: ImmersionBar) {
        fun statusBarDarkFont(isDark: Boolean): ImmersionBarBuilder {
            immersionBar.H1(isDark)
            return this
        }

        fun navigationBarDarkIcon(isDark: Boolean): ImmersionBarBuilder {
            immersionBar.J1(isDark)
            return this
        }

        fun autoDarkModeEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.K1(enable)
            return this
        }

        fun navigationBarEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.L1(enable)
            return this
        }

        fun reset(): ImmersionBarBuilder {
            immersionBar.Q1()
            return this
        }

        fun statusBarView(view: View): ImmersionBarBuilder {
            immersionBar.R1(view)
            return this
        }

        fun init(): ImmersionBarBuilder {
            immersionBar.S1()
            return this
        }

        fun setOnBarListener(onBarListener: n_2): ImmersionBarBuilder {
            immersionBar.e2(onBarListener)
            return this
        }

        fun setKeyboardListener(listener: o_2): ImmersionBarBuilder {
            immersionBar.f2(listener)
            return this
        }

        fun setOnNavigationBarListener(onNavigationBarListener: p_2): ImmersionBarBuilder {
            immersionBar.g2(onNavigationBarListener)
            return this
        }

        fun statusBarAlpha(alpha: Float): ImmersionBarBuilder {
            immersionBar.G2(alpha)
            return this
        }

        fun statusBarColor(@ColorRes colorRes: Int): ImmersionBarBuilder {
            immersionBar.H2(colorRes)
            return this
        }

        fun navigationBarColor(@ColorRes colorRes: Int): ImmersionBarBuilder {
            immersionBar.Q2(colorRes)
            return this
        }

        fun statusBarAlphaDark(
            isDark: Boolean,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float = 0.2f
        ): ImmersionBarBuilder {
            immersionBar.V2(isDark, alpha)
            return this
        }

        fun barViewTarget(view: View): ImmersionBarBuilder {
            immersionBar.Y2(view)
            return this
        }

        fun keyboardEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.Z2(enable)
            return this
        }

        fun viewForStatusBar(view: View): ImmersionBarBuilder {
            immersionBar.e3(view)
            return this
        }

        fun titleBarView(view: View): ImmersionBarBuilder {
            immersionBar.i3(view)
            return this
        }

        fun navigationBarWithKitkatEnable(): ImmersionBarBuilder {
            immersionBar.k3()
            return this
        }

        fun navigationBarWithEMUIEnable(): ImmersionBarBuilder {
            immersionBar.l3()
            return this
        }

        fun transparentBar(): ImmersionBarBuilder {
            immersionBar.m3()
            return this
        }

        fun addTag(tag: String): ImmersionBarBuilder {
            immersionBar.b(tag)
            return this
        }

        fun viewTarget(view: View): ImmersionBarBuilder {
            immersionBar.c(view)
            return this
        }

        fun viewColorRes(view: View, @ColorRes colorRes: Int): ImmersionBarBuilder {
            immersionBar.d(view, colorRes)
            return this
        }

        /**
         * Argument order is the dark color first, then the light one, and both are forwarded in
         * that order.
         */
        fun viewColorPair(
            view: View,
            @ColorRes colorResOfDark: Int,
            @ColorRes colorResOfLight: Int
        ): ImmersionBarBuilder {
            immersionBar.e(view, colorResOfDark, colorResOfLight)
            return this
        }

        fun fullScreenEnable(enable: Boolean): ImmersionBarBuilder {
            immersionBar.l(enable)
            return this
        }

        fun statusBarAlphaColor(
            fakeStatusBarView: Boolean,
            @FloatRange(from = 0.0, to = 1.0) statusBarAlpha: Float = 0f
        ): ImmersionBarBuilder {
            immersionBar.o(fakeStatusBarView, statusBarAlpha)
            return this
        }

        fun navigationBarAlpha(
            fakeNavigationBarView: Boolean,
            @FloatRange(from = 0.0, to = 1.0) navigationAlpha: Float = 0f
        ): ImmersionBarBuilder {
            immersionBar.q(fakeNavigationBarView, navigationAlpha)
            return this
        }

        fun barAlphaValue(@FloatRange(from = 0.0, to = 1.0) barAlpha: Float = 0f): ImmersionBarBuilder {
            immersionBar.r(barAlpha)
            return this
        }

        fun statusBarColorRes(@ColorRes colorResId: Int): ImmersionBarBuilder {
            immersionBar.s(colorResId)
            return this
        }

        fun statusBarOnlyColor(@ColorRes barColor: Int): ImmersionBarBuilder {
            immersionBar.B(barColor)
            return this
        }

        fun actionBarEnable(actionBarEnable: Boolean): ImmersionBarBuilder {
            immersionBar.T(actionBarEnable)
            return this
        }

        fun actionBarColor(@ColorRes colorResId: Int): ImmersionBarBuilder {
            immersionBar.d0(colorResId)
            return this
        }

        fun actionBarVisible(actionBarVisible: Boolean): ImmersionBarBuilder {
            immersionBar.g0(actionBarVisible)
            return this
        }

        /**
         * This returns the wrapped instance itself, so calls made on it directly change the same
         * object this builder chains on.
         */
        fun getImmersionBar(): ImmersionBar = immersionBar

        fun removeTag(tag: String): ImmersionBarBuilder {
            immersionBar.N0(tag)
            return this
        }

        fun hideBar(barHide: BarHide): ImmersionBarBuilder {
            immersionBar.X0(barHide)
            return this
        }

        fun recoverBar(): ImmersionBarBuilder {
            immersionBar.b1()
            return this
        }

        fun statusBarOnlyEnable(anotherSystem: Boolean): ImmersionBarBuilder {
            immersionBar.r1(anotherSystem)
            return this
        }

        /**
         * flag is a raw Int forwarded as is, with no range check.
         */
        fun statusBarFlagColor(isDark: Boolean, flag: Int): ImmersionBarBuilder {
            immersionBar.s1(isDark, flag)
            return this
        }

        fun navigationBarFlag(flag: Int): ImmersionBarBuilder {
            immersionBar.t1(flag)
            return this
        }

        fun keyboardAlpha(keyboardAlpha: Float): ImmersionBarBuilder {
            immersionBar.u1(keyboardAlpha)
            return this
        }

        fun statusBarViewColor(@ColorRes colorState: Int): ImmersionBarBuilder {
            immersionBar.v1(colorState)
            return this
        }

        fun titleBarColor(@ColorRes titleBarColor: Int): ImmersionBarBuilder {
            immersionBar.E1(titleBarColor)
            return this
        }
    }
}
