package app.homedashboard

/** The texts shown for an order status: the channel name, a short status and a detail line. */
data class OrderStatusInfo(
    val label: String,
    val description: String,
    val footer: String
)
