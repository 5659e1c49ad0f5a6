/*
 * Holds one mutable event type string; the companion object keeps four string constants, each
 * equal to its own name.
 */
package app.bluetooth

data class BluetoothEvent(
    // 事件类型
    var type: String
) {

    companion object {
        const val BLUETOOTH_CONNECT: String = "BLUETOOTH_CONNECT"
        const val BLUETOOTH_DISCONNECT: String = "BLUETOOTH_DISCONNECT"
        const val STATE_ON: String = "STATE_ON"
        const val STATE_OFF: String = "STATE_OFF"
    }
}
