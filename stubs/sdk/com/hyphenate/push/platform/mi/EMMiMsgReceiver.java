// Stand-in for the Easemob chat SDK's Xiaomi push receiver: a plain Xiaomi push receiver.
package com.hyphenate.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class EMMiMsgReceiver extends PushMessageReceiver {
}
