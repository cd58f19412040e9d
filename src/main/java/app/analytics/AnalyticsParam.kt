/*
 * Names the analytics parameters the app sends, each paired with the string key it is logged
 * under.
 */
package app.analytics

/**
 * paramName is the lower snake case key; trackOrderSummaryEvent keys its event map by these
 * constants, using CURRENCY and VALUE.
 */
enum class AnalyticsParam(val paramName: String) {
    APP_ID("app_id"),
    APP_VERSION("app_version"),
    HOST_NAME("host_name"),
    CONTENT_GROUP("content_group"),
    SCREEN_CLASS("screen_class"),
    SCREEN_NAME("screen_name"),
    SCREEN_TYPE("screen_type"),
    SCREEN_VALUE("screen_value"),
    EVENT_TYPE("event_type"),
    USER_ID("user_id"),
    ITEM_NAME("item_name"),
    ITEM_LIST_ID("item_list_id"),
    ITEM_LIST_NAME("item_list_name"),
    CATEGORY_L1("category_l1"),
    CATEGORY_L2("category_l2"),
    CATEGORY_L3("category_l3"),
    PRICE("price"),
    CURRENCY("currency"),
    VALUE("value"),
    TRANSACTION_ID("transaction_id"),
    COUPON("coupon")
}
