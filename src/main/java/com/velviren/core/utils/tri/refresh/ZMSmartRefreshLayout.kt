/*
 * Wraps SmartRefreshLayout so screens can apply shared pull-to-refresh and load-more settings. The
 * companion installs process-wide header and footer creators. createBuilder applies a fixed set of
 * defaults, then returns a Builder whose chained setters override them. A small id-to-view cache
 * avoids repeated lookups until it is explicitly cleared.
 */
package com.velviren.core.utils.tri.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import f.e0.a.b.c.f_2
import f.e0.a.b.c.g_2
import f.e0.a.b.d.b_2
import f.e0.a.b.g.d_2
import f.e0.a.b.g.e_2
import kotlin.jvm.JvmOverloads

class ZMSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {
    companion object {
        // Installs the global default header/footer creators; falls back to the classic ones
        fun setDefaultCreators(
            @ColorRes primaryColorRes: Int,
            @ColorRes accentColorRes: Int,
            header: (() -> g_2?)? = null,
            footer: (() -> f_2?)? = null
        ) {
            // The header creator reapplies the two color resources to each layout it builds, even
            // when a custom header is supplied.
            setDefaultRefreshHeaderCreator { context, layout ->
                layout.v(primaryColorRes, accentColorRes)
                header?.invoke() ?: ClassicsHeader(context)
            }
            // The `as` cast binds tighter than `?:`, so it applies only to the fallback
            // ClassicsFooter.
            setDefaultRefreshFooterCreator { context, _ ->
                (footer?.invoke() ?: ClassicsFooter(context).z(20f) as f_2)
            }
        }
    }
    /**
     * These calls match the ones that setHeaderTriggerRate, setReboundDuration, setRefreshEnabled,
     * setLoadMoreEnabled, setAutoLoadMoreEnabled, setFooterHeight and setHeaderHeight make.
     * Builder calls made afterwards overwrite these defaults.
     */
    fun createBuilder(): Builder {
        h0(0.5f)
        S(200)
        e(true)
        g0(false)
        D(true)
        val header = ClassicsHeader(context)
        header.A(0)
        j(header)
        t(1f)
        g(1f)
        return Builder(this)
    }
    /**
     * Only non-null lookups are stored, so a missing id is searched again on every call.
     */
    private var viewCache = mutableMapOf<Int, View?>()

    /**
     * A cached view is returned even after it leaves the hierarchy. Call clearViewCache after
     * replacing children.
     */
    fun findCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * Every setter forwards one value straight to the wrapped layout and returns this. Changes
     * apply immediately, with no final build step.
     */
    class Builder(var refreshLayout: ZMSmartRefreshLayout) {
        fun setDefaultFooter(): Builder {
            refreshLayout.b0(ClassicsFooter(refreshLayout.context).F(b_2.a))
            return this
        }
        fun setLoadMoreEnabled(enabled: Boolean): Builder {
            refreshLayout.g0(enabled)
            return this
        }
        fun setRefreshEnabled(enabled: Boolean): Builder {
            refreshLayout.e(enabled)
            return this
        }
        fun setHeaderTriggerRate(rate: Float): Builder {
            refreshLayout.h0(rate)
            return this
        }
        fun setAutoLoadMoreEnabled(autoLoadMoreEnabled: Boolean): Builder {
            refreshLayout.D(autoLoadMoreEnabled)
            return this
        }
        fun setHeaderHeight(heightDp: Float): Builder {
            refreshLayout.g(heightDp)
            return this
        }
        fun setFooterHeight(heightDp: Float): Builder {
            refreshLayout.t(heightDp)
            return this
        }
        fun setOnMultiPurposeListener(listener: d_2): Builder {
            refreshLayout.i0(listener)
            return this
        }
        fun setOnRefreshListener(listener: e_2): Builder {
            refreshLayout.a0(listener)
            return this
        }
        /**
         * The values are passed on as color resource ids, not resolved colors.
         */
        fun setColorSchemeColors(@ColorRes vararg colors: Int): Builder {
            refreshLayout.v(*colors)
            return this
        }
        fun setReboundDuration(duration: Int): Builder {
            refreshLayout.S(duration)
            return this
        }
    }
}
