package mediation

/** The reward that a rewarded ad grants once it has been watched to the end. */
data class Reward(val type: String, val amount: Int)
