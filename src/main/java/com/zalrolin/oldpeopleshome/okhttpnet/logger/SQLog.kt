/*
 * Thin wrappers over android.util.Log that apply String.format only when arguments are passed.
 */
package com.zalrolin.oldpeopleshome.okhttpnet.logger

import android.util.Log

object SQLog {
     fun d(tag: String, message: String, vararg args: Any) {
        // Without arguments the message is logged as is
        val msg = if (args.isEmpty()) message else String.format(message, *args)
        Log.d(tag, msg)
    }

     fun e(tag: String?, message: String?, vararg args: Any) {
        // A null message is dropped silently, while a null tag is handed to Log.e unchanged.
        if (message != null) {
            // For example, "%d items" with argument 3 logs "3 items". With no arguments, a literal
            // "%" is kept as written.
            val msg = if (args.isEmpty()) message else String.format(message, *args)
            Log.e(tag, msg)
        }
    }
}
