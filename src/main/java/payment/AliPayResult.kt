package payment

/**
 * The answer of Alipay's PayTask.payV2: resultStatus ("9000" paid, "6001" cancelled, other codes
 * failed), result and memo.
 */
class AliPayResult(map: Map<String, String>?) {
    val resultStatus: String = map?.get("resultStatus") ?: ""
    val result: String = map?.get("result") ?: ""
    val memo: String = map?.get("memo") ?: ""

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
