package app.analytics3

/**
 * The MoEngage data centre an account lives in; each has its own SDK host.
 */
enum class DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4,
    DATA_CENTER_5,
    DATA_CENTER_6,
    DATA_CENTER_100
}
