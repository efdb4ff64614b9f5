@file:JvmName("c_2")

package b.a.i1

import android.os.Build
import android.os.Handler
import android.os.Looper

// Dispatcher for the main looper; null when it cannot be created
private val b_: b_2? = try {
    a(
        a(Looper.getMainLooper(), true),
        null,
        false
    )
} catch (e2: Throwable) {
    e.c.b.b.a.m(e2)
    null
}

/**
 * With z true, builds a handler whose messages skip sync barriers: API 28 and up call createAsync
 * by reflection, older versions the hidden async constructor.
 */
fun a(looper: Looper, z: Boolean): Handler {
    if (z)
        if (Build.VERSION.SDK_INT >= 28)
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(
                null,
                looper
            ) as Handler
        else
            try {
                return Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    .newInstance(
                        looper,
                        null,
                        true
                    )
            } catch (noSuchMethodException: NoSuchMethodException) {
                // Without that hidden constructor, an ordinary synchronous handler is returned
                // instead.
                return Handler(looper)
            }
    return Handler(looper)
}
