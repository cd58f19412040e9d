package app.bag.model

/**
 * The operation of a cart update; its name, lower-cased, is the operation the cart API takes.
 */
enum class CartActionType {
    UPDATE_ITEM,
    REMOVE_ITEM
}
