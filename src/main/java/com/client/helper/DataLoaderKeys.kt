package com.client.helper

/**
 * The service names a data loader entry gives, one per store it updates.
 */
enum class DataLoaderKeys(val value: String) {
    cart("cart"),
    catalog("catalog"),
    common("common"),
    communication("communication"),
    configuration("configuration"),
    content("content"),
    feedback("feedback"),
    fileStorage("file-storage"),
    lead("lead"),
    logistic("logistic"),
    order("order"),
    payment("payment"),
    posCart("pos-cart"),
    rewards("rewards"),
    share("share"),
    theme("theme"),
    user("user")
}
