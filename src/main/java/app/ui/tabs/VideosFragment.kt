/*
 * Shows the files of the app's video folder in a three-column grid that can be pulled to refresh.
 * onViewCreated builds an adapter over videoList and starts the first load. MediaLoader answers
 * through a DataCallbacks object. The success path replaces the list contents in place, and the
 * error path shows the message. Both paths end any running refresh.
 */
package app.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerScreenBaseBinding
import app.callback.DataCallbacks
import app.chats.VideoAdapter
import app.media.MediaLoader
import app.utils.AppUtils
import brivalin.offlinechat.R
import java.io.File

class VideosFragment : Fragment() {

    private lateinit var fragmentVideoBinding: RecyclerScreenBaseBinding
    private lateinit var videoRecyclerAdapter: VideoAdapter
    /**
     * The adapter holds this same list object, so loads change its contents instead of reassigning
     * it; a new list would leave the grid showing the old one.
     */
    private lateinit var videoList: ArrayList<File>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentVideoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return fragmentVideoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        videoList = arrayListOf()

        // context!! throws if the fragment is detached, and the cast throws if the host is not an
        // AppCompatActivity.
        videoRecyclerAdapter = VideoAdapter(videoList, context!!, activity as AppCompatActivity)

        fragmentVideoBinding.recyclerView.adapter = videoRecyclerAdapter
        fragmentVideoBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)

        loadVideos()

        fragmentVideoBinding.swipeRefreshLayout.setOnRefreshListener(VideosRefreshListener(this))
    }

    fun loadVideos() {
        val videosLoader = MediaLoader.instance
        videosLoader.loadFolder(File(AppUtils.getVideoFolderPath()), object : DataCallbacks<ArrayList<File>> {

            override fun onSuccess(data: ArrayList<File>) {
                // Clearing first makes each result a full replacement, so repeated refreshes never
                // duplicate entries. An empty result empties the grid and still hides the info
                // text.
                videoList.apply {
                    clear()
                    addAll(data)
                }

                videoRecyclerAdapter.notifyDataSetChanged()
                fragmentVideoBinding.infoTextView.visibility = View.GONE

                if (fragmentVideoBinding.swipeRefreshLayout.isRefreshing) {
                    fragmentVideoBinding.swipeRefreshLayout.isRefreshing = false
                }
            }

            // The previous list stays on screen; only the info text changes.
            override fun onError(message: String) {
                fragmentVideoBinding.infoTextView.apply {
                    text = message
                    visibility = View.VISIBLE
                }

                if (fragmentVideoBinding.swipeRefreshLayout.isRefreshing) {
                    fragmentVideoBinding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }

}
