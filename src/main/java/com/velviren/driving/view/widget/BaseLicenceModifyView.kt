/*
 * Base card layout for licence and certificate entries. It holds a LicenseBean in mData, and on a
 * throttled button click it picks a dialog by mData.id, passing mData to that dialog as JSON. It
 * then turns the dialog's chosen date and values into a new CertificateInfo. When isUpdate is
 * true, the result carries the existing certificate id and goes to mListener; otherwise it goes to
 * mAddListener. mData has to be set before showDialog or the click bindings fire, since the type,
 * the certificate id and the dialog payload all come from it.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.CertificateListener
import app.listener.CertificateResultListener
import app.listener.CommercialListener
import app.listener.NormalTagListener
import app.listener.TripleStringListener
import com.jakewharton.rxbinding4.view.clicks
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.DialogCommercial
import com.velviren.driving.comm.dialog.DialogDriverLicence
import com.velviren.driving.comm.dialog.DialogLinenceTime
import com.velviren.driving.mvvm.bean.CommercialBean
import com.velviren.driving.viewmodel.NormalTag
import java.util.concurrent.TimeUnit

open class BaseLicenceModifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives edited certificates and, through onIndexSelected, delete requests.
     */
    var mListener: CertificateResultListener? = null
    /**
     * Receives only newly created certificates, from the non-update branch of each dialog
     * callback.
     */
    var mAddListener: CertificateListener? = null


    /**
     * Dialog for the mData.id 4 case. The type is copied from mData.id and falls back to -1 when
     * mData is null.
     */
    fun showCommercialDialog(activity: AppCompatActivity, isUpdate: Boolean) {
        val info = Gson().toJson(mData)
        DialogCommercial.show(activity.supportFragmentManager, info, isUpdate, object :
            CommercialListener {
            override fun onCommercialSelected(commercial: CommercialBean) {
                val year = commercial.year
                val month = commercial.month
                val day = commercial.day
                val certificate = CertificateInfo()
                // Parts are joined with hyphens and not padded, so month and day keep exactly the
                // digits the dialog returned.
                certificate.becomeDate = "$year-$month-$day"
                certificate.certificateType = mData?.id ?: -1
                // value1 to value4 map in order to vehicle damage, third-party liability, driver
                // seat and passenger seat cover.
                certificate.vehicleDamage = commercial.value1
                certificate.thirdLiability = commercial.value2
                certificate.seatDriver = commercial.value3
                certificate.seatPassenger = commercial.value4
                if (isUpdate) {
                    // Falls back to -1 when the bean has no existing certificate.
                    certificate.id = mData?.certificateInfo?.id ?: -1
                    mListener?.onCertificateSelected(certificate)
                } else {
                    mAddListener?.onCertificateSelected(certificate)
                }
            }
        })
    }
    /**
     * Driver licence dialog. Unlike the other two dialogs, it hard-codes certificateType to 1 (the
     * id that routes here in showDialog) and also stores the selected tag as driverType.
     */
    fun handleDriverDialog(activity: AppCompatActivity, isUpdate: Boolean = false) {
        DialogDriverLicence.show(
            activity.supportFragmentManager, Gson().toJson(mData),
            isUpdate,
            object : NormalTagListener {
                override fun onTagSelected(type: NormalTag, year: String, month: String, day: String) {
                    val certificate = CertificateInfo()
                    certificate.becomeDate = "$year-$month-$day"
                    certificate.driverType = type.tag
                    certificate.certificateType = 1
                    if (isUpdate) {
                        certificate.id = mData?.certificateInfo?.id ?: -1
                        mListener?.onCertificateSelected(certificate)
                    } else {
                        mAddListener?.onCertificateSelected(certificate)
                    }
                }
            },
        )
    }

    /**
     * Shared by ids 2 and 3, which differ only in title and subtitle. The result records just the
     * date and the type.
     */
    fun showTimeDialog(activity: AppCompatActivity, title: String, subTitle: String, isUpdate: Boolean) {
        DialogLinenceTime.show(
            activity.supportFragmentManager,
            title,
            subTitle,
            Gson().toJson(mData),
            isUpdate,
            object : TripleStringListener {
                override fun onInputConfirmed(year: String, month: String, day: String) {
                    val certificate = CertificateInfo()
                    certificate.becomeDate = "$year-$month-$day"
                    certificate.certificateType = mData?.id ?: -1
                    if (isUpdate) {
                        certificate.id = mData?.certificateInfo?.id ?: -1
                        mListener?.onCertificateSelected(certificate)
                    } else {
                        mAddListener?.onCertificateSelected(certificate)
                    }
                }
            },
        )
    }


    /**
     * 设置图片显示状态
     */
    fun setImageVisible(imageView: AppCompatImageView, isVisible: Boolean) {
        imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    var mData: LicenseBean? = null

    /**
     * Does nothing unless the view's context is itself an AppCompatActivity, so a wrapped context
     * skips every dialog. A null mData, or an id outside 1 to 4, also matches no branch.
     */
    fun showDialog(isUpdate: Boolean = false) {
        val context = this.context
        if (context is AppCompatActivity) {
            when (mData?.id) {
                1 -> {
                    handleDriverDialog(context, isUpdate)
                }

                2 -> {
                    showTimeDialog(context, "添加车辆年检信息", "选择车辆年检到期时间", isUpdate)
                }

                3 -> {
                    showTimeDialog(context, "添加交强险信息", "选择交强险到期时间", isUpdate)
                }

                4 -> {
                    showCommercialDialog(context, isUpdate)
                }
            }
        }
    }


    /**
     * Status 1 and 2 each show their own label and background. Status 0, a null info or any other
     * value hides the badge. A null view makes every branch a no-op.
     */
    fun applyStatusStyle(view: AppCompatTextView?, info: CertificateInfo?) {
        when (info?.status) {
            0 -> view?.visibility = GONE
            1 -> {
                view?.visibility = VISIBLE
                view?.text = "临期"
                view?.setBackgroundResource(R.drawable.shape_license_1_5r)
            }

            2 -> {
                view?.visibility = VISIBLE
                view?.text = "过期"
                view?.setBackgroundResource(R.drawable.shape_license_2_5r)
            }

            else -> view?.visibility = GONE
        }
    }

    /**
     * throttleFirst lets the first tap through and drops further taps for one second, so a double
     * tap sends one delete request. The id may be null and is passed on unchanged.
     */
    @SuppressLint("CheckResult")
    fun bindDeleteClick(imageView: AppCompatImageView) {
        imageView.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                mListener?.onIndexSelected(mData?.certificateInfo?.id)
            }
    }

    /**
     * Uses the same one-second throttle. The isUpdate captured here decides which listener the
     * eventual dialog result reaches.
     */
    @SuppressLint("CheckResult")
    fun updateLicense(btnModify: AppCompatTextView, isUpdate: Boolean = false) {
        btnModify.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showDialog(isUpdate)
            }
    }
}
