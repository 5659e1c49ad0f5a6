package event

/**
 * Posted on the bus when the server reports the account's state; status 2 or 3 means the account
 * has expired and the main screen signs out.
 */
data class AccountStatusEvent(val status: Int?)
