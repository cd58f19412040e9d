/*
 * Maps raw order-status strings to enum entries, and each entry to three display strings wrapped
 * in an OrderStatusInfo. A raw string is first resolved with fromValue, which matches labels
 * ignoring case and yields null for unknown input; describe on the resulting entry then builds the
 * OrderStatusInfo. describe is a plain lookup with no shared state, and its OrderFlowType argument
 * only changes the result for ReadyForDpAssignment.
 */
package app.homedashboard

/**
 * Each label is the exact string that fromValue matches against. Labels must stay unique:
 * fromValue returns the first entry whose label matches, so a duplicate would make the later entry
 * unreachable from strings.
 */
enum class OrderStatus(val label: String) {
    Placed("placed"),
    BagConfirmed("bag_confirmed"),
    BagInvoiced("bag_invoiced"),
    ReadyForDpAssignment("ready_for_dp_assignment"),
    DpAssigned("dp_assigned"),
    DpNotAssigned("dp_not_assigned"),
    BagPacked("bag_packed"),
    BagPicked("bag_picked"),
    HandedOverToDg("handed_over_to_dg"),
    OutForDelivery("out_for_delivery"),
    DeliveryDone("delivery_done"),
    CancelledCustomer("cancelled_customer"),
    CancelledFynd("cancelled_fynd"),
    RefundInitiated("refund_initiated"),
    RefundCompleted("refund_completed"),
    RtoInTransit("rto_in_transit"),
    InTransit("in_transit"),
    RtoBagOutForDelivery("rto_bag_out_for_delivery"),
    RtoBagDelivered("rto_bag_delivered"),
    ReturnInitiated("return_initiated"),
    ReturnAccepted("return_accepted"),
    ReturnDpAssigned("return_dp_assigned"),
    ReturnBagPicked("return_bag_picked"),
    ReturnBagInTransit("return_bag_in_transit"),
    ReturnBagOutForDelivery("return_bag_out_for_delivery"),
    ReturnBagDelivered("return_bag_delivered"),
    RtoBagAccepted("rto_bag_accepted"),
    AssigningDp("assigning_dp"),
    RefundDone("refund_done"),
    AssigningReturnDp("assigning_return_dp"),
    BagLost("bag_lost"),
    BagNotConfirmed("bag_not_confirmed"),
    BagNotHanded("bag_not_handed_over_to_dg"),
    BagNotPicked("bag_not_picked"),
    BagNotVerified("bag_not_verified"),
    BagVerified("bag_verified"),
    BagRepriced("bag_repriced"),
    BagRescheduled("bag_rescheduled"),
    CancelledAtDp("cancelled_at_dp"),
    CancelledFailedAtDp("cancelled_failed_at_dp"),
    DeadstockDefective("deadstock_defective"),
    DeadstockDefectiveLost("deadstock_defective_lost"),
    DeliveryAttemptFailed("delivery_attempt_failed"),
    HandedOverToCustomer("handed_over_to_customer"),
    ManualRefund("manual_refund"),
    OutForPickup("out_for_pickup"),
    PartialRefundCompleted("partial_refund_completed"),
    PaymentFailed("payment_failed"),
    PaymentInitiated("payment_initiated"),
    Pending("pending"),
    RefundAcknowledged("refund_acknowledged"),
    RefundApproved("refund_approved"),
    RefundFailed("refund_failed"),
    RefundOnHold("refund_on_hold"),
    RefundPending("refund_pending"),
    RefundPendingForApproval("refund_pending_for_approval"),
    RefundRetry("refund_retry"),
    RejectedByCustomer("rejected_by_customer"),
    ReturnBagLost("return_bag_lost"),
    ReturnBagNotDelivered("return_bag_not_delivered"),
    ReturnBagNotPicked("return_bag_not_picked"),
    ReturnCancelledAtDp("return_cancelled_at_dp"),
    ReturnCancelledFailedAtDp("return_cancelled_failed_at_dp"),
    ReturnCompleted("return_completed"),
    ReturnDpAssignmentRequested("return_dp_assignment_requested"),
    ReturnDpCancelled("return_dp_cancelled"),
    ReturnDpNotAssigned("return_dp_not_assigned"),
    ReturnDpOutForPickup("return_dp_out_for_pickup"),
    ReturnDpQcFailed("return_dp_qc_failed"),
    ReturnDpQcPassed("return_dp_qc_passed"),
    ReturnNotAccepted("return_not_accepted"),
    ReturnPreQc("return_pre_qc"),
    ReturnPreQcFailed("return_pre_qc_failed"),
    ReturnRejectedByDp("return_rejected_by_dp"),
    ReturnRejectedByStore("return_rejected_by_store"),
    ReturnRequestCancelled("return_request_cancelled"),
    /**
     * The label here is "rto_initiated", which differs from the entry name, so look up raw values
     * by label and not by name.
     */
    RtoInInitiated("rto_initiated"),
    StoreReassigned("store_reassigned"),
    Upcoming("upcoming"),
    CreditNoteGenerated("credit_note_generated");

