/*
 * Renders the membership screen as one list of mixed rows, where each DrivingVipBean's item type
 * picks one of four layouts and convert hands the holder to the matching bind method. The header
 * row shows the user and expiry text. The product row builds two nested horizontal lists from
 * productBean, the pay row marks the chosen method, and the other row wires two links. Pay-method
 * and link taps are registered as child clicks for the host's listener, while product taps are
 * handled here and reported through selectListener.
 */
package com.velviren.driving.pay.adapters

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ProductListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingVipBean
import com.gyf.cactus.core.net.driving.bean.Product
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.SpacesItemDecoration
import com.velviren.stepcounter.utils.DateUtils2

/**
 * 驾培项目下的vip页面
 */
class DrivingVipAdapter : BaseMultiItemQuickAdapter<DrivingVipBean, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(TYPE_HEADER, R.layout.item_vip_header)
        addItemType(TYPE_PRODUCT, R.layout.item_vip_product)
        addItemType(TYPE_PAY, R.layout.item_vip_pay)
        addItemType(TYPE_OTHER, R.layout.item_vip_other)
    }

    override fun convert(helper: BaseViewHolder, item: DrivingVipBean?) {
        when (helper.itemViewType) {
            TYPE_HEADER -> {
                bindHeader(helper, item)

            }
            TYPE_PRODUCT -> {
                bindProducts(helper, item)
            }

            TYPE_PAY -> {
                bindPayMethod(helper, item)
            }

            TYPE_OTHER -> {
                bindOther(helper, item)
            }


        }

    }

    /**
     * A null item or productBean returns before the click listeners are added. Only the exact
     * value "weipay" marks WeChat; any other payMethod, null included, marks Alipay. The row taps
     * are only forwarded, so the mark moves only when this row is bound again with a new
     * payMethod.
     */
    fun bindPayMethod(helper: BaseViewHolder, item: DrivingVipBean?) {
        val methodBean = item?.productBean ?: return
        val alipayView = helper.getView<AppCompatImageView>(R.id.cb_alipay)
        val wechatView = helper.getView<AppCompatImageView>(R.id.cb_wechat)
        if (methodBean.payMethod == "weipay") {
            alipayView.setImageResource(R.mipmap.ic_paymethod_default)
            wechatView.setImageResource(R.mipmap.ic_paymethod_selected)
        } else {
            alipayView.setImageResource(R.mipmap.ic_paymethod_selected)
            wechatView.setImageResource(R.mipmap.ic_paymethod_default)
        }
        helper.addOnClickListener(R.id.cl_alipay, R.id.cl_wechat)
    }

    /**
     * A null userInfo returns early, so this call sets no avatar, nickname or expiry text.
     */
    fun bindHeader(helper: BaseViewHolder, item: DrivingVipBean?) {
        val userInfo = item?.userInfo ?: return
        Glide.with(mContext)
            .load(userInfo.avatar).placeholder(R.mipmap.ic_place_avater)
            .into(helper.getView<ImageView>(R.id.iv_header))
        helper.setText(R.id.tv_nickname, userInfo.nickName)

        // An empty expiry date means the user was never a member. When a date exists, the text
        // depends on MainManager.isVipOrTrial() and not on the date itself. A date with a non-VIP
        // user shows "会员已到期".
        val dateStr = userInfo.vipExpireTime ?: ""
        val info = if (TextUtils.isEmpty(dateStr))
            "开通会员，享受服务～"
        else if (MainManager.isVipOrTrial())
            "会员" + DateUtils2.convertPattern(dateStr, "yyyy-MM-dd") + "到期" else "会员已到期"
        helper.setText(R.id.tv_expire_date, info)

    }

    /**
     * Every bind gives both nested lists a new adapter and a new layout manager. A null
     * productBean returns before any of that.
     */
    fun bindProducts(helper: BaseViewHolder, item: DrivingVipBean?) {
        val productBean = item?.productBean ?: return
        val productView = helper.getView<RecyclerView>(R.id.rv_product)
        val equityView = helper.getView<RecyclerView>(R.id.rv_product_equity)

        val payAdapter = PayAdapter()
        // Decorations stay on the view across binds, so the count check stops the 8dp spacing from
        // stacking each time a recycled holder is rebound; the equity list below does the same
        // with 16dp.
        if (productView.itemDecorationCount == 0) {
            productView.addItemDecoration(SpacesItemDecoration(DisplayUtils.dpToPxInt(mContext, 8.0)))
        }
        productView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        productView.adapter = payAdapter
        payAdapter.setNewData(productBean.records)
        // A card tap marks only that position selected: with three products and a tap at position
        // 2, the flags become false, false, true. selectListener is read at tap time, so one set
        // after binding still receives it.
        payAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cl_pay) {
                val productList = ArrayList<Product>()
                var selectedProduct: Product? = null
                adapter.data.forEachIndexed { index, it ->
                    if (it is Product) {
                        it.isSelected = index == position
                        if (it.isSelected) {
                            selectedProduct = it
                        }
                        productList.add(it)
                    }
                }
                if (selectedProduct != null && selectListener != null) {
                    selectListener?.onProductSelected(selectedProduct!!)
                }
                // The rebuilt list holds only Product entries and is handed back so every card
                // redraws its selected state.
                payAdapter.setNewData(productList)
                adapter.notifyDataSetChanged()
            }
        }

        val equityAdapter = EquityAdapter()
        if (equityView.itemDecorationCount == 0) {
            equityView.addItemDecoration(SpacesItemDecoration(DisplayUtils.dpToPxInt(mContext, 16.0)))
        }
        equityView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        equityView.adapter = equityAdapter
        equityAdapter.setNewData(productBean.equities)

    }

    /**
     * Only registers the record and contact taps; the bean is not read.
     */
    fun bindOther(helper: BaseViewHolder, item: DrivingVipBean?) {
        helper.addOnClickListener(R.id.vip_record, R.id.vip_contact)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PAY = 2
        private const val TYPE_PRODUCT = 1
        private const val TYPE_OTHER = 3

    }

    /**
     * Set by the host; while it is null, product taps still move the highlight but report nothing.
     */
    var selectListener: ProductListener? = null

}
