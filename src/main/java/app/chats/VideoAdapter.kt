/*
 * Shows video files as thumbnails in a RecyclerView and lets the user select several of them for
 * sharing or deletion through a contextual action mode. onBindViewHolder draws each thumbnail with
 * Glide, dims the play overlay and shows the selection overlay for files in selectedVideos. The
 * click listeners get the file wrapped in a Ref.ObjectRef. The action mode callback publishes the
 * mode to MainActivity.actionMode, changes the selection from menu items, and resets the selection
 * and both mode references in onDestroyActionMode. Delete shows a progress dialog and runs a
 * background task with a copy of the selection, a main-thread Handler and this adapter.
 */
package app.chats

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.FileProvider
import common.ui.selection.util.ListUtils
import java.io.File
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import brivalin.offlinechat.MainActivity
import brivalin.offlinechat.R

class VideoAdapter(videoList: ArrayList<File>, context: Context, activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself; item count, binding and select all read it directly.
     */
    @JvmField var videos: ArrayList<File> = videoList
    @JvmField var context: Context = context
    @JvmField var activity: AppCompatActivity = activity
    /**
     * Built on the first delete, then reused and shown again on later deletes.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * contains uses File.equals, which compares paths, so the selected state depends on the path
     * and not on object identity.
     */
    @JvmField val selectedVideos = ArrayList<File>()
    @JvmField var selectionMode = false
    @JvmField var actionMode: ActionMode? = null
    // Contextual action bar callbacks for multi-selection
    @JvmField var actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.getMenuInflater()?.inflate(R.menu.contextual_menu, menu)
            // The mode is stored here and in the static MainActivity.actionMode;
            // onDestroyActionMode nulls both.
            actionMode = mode!!
            MainActivity.actionMode = mode
            ListUtils.updateSelection(selectedVideos, mode)
            return true
        }

        // false means the menu was not changed after it was created.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.select_all -> {
                    // Clearing before addAll keeps each file in the selection only once.
                    selectedVideos.clear()
                    selectedVideos.addAll(videos)
                    if (mode != null) {
                        ListUtils.updateSelection(selectedVideos, mode)
                    }
                    // Rebinds every holder so all overlays match the new selection.
                    notifyDataSetChanged()
                }
                R.id.un_select_all -> {
                    selectedVideos.clear()
                    if (mode != null) {
                        ListUtils.updateSelection(selectedVideos, mode)
                    }
                    notifyDataSetChanged()
                }
                R.id.delete -> {
                    if (progressDialog == null) {
                        progressDialog = ProgressDialog(context)
                        progressDialog!!.setMessage("Please wait")
                        progressDialog!!.setCancelable(false)
                    }

                    // Shown on the main thread before the work moves to the background.
                    progressDialog?.show()

                    // A copy is needed because mode.finish below clears selectedVideos while the
                    // task may still be running.
                    val selectedList: ArrayList<File> = ArrayList()
                    selectedList.addAll(selectedVideos)

                    // One thread for one task; shutdown still lets the queued task finish and then
                    // stops the thread.
                    val executorService = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    // The arguments are in a different order from the image adapter's task: the
                    // list comes first, then the handler, then the adapter.
                    executorService.execute(
                        DeleteVideosRunnable(Ref.ObjectRef<ArrayList<File>>().apply { element = selectedList },
                            Ref.ObjectRef<Handler>().apply { element = handler }, this@VideoAdapter))
                    executorService.shutdown()
                    mode?.finish()
                }
                R.id.share -> {
                    val fileUris = ArrayList<Uri>()
                    for (videoFile in selectedVideos) {
                        // Each path becomes a content URI under this authority; a file outside the
                        // provider's configured paths makes getUriForFile throw
                        // IllegalArgumentException.
                        val fileUri = FileProvider.getUriForFile(context, "com.example.offlinechat", videoFile)
                        fileUris.add(fileUri)
                    }
                    if (fileUris.size > 0) {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                        shareIntent.type = "video/*"
                        // Gives the chosen app read access to the content URIs.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                        context.startActivity(Intent.createChooser(shareIntent, "Send Image Files"))
                    } else {
                        Toast.makeText(context, "No any file select", Toast.LENGTH_SHORT).show()
                    }
                    // Ending the mode runs onDestroyActionMode, which clears the selection.
                    mode?.finish()
                }
            }
            return true
        }

        // Runs however the mode ends and clears all selection state.
        override fun onDestroyActionMode(mode: ActionMode?) {
            selectedVideos.clear()
            notifyDataSetChanged()
            selectionMode = false
            actionMode = null
            MainActivity.actionMode = null
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates VideoViewHolder.
        val videoViewHolder: VideoViewHolder = holder as VideoViewHolder
        val videoFile: File = videos[position]

        // Load the file as the request's model into the thumbnail
        val requestBuilder = Glide.with(videoViewHolder.imageView?.context!!).asDrawable()
        requestBuilder.load(videoFile)
            .into(videoViewHolder.imageView!!)

        // The play overlay is set to 0.5 on every bind, so every holder looks the same whether it
        // is new or recycled.
        videoViewHolder.playBackgroundLayout.alpha = 0.5f

        // Both branches are needed because recycled holders keep their previous visibility.
        if (selectedVideos.contains(videoFile)) {
            videoViewHolder.selectionLayout?.visibility = View.VISIBLE
            videoViewHolder.selectionLayout?.alpha = 0.7f
        } else {
            videoViewHolder.selectionLayout?.visibility = View.GONE
        }
        videoViewHolder.selectionImageView.visibility = if (selectedVideos.contains(videoFile)) View.VISIBLE else View.GONE

        // Each bind wraps the current file in a new ObjectRef, so the listeners refer to this
        // position's file.
        videoViewHolder.imageView?.setOnClickListener(VideoClickListener(this, Ref.ObjectRef<File>().apply { element = videoFile }, videoViewHolder))
        videoViewHolder.imageView?.setOnLongClickListener(VideoLongClickListener(this, Ref.ObjectRef<File>().apply { element = videoFile }, videoViewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent's context; attachToRoot is false because RecyclerView adds the
        // view itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.video_item, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * Finds the play overlay, thumbnail and selection views once when the holder is created.
     */
    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val selectionImageView: ImageView = view.findViewById(R.id.selection_image_view)
        val playBackgroundLayout: RelativeLayout = itemView.findViewById(R.id.play_background_relative_layout)
        val imageView: ImageView?
        @JvmField val selectionLayout: RelativeLayout?

        init {
            imageView = view.findViewById(R.id.image_view)
            selectionLayout = itemView.findViewById(R.id.selection_relative_layout)

        }
    }
}