    /**
     * The when is the expression body and covers every entry without an else, so a new entry fails
     * to compile until it gets a branch here. Several statuses share one triple, so the result
     * cannot be mapped back to a single status: for example, ReturnNotAccepted and
     * ReturnBagNotDelivered both give Online Order / Return / Return Delivery Failed.
     */
    fun describe(orderState: OrderFlowType) = when (this) {
        // The third string for these entries holds a %@ token. describe returns it as is, so
        // whoever uses the OrderStatusInfo must fill it in.
        Placed, BagConfirmed, BagInvoiced, DpAssigned, DpNotAssigned, AssigningDp, BagNotConfirmed, BagRepriced, BagVerified, CancelledAtDp, StoreReassigned, Upcoming -> OrderStatusInfo(
            "Home Delivery", "Processing", "Delivery by : %@"
        )
        // This is the only branch that reads orderState. With OrderFlowType.Return it gives Online
        // Order / Return Ongoing / Return Initiated, the same triple as ReturnInitiated. Any other
        // flow falls back to the Processing triple used for Placed.
        ReadyForDpAssignment -> when (orderState) {
            OrderFlowType.Return -> OrderStatusInfo("Online Order", "Return Ongoing", "Return Initiated")
            else -> OrderStatusInfo("Home Delivery", "Processing", "Delivery by : %@")
        }

        BagPacked, BagNotHanded, BagNotPicked, OutForPickup -> OrderStatusInfo(
            "Home Delivery", "Packed", "Delivery by : %@"
        )

        HandedOverToDg, BagLost, BagPicked, InTransit -> OrderStatusInfo(
            "Home Delivery", "In Transit", "Delivery by : %@"
        )

        OutForDelivery -> OrderStatusInfo(
            "Home Delivery", "Out for Delivery", "Delivery Today"
        )

        DeliveryDone -> OrderStatusInfo(
            "Home Delivery", "Delivered", "Delivered on : %@"
        )

        HandedOverToCustomer -> OrderStatusInfo(
            "Online Order", "Delivered", "Delivered on : %@"
        )

        CancelledCustomer -> OrderStatusInfo(
            "Online Order", "Cancelled", "Cancelled by Customer"
        )

        RejectedByCustomer-> OrderStatusInfo(
            "Online Order", "Rejected by Customer", "Return Initiated"
        )

        // ReturnCancelledFailedAtDp sits with the forward cancellations here, not with the return
        // branches, so it shows as a plain Cancelled.
        CancelledFynd, CancelledFailedAtDp, ReturnCancelledFailedAtDp -> OrderStatusInfo(
            "Online Order", "Cancelled", "Cancelled"
        )

        RefundInitiated -> OrderStatusInfo(
            "Online Order", "Refund", "Refund Initiated"
        )

        // RefundCompleted keeps Cancelled as its second string, whereas CreditNoteGenerated gives
        // Refund with the same Refund Completed text.
        RefundCompleted -> OrderStatusInfo(
            "Online Order", "Cancelled", "Refund Completed"
        )

        RtoInTransit, RtoBagOutForDelivery -> OrderStatusInfo(
            "Online Order", "Rejected by Customer", "Return Package In Transit"
        )

        ReturnNotAccepted -> OrderStatusInfo(
            "Online Order", "Return", "Return Delivery Failed"
        )

        ReturnCompleted -> OrderStatusInfo(
            "Online Order", "Return", "Return Completed"
        )

        ReturnRequestCancelled -> OrderStatusInfo(
            "Online Order", "Return", "Return Request Cancelled"
        )

        ReturnPreQc, ReturnPreQcFailed -> OrderStatusInfo(
            "Online Order", "Return", "Return Processing"
        )

        ReturnInitiated -> OrderStatusInfo(
            "Online Order", "Return Ongoing", "Return Initiated"
        )

        ReturnCancelledAtDp, ReturnDpAssigned, ReturnDpAssignmentRequested, ReturnDpCancelled -> OrderStatusInfo(
            "Online Order", "Return", "Pickup Partner Assigned"
        )


        ReturnBagOutForDelivery, ReturnBagLost, ReturnDpQcPassed-> OrderStatusInfo(
            "Online Order", "Return Ongoing", "Return Package In Transit"
        )

        ReturnBagInTransit, ReturnBagPicked -> OrderStatusInfo(
            "Online Order", "Return Ongoing", "In transit"
        )

        ReturnBagNotPicked -> OrderStatusInfo(
            "Online Order", "Return Ongoing", "Pickup Attemp Failed"
        )

        ReturnBagNotDelivered -> OrderStatusInfo(
            "Online Order", "Return", "Return Delivery Failed"
        )

        // These three share the Return Package Received text. RtoInTransit and
        // RtoBagOutForDelivery read Return Package In Transit under the same Rejected by Customer
        // heading.
        RtoBagAccepted, RtoBagDelivered, RtoInInitiated -> OrderStatusInfo(
            "Online Order", "Rejected by Customer", "Return Package Received"
        )

        CreditNoteGenerated -> OrderStatusInfo(
            "Online Order", "Refund", "Refund Completed"
        )

        RefundApproved, RefundDone -> OrderStatusInfo(
            "Online Order", "Refund", "Refund Ongoing"
        )

        RefundAcknowledged, RefundPendingForApproval -> OrderStatusInfo(
            "Online Order", "Refund", "Refund Pending"
        )

        RefundFailed -> OrderStatusInfo(
            "Online Order", "Refund", "Refund Failed"
        )

        RefundRetry -> OrderStatusInfo(
            "Online Order", "Refund", "Refund Retry Initiated"
        )

        RefundPending -> OrderStatusInfo("Online Order", "Refund", "Refund Initiated")

        ReturnAccepted -> OrderStatusInfo("Online Order", "Return", "Product Received")
        ReturnDpNotAssigned -> OrderStatusInfo("Online Order", "Return", "Pickup Partner Pending")
        ReturnDpOutForPickup -> OrderStatusInfo("Online Order", "Return", "Pickup Today")
        ReturnBagDelivered -> OrderStatusInfo("Online Order", "Return", "Return Package Received")

        // Four different refund and return failure statuses all collapse into one Contact Customer
        // Service triple under Refund.
        RefundOnHold, ReturnDpQcFailed, ReturnRejectedByDp, ReturnRejectedByStore -> OrderStatusInfo("Online Order", "Refund", "Contact Customer Service")
        // PaymentInitiated and Pending are the only entries whose second string is Pending.
        PaymentInitiated, Pending -> OrderStatusInfo(
            "Home Delivery",
            "Pending",
            "Payment Confirmation Awaited"
        )
        PartialRefundCompleted -> OrderStatusInfo("Online Order", "Refund", "Partial Refund Complete")

        AssigningReturnDp -> OrderStatusInfo("Online Order", "Return", "Pickup Partner Assigned")
        BagNotVerified -> OrderStatusInfo("Home Delivery", "Processing", "Contact Customer Service")
        PaymentFailed -> OrderStatusInfo("Home Delivery", "Payment Failed", "Contact Customer Service")


        BagRescheduled -> OrderStatusInfo("Home Delivery", "In Transit", "Delivery Rescheduled")

        DeliveryAttemptFailed -> OrderStatusInfo("Home Delivery", "Out for Delivery", "Delivery Attempt Failed")

        ManualRefund -> OrderStatusInfo("Online Order", "Processing", "Contact Customer Service")
        DeadstockDefective, DeadstockDefectiveLost -> OrderStatusInfo("Online Order", "Return", "Contact Customer Service")
    }

    companion object {
        /**
         * The comparison uses ignoreCase = true, so "DELIVERY_DONE" and "delivery_done" both give
         * DeliveryDone. A string that matches no label, such as "delivered", gives null, so
         * callers must handle a missing status before calling describe. Each call scans entries in
         * declaration order.
         */
        fun fromValue(value: String) = entries.find { it.label.equals(value, true) }
    }
}
