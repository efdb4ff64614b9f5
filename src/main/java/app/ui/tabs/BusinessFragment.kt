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
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EmptyListBinding
import app.chats.ChatListAdapter
import app.db.ChatDatabase
import app.model.Conversation
import app.model.Message
import app.model.Profile
import app.database.DatabaseObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launched blocks use Dispatchers.Main, so chatList and the adapter are changed on the main
 * thread.
 */
class BusinessFragment : Fragment(), DatabaseObserver, CoroutineScope {

    private lateinit var database: ChatDatabase
    lateinit var fragmentBusinessBinding: EmptyListBinding

    private lateinit var chatList: ArrayList<Conversation>
    private lateinit var chatRecyclerAdapter: ChatListAdapter

    /**
     * A single Job is parent of every launched block, so cancelling it in onDestroy stops loads
     * that are still pending.
     */
    private val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentBusinessBinding = EmptyListBinding.inflate(inflater)
        return fragmentBusinessBinding.root

    }

    override fun onDestroy() {
        super.onDestroy()

        // Canceling the coroutine
        scope.cancel()
    }

    /**
     * The observer is registered only between onResume and onPause. Changes made while paused are
     * picked up by loadChats in onResume.
     */
    override fun onPause() {
        super.onPause()

        // Un-registering the observer
        database.unregisterObserver(this)
    }

    override fun onResume() {
        super.onResume()

        // Finding the chats
        loadChats()

        // Registering the observer
        database.registerObserver(this)
    }

    /**
     * database is set here, before the first onResume reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // initializing the database
        database = ChatDatabase(context!!.applicationContext)

        // Initializing the chat list
        chatList = ArrayList()
        chatRecyclerAdapter = ChatListAdapter(
            context!!,
            activity as AppCompatActivity,
            chatList,
            database
        )

        // Setting up the recycler view
        fragmentBusinessBinding.recyclerView.layoutManager = LinearLayoutManager(fragmentBusinessBinding.recyclerView.context)
        fragmentBusinessBinding.recyclerView.adapter = chatRecyclerAdapter

        // Setting up the divider
        fragmentBusinessBinding.recyclerView.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(
                fragmentBusinessBinding.recyclerView.context,
                androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
            )
        )

        // Enabling the vertical scroll bars
        fragmentBusinessBinding.recyclerView.isVerticalScrollBarEnabled = true

        // Setting the swipe refresh listener
        fragmentBusinessBinding.swipeRefresh.setOnRefreshListener(BusinessRefreshListener(this))
    }

    /**
     * Updates every conversation whose package and senderId match. A message from an unknown sender
     * adds no conversation.
     */
    override fun onMessageAdded(message: Message) {

        // Looping through the chat list
        for (i in chatList.indices)
            if (message.packageName == chatList[i].profile.packageName &&
                message.senderId == chatList[i].profile.senderId
            ) {

                // updating the message
                chatList[i].message = message

                // updating the empty state
                updateEmptyState()
            }

    }

    /**
     * Only profiles of package "com.whatsapp.w4b" are added. There is no check for an existing
     * entry with the same senderId.
     */
    override fun onProfileAdded(profile: Profile) {

        // Checking if the profile is whatsapp business
        if (profile.packageName == "com.whatsapp.w4b") {

            // Adding the profile to the chat list
            chatList.add(Conversation(profile, null))

            // updating the empty state
            updateEmptyState()
        }
    }

    override fun onProfileDeleted(profile: Profile) {

    }

    /**
     * Re-reads the last stored message of the sender whose message was deleted, on the
     * main-dispatcher scope. Nothing changes if no conversation matches.
     */
    override fun onMessageDeleted(senderId: String) {
        launch {

            // Looping through the chat list
            for (i in chatList.indices)

                // Checking if the sender id matches
                if (chatList[i].profile.senderId == senderId) {

                    // updating the message
                    chatList[i].message = database.getLastMessage(
                        "com.whatsapp.w4b",
                        senderId
                    )

                    // updating the empty state
                    updateEmptyState()
                }
        }
    }

    /**
     * Without storage permission the list is neither cleared nor reloaded, so it keeps its
     * previous contents.
     */
    fun loadChats() {

        // Checking if the phone has storage permission
        if (ContextCompat.checkSelfPermission(
                context!!.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // clear() runs in the coroutine right before addAll, so two loads in a row do not
            // both append. updateEmptyState is called only after the new conversations are in
            // the list.
            launch {
                // Clearing the chat list
                chatList.clear()

                // Adding the chats
                chatList.addAll(
                    database.getConversations("com.whatsapp.w4b")
                )

                // updating the empty state
                updateEmptyState()
            }
        }

    }


    /**
     * Only redraws from chatList; this does not query the database again.
     */
    override fun onDataChanged() {
        updateEmptyState()
    }

    /**
     * Shows the info text only when the list is empty, then rebinds every row.
     */
    fun updateEmptyState() {

        // Checking if the chat list is empty
        fragmentBusinessBinding.infoText.visibility = if (chatList.size == 0) View.VISIBLE else View.GONE


        // Notifying the adapter
        chatRecyclerAdapter.notifyDataSetChanged()
    }

}
