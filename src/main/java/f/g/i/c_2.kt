package f.g.i

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Runs the given suspending block once with its receiver, in the given context
class c_2(
    @JvmField val i: Continuation<*>?,
    @JvmField val j_2: CoroutineContext?,
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    @JvmField val k: Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val l: Any?
) : f.g.j.a.c_2(completion, context) {
    @JvmField
    var h: Int = 0

    /**
     * h=0 invokes k with l, and h=1 hands back the resumed result. h is advanced before each step,
     * so any later resume throws rather than running k again.
     */
    override fun f(result: Any?): Any? {
        when (this.h) {
            0 -> {
                this.h = 1
                e.c.b.b.a.g0(result)
                return this.k.invoke(this.l, this)
            }
            1 -> {
                this.h = 2
                e.c.b.b.a.g0(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
