package app.withdraw

/**
 * The withdrawal reasons the reason screen offers: the text shown and the code sent as "reason"
 * to POST /user/v1/withdraw. Only "other" asks for a memo.
 */
object WithdrawMemoConfig {
    @JvmField
    val WITHDRAW_REASON_NOT_USE: Pair<String, Int> = Pair("I don't use the app much", 1)

    @JvmField
    val WITHDRAW_REASON_CONTENTS_TOO_LOW: Pair<String, Int> = Pair("Not enough content", 2)

    @JvmField
    val WITHDRAW_REASON_NOT_COMFORTABLE: Pair<String, Int> = Pair("The app is hard to use", 3)

    @JvmField
    val WITHDRAW_REASON_NEED_NEW_ACCOUNT: Pair<String, Int> = Pair("I want a new account", 4)

    @JvmField
    val WITHDRAW_REASON_AND_SO_ON: Pair<String, Int> = Pair("Other", 5)
}
