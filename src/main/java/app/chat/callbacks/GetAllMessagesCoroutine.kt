/*
 * Loads a chat's messages off the main thread and appends them to the activity's existing list.
 * invoke builds a fresh instance and runs invokeSuspend at label 0. That step captures
 * activity.messages in pendingMessages, sets label 1 and starts LoadMessagesCoroutine inside
 * withContext(Dispatchers.IO) with this object as its continuation. If the load suspends, its
 * result comes back through invokeSuspend at label 1, which takes the list back out of
 * pendingMessages. Either way the loaded collection is appended and activity.updateMessageList()
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.chat.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.throwOnFailure
import brivalin.offlinechat.activity.ChatActivity

/*
 * Coroutine that loads the messages on the IO dispatcher,
 * appends them to the activity's message list and then refreshes that list
 */
@DebugMetadata(className = "brivalin.offlinechat.activity.ChatActivity\$getAllMessages\$1", sourceFile = "ChatActivity.kt", lineNumbers = [142], methodName = "invokeSuspend")
class GetAllMessagesCoroutine(
    @JvmField val activity: ChatActivity,
    c: Continuation<Any?>?
) : SuspendLambda(2, c), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Message list kept across the suspension
    @JvmField
    var pendingMessages: Any? = null

    /**
     * Resume point: 0 on the first run, 1 after the IO load; any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(
            value: Any?,
            completion: Continuation<*>
    ): Continuation<Unit> {
        // Each start gets its own instance bound to the same activity, so label and
        // pendingMessages are never shared; value is ignored.
        return GetAllMessagesCoroutine(activity, completion as Continuation<Any?>) as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            scope: CoroutineScope,
            completion: Continuation<Unit>
    ): Any? {
        return GetAllMessagesCoroutine(activity, completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentMessages: ArrayList<Any?>
        // At label 1 this success value is the loaded collection; at label 0 it is Unit and is
        // replaced by the load's direct result.
        var loaded: Any? = result.getOrNull()
        when (label) {
            0 -> {
                result.throwOnFailure()

                // The cast requires activity.messages to be an ArrayList, otherwise
                // ClassCastException is thrown here.
                currentMessages = activity.messages as ArrayList<Any?>
                pendingMessages = currentMessages
                // Set before starting the load, because the load's completion re-enters
                // invokeSuspend and must land in the label 1 branch.
                label = 1

                // Run the loader on the IO dispatcher
                val loader = LoadMessagesCoroutine(activity, null)
                @Suppress("UNCHECKED_CAST")
                val load = loader as suspend CoroutineScope.() -> Any?
                loaded = (suspend { withContext(Dispatchers.IO, load) }).startCoroutineUninterceptedOrReturn(this)
                // Suspended: the loaded list arrives later through invokeSuspend(result) with label 1.
                if (loaded === COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
            }
            1 -> {
                // A failure from the IO load is rethrown here, so nothing is appended and no
                // refresh happens.
                result.throwOnFailure()
                currentMessages = pendingMessages as ArrayList<Any?>
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Adding all loaded messages to the already loaded messages
        currentMessages.addAll(loaded as Collection<Any?>)

        // Runs only after addAll, so the refresh sees the merged list.
        activity.updateMessageList()
        return Unit
    }
}
