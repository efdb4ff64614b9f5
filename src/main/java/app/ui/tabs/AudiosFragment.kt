package app.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SwipeListBinding
import app.callback.DataCallbacks
import app.chats.AudioListAdapter
import app.media.MediaLoader
import app.utils.AppUtils
import brivalin.offlinechat.R
import java.io.File

/**
 * Lists the files in the audio folder as a three-column grid. A pull on the swipe layout is
 * handled by AudiosRefreshListener, which holds this fragment.
 */
class AudiosFragment : Fragment() {

    // Lateinit variables for the fragment
    private lateinit var fragmentAudioBinding: SwipeListBinding
    /**
     * The adapter holds this same list instance, so reloads must change it in place. Assigning a
     * new list would leave the adapter showing the old one.
     */
    private lateinit var audioList: ArrayList<File>
    private lateinit var audioRecyclerAdapter: AudioListAdapter

    // Overriding the onCreateView method
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating the layout
        fragmentAudioBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_audio, container, false)

        // Returning the root view
        return fragmentAudioBinding.root
    }

    // Overriding the onViewCreated method
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Initializing the variables
        audioList = ArrayList()
        // context!! throws if the fragment is not attached. onViewCreated only runs while it is
        // attached.
        audioRecyclerAdapter = AudioListAdapter(audioList, context!!, activity as AppCompatActivity)

        // Setting up the RecyclerView
        fragmentAudioBinding.recyclerView.adapter = audioRecyclerAdapter
        fragmentAudioBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)

        // Loading the audio files
        loadAudioFiles()

        // Setting up the SwipeRefreshLayout
        fragmentAudioBinding.swipeRefresh.setOnRefreshListener(
            AudiosRefreshListener(
                this
            )
        )

    }

    /**
     * Loads the audio files from the audio folder into the list.
     */
    fun loadAudioFiles() {

        // Checking if the MediaLoader instance is null
        if (MediaLoader.instance == null)
            // MediaLoader is a shared instance that is created the first time it is needed.
            // ImagesFragment uses the same one, so whichever fragment loads first creates it.
            MediaLoader.instance = MediaLoader(null)


        // Getting the instance of the MediaLoader
        val mediaLoader = MediaLoader.instance

        // Calling the loadFolder method to load the audio files
        mediaLoader.loadFolder(File(AppUtils.getAudioFolderPath()), object : DataCallbacks<ArrayList<File>> {
            // On error, the files already listed are kept. Only the message is shown over them.
            override fun onError(message: String) {

                // Displaying the info text
                fragmentAudioBinding.infoText.text = message
                fragmentAudioBinding.infoText.visibility = View.VISIBLE

                // Stopping the refresh animation if it is running
                if (fragmentAudioBinding.swipeRefresh.isRefreshing)
                    // Ends a pull-to-refresh; otherwise the spinner keeps turning after the load
                    // has failed.
                    fragmentAudioBinding.swipeRefresh.isRefreshing = false
            }

            override fun onSuccess(data: ArrayList<File>) {
                // Clear and refill rather than reassign, so the adapter's list reference stays
                // valid.
                this@AudiosFragment.audioList.clear()
                this@AudiosFragment.audioList.addAll(data)

                // Notifying the adapter of the changes
                audioRecyclerAdapter.notifyDataSetChanged()

                // Hiding the info text
                fragmentAudioBinding.infoText.visibility = View.GONE

                // Stopping the refresh animation if it is running
                if (fragmentAudioBinding.swipeRefresh.isRefreshing)
                    fragmentAudioBinding.swipeRefresh.isRefreshing = false
            }

        })

    }

    /**
     * Only calls super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
