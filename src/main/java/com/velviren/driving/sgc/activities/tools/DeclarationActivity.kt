/*
 * Shows a company statement with an agreement toggle that must be ticked before moving on to
 * PlatformAuthActivity. initData uses the statement cached in CompanyStatementStore when there is
 * one; otherwise loadStatement shows a progress dialog and asks PlatformViewModel to load it.
 * Results arrive on the view model's companyStatementChannel, which StatementCollector reads while
 * the screen is started. It hides the progress dialog and then either fills the title and text or
 * shows an error with a retry.
 */
package com.velviren.driving.sgc.activities.tools

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import store.CompanyStatementStore
import app.listener.StatusTitleHost
import com.gyf.cactus.core.bean.CompanyStatement
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityDeclarationBinding
import com.velviren.driving.sgc.activities.auth.PlatformAuthActivity
import com.velviren.driving.sgc.viewmodel.PlatformViewModel
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DeclarationActivity :
    BaseActivity<ActivityDeclarationBinding>(ActivityDeclarationBinding::inflate), StatusTitleHost {
    val platformViewModel: PlatformViewModel by viewModels()
    /**
     * Flipped only by taps on clAgreement; btnGo reads it to decide whether to proceed.
     */
    private var agreed = false

    override fun getStatusLayout(): StatusLayout = viewBinding.declarationStatus
    /**
     * Falls back to an empty title when the "title" extra is missing.
     */
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        val statement = CompanyStatementStore.cachedStatement()
        if (statement != null) {
            viewBinding.tvContent.text = statement.statement
            viewBinding.tvTitle.text = statement.title
        } else {
            loadStatement()
        }
        // Collection starts even after a cache hit. repeatOnLifecycle cancels it on stop and
        // starts it again on each return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                platformViewModel.companyStatementChannel.asFlow()
                    .collect(StatementCollector())
            }
        }
    }

    override fun initListeners() {
        viewBinding.clAgreement.setOnClickListener {
            agreed = !agreed
            if (agreed) {
                val drawable =
                    resources.getDrawable(R.mipmap.ic_paymethod_selected)
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // to its size first.
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                viewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable =
                    resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                viewBinding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            }
        }
        viewBinding.btnGo.setOnClickListener {
            if (!agreed) {
                // Stays on this screen until the box is ticked.
                ToastUtils.showToast(this, "请阅读并勾选协议")
                return@setOnClickListener
            }
            val intent = Intent(this, PlatformAuthActivity::class.java)
            startActivity(intent)
            // Finishing here means going back from the auth screen does not return to this one.
            finish()
        }
    }

    /**
     * Also passed to showError as the retry action.
     */
    fun loadStatement() {
        showPD()
        platformViewModel.loadCompanyStatement()
    }

    private inner class StatementCollector : FlowCollector<CompanyStatement?> {
        override suspend fun emit(value: CompanyStatement?) {
            dismissPD()
            // The network check comes before the null check, so with no network even a non-null
            // value is ignored and the error is shown.
            if (!NetWorkUtils.isNetworkAvailable()) {
                showError { loadStatement() }
                return
            }
            if (value == null) {
                showError { loadStatement() }
                return
            }
            viewBinding.tvContent.text = value.statement
            viewBinding.tvTitle.text = value.title
        }
    }
}
