/*
 * Two toast colours, success and error, each held as an ARGB long.
 */
package toast

enum class ToastColors(val color: Long) {
    SUCCESS_COLOR(0xFF2E7D32),
    ERROR_COLOR(0xFFD32F2F)
}
