// Stand-in for Huawei push kit's message (com.huawei.hms.push.RemoteMessage), which the registry
// does not serve: a push as handed to listeners, its data as sent.
package com.huawei.hms.push

class RemoteMessage(val data: String)
