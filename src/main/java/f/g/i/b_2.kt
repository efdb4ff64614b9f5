package f.g.i

import f.g.j.a.g_2
import kotlin.coroutines.Continuation

// Runs the given suspending block once with its receiver
class b_2(
    @JvmField val g: Continuation<*>?,
    completion: Continuation<Any?>?,
    @JvmField val h: Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val i: Any?
) : g_2(completion) {
    @JvmField
    var f_4: Int = 0

    /**
     * State 0 invokes h with i, and state 1 returns the resumed result. f_4 advances before each
     * step, so a third call throws instead of rerunning h.
     */
    override fun f(result: Any?): Any? {
        when (this.f_4) {
            0 -> {
                this.f_4 = 1
                e.c.b.b.a.g0(result)
                return this.h.invoke(this.i, this)
            }
            1 -> {
                this.f_4 = 2
                e.c.b.b.a.g0(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
