package account

/**
 * The MoEngage account a campaign belongs to.
 */
data class AccountMeta(val appId: String)
