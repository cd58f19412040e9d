/*
 * Two device checks for Huawei push: a comparison of the manufacturer string, and a query to
 * HuaweiApiAvailability whose result code is turned into a Boolean.
 */
package bradeza

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import logging.Logger
import core.utils.DeviceUtils

internal fun isHuaweiDevice(): Boolean {
    return DeviceUtils.getManufacturer() == "HUAWEI"
}

internal fun isHuaweiMobileServicesAvailable(context: Context): Boolean {
    // Starts at -1, so if the query throws, the logged code is -1 and the function returns false.
    var errorCode = -1
    try {
        errorCode = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
    } catch (e: Exception) {
        Logger.print(1, e) {
            "BradeZa_5.1.0_Utils isHuaweiMobileServicesAvailable() : "
        }
    }
    Logger.print {
        "BradeZa_5.1.0_Utils isHuaweiMobileServicesAvailable() : Response Code: $errorCode"
    }
    // Result codes 0 and 2 are both treated as available.
    return errorCode == 0 || errorCode == 2
}
