package app.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerListBinding
import app.callback.DataCallbacks
import app.chats.ImageAdapter
import app.media.MediaLoader
import app.utils.AppUtils
import brivalin.offlinechat.R
import java.io.File

/**
 * Lists the files in the image folder as a three-column grid. Pull-to-refresh is handled by
 * ImagesRefreshListener.
 */
class ImagesFragment : Fragment() {

    // Lateinit variables for the fragment
    private lateinit var fragmentImageBinding: RecyclerListBinding
    /**
     * Same list instance as the adapter's, so it is changed only in place.
     */
    private lateinit var imageFiles: ArrayList<File>
    private lateinit var imageRecyclerAdapter: ImageAdapter

    // Overriding the onCreateView method
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating the layout
        fragmentImageBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false)

        // Returning the root view
        return fragmentImageBinding.root
    }

    // Overriding the onViewCreated method
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Initializing the variables
        imageFiles = ArrayList()
        // context!! throws if not attached; onViewCreated runs while attached.
        imageRecyclerAdapter = ImageAdapter(imageFiles, context!!, activity as AppCompatActivity)

        // Setting up the recycler view
        fragmentImageBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        fragmentImageBinding.recyclerView.adapter = imageRecyclerAdapter

        // Loading the image files
        loadImageFiles()

        // Setting up the swipe refresh layout
        fragmentImageBinding.swipeRefresh.setOnRefreshListener(
            ImagesRefreshListener(
                this
            )
        )
    }
    /**
     * Loads the image files from the image folder into the list.
     */
    fun loadImageFiles() {

        // Checking if the MediaLoader instance is null
        if (MediaLoader.instance == null)

            // Setting the instance
            MediaLoader.instance = MediaLoader(null)

        // Getting the instance
        val mediaLoader = MediaLoader.instance

        // Loading the folder
        mediaLoader.loadFolder(File(AppUtils.getImageFolderPath()), object : DataCallbacks<ArrayList<File>> {
            // Previously listed images stay visible under the error message.
            override fun onError(message: String) {

                // Setting the info text
                fragmentImageBinding.infoText.visibility = View.VISIBLE
                fragmentImageBinding.infoText.text = message

                // Stopping the refresh animation if it is running
                if (fragmentImageBinding.swipeRefresh.isRefreshing)
                    // Stops the pull-to-refresh spinner after a failed load.
                    fragmentImageBinding.swipeRefresh.isRefreshing = false
            }

            // The list is cleared before the refill, so an empty result leaves the grid empty.
            override fun onSuccess(data: ArrayList<File>) {
                imageFiles.clear()
                imageFiles.addAll(data)

                // Notifying the adapter of the changes
                imageRecyclerAdapter.notifyDataSetChanged()

                // Shows the number of files loaded; 12 files gives "12".
                Toast.makeText(context, data.size.toString() + "", Toast.LENGTH_SHORT).show()

                // Hiding the info text
                fragmentImageBinding.infoText.visibility = View.GONE

                // Stopping the refresh animation if it is running
                if (fragmentImageBinding.swipeRefresh.isRefreshing)
                    fragmentImageBinding.swipeRefresh.isRefreshing = false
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
