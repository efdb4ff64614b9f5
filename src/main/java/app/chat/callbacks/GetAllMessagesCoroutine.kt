package app.chat.callbacks

import b.a.a.m
import b.a.a0
import b.a.c0
import b.a.g1
import b.a.q0
import b.a.s
import b.a.u
import kotlin.coroutines.impl.a
import f.g.j.a.e_2
import f.g.j.a.h
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import brivalin.offlinechat.activity.ChatActivity

/*
 * Coroutine that loads the messages on the IO dispatcher,
 * appends them to the activity's message list and then refreshes that list
 */
@e_2(c = "brivalin.offlinechat.activity.ChatActivity\$getAllMessages\$1", f = "ChatActivity.kt", l = [142], m = "invokeSuspend")
class GetAllMessagesCoroutine(
    @JvmField val activity: ChatActivity,
    c: Continuation<GetAllMessagesCoroutine>?
) : h(2, c), Function2<u, Continuation<Unit>, Any?> {
    // Message list kept across the suspension
    @JvmField
    var pendingMessages: Any? = null

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun c(
            value: Any?,
            completion: Continuation<*>
    ): Continuation<Unit> {
        // Each call builds a fresh instance starting at label 0, bound to the same activity.
        return GetAllMessagesCoroutine(activity, completion as Continuation<GetAllMessagesCoroutine>) as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            scope: u,
            completion: Continuation<Unit>
    ): Any? {
        // A new instance is started with Unit, so every invocation runs the load from the
        // beginning.
        return GetAllMessagesCoroutine(activity, completion as Continuation<GetAllMessagesCoroutine>).f(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(result: Any?): Any? {
        val currentMessages: ArrayList<Any?>
        // Starts as result so that, when resumed in state 1, loaded is the list the loader
        // produced.
        var loaded: Any? = result
        when (label) {
            0 -> {
                e.c.b.b.a.g0(result)

                currentMessages = activity.messages as ArrayList<Any?>
                // Kept in a field because the local is lost if the loader suspends; state 1 reads
                // it back.
                pendingMessages = currentMessages
                // Set before the loader starts so a resume always lands in branch 1.
                label = 1

                // Run the loader on the IO dispatcher
                val dispatcher: s = c0.b_4
                val loader = LoadMessagesCoroutine(activity, null)
                val oldContext: CoroutineContext = context
                val newContext: CoroutineContext = oldContext.plus(dispatcher)
                val job: q0? = newContext.get(q0.d)
                if (job != null && !job.a()) {
                    throw job.f()
                }
                // When adding the dispatcher leaves the context unchanged, the loader runs
                // directly in this context.
                if (newContext === oldContext) {
                    val scopeCoroutine = m<Any?>(newContext, this)
                    loaded = e.c.b.b.a.b0(scopeCoroutine, scopeCoroutine, loader)
                } else if (newContext.get(ContinuationInterceptor) == oldContext.get(ContinuationInterceptor)) {
                    // With the same interceptor, the loader runs in place without a dispatch.
                    val undispatched = g1<Any?>(newContext, this)
                    val oldState = b.a.a.a.c(newContext, null)
                    try {
                        loaded = e.c.b.b.a.b0(undispatched, undispatched, loader)
                    } finally {
                        // Restores the saved state even when the loader throws.
                        b.a.a.a.a(newContext, oldState)
                    }
                } else {
                    val dispatched = a0<Any?>(newContext, this)
                    brivalin.offlinechat.R()
                    e.c.b.b.a.a0(loader, dispatched, dispatched)
                    loaded = dispatched.T()
                }
                // Suspended: the loaded list arrives later through f(result) with label 1.
                if (loaded === a.COROUTINE_SUSPENDED)
                    return a.COROUTINE_SUSPENDED
            }
            1 -> {
                e.c.b.b.a.g0(result)
                currentMessages = pendingMessages as ArrayList<Any?>
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Adding all loaded messages to the already loaded messages
        currentMessages.addAll(loaded as Collection<Any?>)

        // Runs after addAll so the refresh already sees the appended messages.
        activity.updateMessageList()
        return Unit
    }
}
