package app.listener

import com.gyf.cactus.core.net.driving.bean.CertificateInfo

/**
 * 证件信息选择回调
 *
 */
fun interface CertificateListener {

    /**
     * 返回证件信息
     *
     * @param certificate 证件信息
     */
    fun onCertificateSelected(certificate: CertificateInfo?)
}
