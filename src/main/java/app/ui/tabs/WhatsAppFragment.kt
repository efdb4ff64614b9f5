/*
 * Lists WhatsApp conversations from ChatDatabase and keeps them current while the fragment is
 * resumed. onResume reloads the list in a coroutine and registers the fragment as a
 * DatabaseObserver, and onPause unregisters it, so observer callbacks arrive only between the two.
 * Each callback patches chatList in place and ends in refreshChatList. Coroutines run on the main
 * dispatcher under one Job.
 */
package app.ui.tabs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InfoRecyclerBaseBinding
import app.chats.ChatListAdapter
import app.db.ChatDatabase
import app.model.Conversation
import app.model.Message
import app.model.Profile
import app.database.DatabaseObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WhatsAppFragment : Fragment(), DatabaseObserver, CoroutineScope {

    /**
     * Evaluated on each access, so every launch here becomes a child of scope and resumes on the
     * main thread, where the list and views are touched.
     */
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    private val scope = Job()

    lateinit var fragmentWhatsAppBinding: InfoRecyclerBaseBinding

    private lateinit var chatRecyclerAdapter: ChatListAdapter

    /**
     * Assigned in onViewCreated. onResume and onPause use it, which works because the fragment
     * lifecycle runs onViewCreated before either of them.
     */
    private lateinit var database: ChatDatabase

    /**
     * Shared with the adapter, so every change goes into this list object and is followed by
     * notifyDataSetChanged.
     */
    private lateinit var chatList: ArrayList<Conversation>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentWhatsAppBinding = InfoRecyclerBaseBinding.inflate(inflater)
        return fragmentWhatsAppBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending loads so none touches the binding after the view is gone; the scope
        // itself stays active for the loads of a recreated view.
        scope.cancelChildren()
    }

    override fun onPause() {
        super.onPause()
        database.unregisterObserver(this)
    }

    override fun onResume() {
        super.onResume()

        getAllChat()

        database.registerObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built on the application context, so the database holds no reference to the activity.
        database = ChatDatabase(context!!.applicationContext)

        chatList = arrayListOf()
        chatRecyclerAdapter = ChatListAdapter(
            context!!,
            activity as AppCompatActivity,
            chatList,
            database
        )

        with(fragmentWhatsAppBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = chatRecyclerAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            isVerticalScrollBarEnabled = true
        }

        fragmentWhatsAppBinding.swipeRefreshLayout.setOnRefreshListener(WhatsAppRefreshListener(this))
    }

    override fun onMessageAdded(message: Message) {
        // Every conversation with this package and sender gets the message, and the list refreshes
        // once per match.
        chatList.indices.forEach {
            if (message.packageName == chatList[it].profile.packageName &&
                message.senderId == chatList[it].profile.senderId) {
                chatList[it].message = message

                refreshChatList()
            }
        }
    }

    /**
     * The lookup always uses the WhatsApp package and matches on senderId alone. If two
     * conversations share that senderId, each gets its own lookup and its own refresh.
     */
    override fun onMessageDeleted(senderId: String) {
        launch {
            chatList.indices.forEach {
                if (chatList[it].profile.senderId == senderId) {
                    chatList[it].message =
                        database.getLastMessage("com.whatsapp", senderId)

                    refreshChatList()
                }
            }
        }
    }

    override fun onProfileAdded(profile: Profile) {
        // Only WhatsApp conversations are listed here
        if (profile.packageName == "com.whatsapp") {
            chatList.add(Conversation(profile, null))
            refreshChatList()
        }
    }

    /**
     * Deleted profiles are not removed here; their rows stay until the next getAllChat reload.
     */
    override fun onProfileDeleted(profile: Profile) {

    }

    override fun onDataChanged() {
        refreshChatList()
    }

    /**
     * Without the storage write permission nothing is loaded, and the list stays as it was.
     */
    fun getAllChat() {
        if (ContextCompat.checkSelfPermission(
                context!!.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Cleared in the coroutine, just before it refills the list, so two loads in a row
            // do not both append.
            launch {
                chatList.clear()
                chatList.addAll(database.getConversations("com.whatsapp"))
                refreshChatList()
            }
        }
    }

    fun refreshChatList() {
        with(fragmentWhatsAppBinding.infoTextView) {
            // With zero conversations the empty-state text shows, and any entry hides it.
            visibility = if (chatList.size == 0) View.VISIBLE
            else View.GONE
        }

        chatRecyclerAdapter.notifyDataSetChanged()
    }
}
