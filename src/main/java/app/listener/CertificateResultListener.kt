/*
 * Reports a nullable certificate choice and, separately, a nullable index; both methods must be
 * implemented.
 */
package app.listener

import com.gyf.cactus.core.net.driving.bean.CertificateInfo

/**
 * 证件选择与序号回调
 *
 */
interface CertificateResultListener {

    /**
     * 返回证件信息
     *
     * @param certificate 证件信息
     */
    fun onCertificateSelected(certificate: CertificateInfo?)
    fun onIndexSelected(index: Int?)
}
