/*
 * Shows a company's golden-rule list in a three-column grid and lets the user continue into a
 * car-use flow only after ticking an agreement. Rules come from CompanyStatementStore when it
 * returns a non-empty list; otherwise loadGoldenRules shows a progress dialog and asks
 * PlatformViewModel to load them, and the result arrives through companyGoldenRuleChannel, which
 * GoldenRuleCollector reads while the activity is at least STARTED. In both paths the first
 * entry's remark becomes the title and the remaining entries fill the adapter. The go button reads
 * the "type" extra to pick the next activity, passes on carType and title, then finishes this
 * screen.
 */
package com.velviren.driving.sgc.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.StatusTitleHost
import store.CompanyStatementStore
import com.gyf.cactus.core.bean.CompanyGoldenRule
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityRulerBinding
import com.velviren.driving.sgc.activities.use.CommonUseCarActivity
import com.velviren.driving.sgc.activities.use.LongResentUseCarActivity
import com.velviren.driving.sgc.activities.use.ShortResentUseCarActivity
import com.velviren.driving.sgc.adapter.GoldRulerAdapter
import com.velviren.driving.sgc.viewmodel.PlatformViewModel
import com.velviren.driving.utils.GridDecoration
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GoldRulerActivity :
    BaseActivity<ActivityRulerBinding>(ActivityRulerBinding::inflate),
    StatusTitleHost {

    /**
     * Starts false, so the user must tap clAgreement before btnGo does anything other than show a
     * toast.
     */
    private var agreementChecked = false

    /**
     * Lazy, so the instance attached in initView is the same one that initData or the collector
     * fills later.
     */
    val adapter by lazy {
        GoldRulerAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvRuler.apply {
            layoutManager = GridLayoutManager(
                this@GoldRulerActivity,
                3                       // 每行 3 列
            )
            // Prevents a second spacing decoration from being added, which would double the 10dp
            // gaps if the RecyclerView already has one.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridDecoration(
                        3,
                        DensityUtil.dip2px(this@GoldRulerActivity, 10f)
                    )
                )
            }
            adapter = this@GoldRulerActivity.adapter
        }

    }

    val platformViewModel by viewModels<PlatformViewModel>()


    override fun initData() {
        val cityList: List<CompanyGoldenRule>? = CompanyStatementStore.getCompanyGoldenRules()
        // A null or empty list means nothing usable is stored, so the rules are requested from the
        // view model instead.
        if (cityList.isNullOrEmpty()) {
            loadGoldenRules()
        } else {
            //第一条的内容是标题
            viewBinding.tvTitle.text = cityList[0].remark
            // Index 0 is used only as the title. For example, 5 rules give a title and 4 grid
            // cells, while a single rule gives a title and an empty grid because subList(1, 1) is
            // empty.
            adapter.setNewData(cityList.subList(1, cityList.size))
        }


        // --- 订阅 Flow ---------------------------------------------------
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again with a new
            // GoldenRuleCollector each time it returns to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                platformViewModel.companyGoldenRuleChannel.asFlow()
                    .collect(GoldenRuleCollector())
            }
        }

    }

    override fun initListeners() {
        viewBinding.clAgreement.setOnClickListener {
            // Each tap flips the flag, and the branch below swaps the cbAgreement icon to match
            // the new state.
            agreementChecked = !agreementChecked
            if (agreementChecked) {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                viewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            }
        }


        viewBinding.btnGo.setOnClickListener {
            if (!agreementChecked) {
                ToastUtils.show(this, "请阅读并勾选协议")
                return@setOnClickListener
            } else {
                // The privacy and business types both open CommonUseCarActivity with identical
                // extras. The long and short rental types each open their own activity.
                when (resentType) {
                    // 个人隐私租赁通用模板
                    "platform_car_privacy_use" -> {
                        //跳转到个人租车流程
                        val intent = Intent(this, CommonUseCarActivity::class.java)
                            .putExtra("carType", carType)
                            .putExtra("title", getTitleTitle())
                        startActivity(intent)
                        finish()

                    }

                    //商务租赁通用
                    "platform_car_business_use" -> {
                        //跳转到商务车租车流程
                        val intent = Intent(this, CommonUseCarActivity::class.java)
                            .putExtra("carType", carType)
                            .putExtra("title", getTitleTitle())
                        startActivity(intent)
                        finish()
                    }
                    // 长租车
                    "platform_car_resent_use" -> {
                        val intent = Intent(this, LongResentUseCarActivity::class.java)
                            .putExtra("carType", carType)
                            .putExtra("title", getTitleTitle())
                        startActivity(intent)
                        finish()
                    }
                    //  短租车
                    "platform_car_short_resent_use" -> {
                        //跳转到短租流程
                        val intent = Intent(this, ShortResentUseCarActivity::class.java)
                            .putExtra("carType", carType)
                            .putExtra("title", getTitleTitle())
                        startActivity(intent)
                        finish()
                    }

                    else -> {
                        // An unknown or missing type (resentType is then "") closes the screen
                        // without opening another one.
                        finish()
                    }
                }


            }
        }


    }

    override fun getStatusLayout(): StatusLayout = viewBinding.goldRuleStatus

    /**
     * If the extra is missing, the title is an empty string rather than null.
     */
    override fun getTitleTitle() = intent.getStringExtra("title").orEmpty()

    val carType by lazy {
        // Defaults to 1 when the launching intent has no carType.
        intent.getIntExtra("carType", 1)
    }

    val resentType by lazy {
        intent.getStringExtra("type") ?: ""
    }

    /**
     * The progress dialog shown here is dismissed in the collector's emit. This method is also
     * passed to showError as the retry action.
     */
    fun loadGoldenRules() {
        showPD()
        platformViewModel.loadCompanyGoldenRule()
    }

    private inner class GoldenRuleCollector : FlowCollector<List<CompanyGoldenRule>?> {

        override suspend fun emit(value: List<CompanyGoldenRule>?) {
            dismissPD()
            // Connectivity is checked only when a value arrives, so an offline device gets the
            // retry error even if a list was emitted.
            if (!NetWorkUtils.isNetworkAvailable()) {
                showError { loadGoldenRules() }
                return
            }
            // A null or empty result also shows the retry error, and the grid keeps whatever it
            // already showed.
            if (value.isNullOrEmpty()) {
                showError { loadGoldenRules() }
            } else {
                viewBinding.tvTitle.text = value[0].remark
                // 第一条是标题，其余才内容
                adapter.setNewData(value.subList(1, value.size))
            }
        }
    }


}
