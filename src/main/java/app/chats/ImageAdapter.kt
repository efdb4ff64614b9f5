/*
 * Shows image files as thumbnails in a RecyclerView and lets the user select several of them
 * through a contextual action mode. Binding loads each file into its thumbnail with Glide and
 * shows the selection overlay when the file is in selectedImages; the click and long-click
 * listeners get the adapter, the file and the holder. The action mode callback owns the selection
 * lifecycle. It publishes the mode to MainActivity.actionMode, changes selectedImages on menu
 * clicks, and clears the selection and both mode references when the mode is destroyed. Delete
 * copies the selection and runs a background task that gets the copy, a main-thread Handler and
 * this adapter.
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

class ImageAdapter(imagesList: ArrayList<File>, context: Context, activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy; getItemCount, binding and select all all read
     * it.
     */
    @JvmField var images: ArrayList<File> = imagesList
    @JvmField var context: Context = context
    @JvmField var activity: AppCompatActivity = activity

    /**
     * Created on the first delete and reused after that; setCancelable(false) means the user
     * cannot dismiss it with back.
     */
    @JvmField var progressDialog: ProgressDialog? = null

    /**
     * Checked files; contains uses File.equals, which compares paths, so a new File with the same
     * path still counts as selected.
     */
    @JvmField val selectedImages = ArrayList<File>()

    @JvmField var selectionMode = false

    @JvmField var actionMode: ActionMode? = null

    // Contextual action bar callbacks for multi-selection
    @JvmField var actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.getMenuInflater()?.inflate(R.menu.contextual_menu, menu)
            // The mode is stored both here and in the static MainActivity.actionMode;
            // onDestroyActionMode nulls both.
            actionMode = mode!!
            MainActivity.actionMode = mode
            ListUtils.updateSelection(selectedImages, mode)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false tells the framework the menu was not changed, so the items inflated
            // at creation stay as they are.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.select_all -> {
                    // Clearing first keeps the selection free of duplicates before every file in
                    // images is added.
                    selectedImages.clear()
                    selectedImages.addAll(images)
                    if (mode != null) {
                        ListUtils.updateSelection(selectedImages, mode)
                    }
                    // Full rebind so every visible holder redraws its overlay from the new
                    // selection.
                    notifyDataSetChanged()
                }
                R.id.un_select_all -> {
                    selectedImages.clear()
                    if (mode != null) {
                        ListUtils.updateSelection(selectedImages, mode)
                    }
                    notifyDataSetChanged()
                }
                R.id.share -> {
                    val fileUris = ArrayList<Uri>()
                    for (imageFile in selectedImages) {
                        // getUriForFile turns the path into a content URI under this authority and
                        // throws IllegalArgumentException if the file is outside the provider's
                        // configured paths.
                        val fileUri = FileProvider.getUriForFile(context, "com.example.offlinechat", imageFile)
                        fileUris.add(fileUri)
                    }
                    if (fileUris.size > 0) {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                        shareIntent.type = "image/*"
                        // Lets the receiving app read the content URIs.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
                        context.startActivity(Intent.createChooser(shareIntent, "Send Image Files"))
                    } else {
                        Toast.makeText(context, "No any file select", Toast.LENGTH_SHORT).show()
                    }
                    // Finishing the mode calls onDestroyActionMode, which clears the selection.
                    mode?.finish()
                }
                R.id.delete -> {
                    if (progressDialog == null) {
                        progressDialog = ProgressDialog(context)
                        progressDialog!!.setMessage("Please wait")
                        progressDialog!!.setCancelable(false)
                    }

                    // The copy matters because mode.finish below clears selectedImages while the
                    // background task may still be using the list.
                    val selectedList: ArrayList<File> = ArrayList()
                    selectedList.addAll(selectedImages)

                    // A new single-thread executor runs the one task; shutdown still lets that
                    // queued task finish and then stops the thread.
                    val executorService = Executors.newSingleThreadExecutor()
                    // Bound to the main looper and handed to the task, giving it a way to run work
                    // on the UI thread.
                    val handler = Handler(Looper.getMainLooper())
                    executorService.execute(DeleteFilesTask(Ref.ObjectRef<Handler>().apply { element = handler },
                        Ref.ObjectRef<ArrayList<File>>().apply { element = selectedList }, this@ImageAdapter))
                    executorService.shutdown()
                    mode?.finish()
                }
            }
            return true
        }

        // Runs however the mode ends, so the next mode starts with an empty selection and no stale
        // references.
        override fun onDestroyActionMode(mode: ActionMode?) {
            selectedImages.clear()
            notifyDataSetChanged()
            selectionMode = false
            actionMode = null
            MainActivity.actionMode = null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast holds because onCreateViewHolder only creates ImageViewHolder.
        val viewHolder: ImageViewHolder = holder as ImageViewHolder
        val imageFile: File = images[position]

        // Load the file as the request's model into the thumbnail
        val requestBuilder = Glide.with(viewHolder.imageView?.context!!).asDrawable()
        requestBuilder.load(imageFile)
            .into(viewHolder.imageView!!)

        // Both branches set visibility because a recycled holder keeps the overlay state from the
        // file it showed before.
        if (selectedImages.contains(imageFile)) {
            viewHolder.selectionLayout?.visibility = View.VISIBLE
            viewHolder.selectionImageView.visibility = View.VISIBLE

            viewHolder.selectionLayout?.alpha = 0.7f

        } else {
            viewHolder.selectionLayout?.visibility = View.GONE
            viewHolder.selectionImageView.visibility = View.GONE
        }

        // The listeners are replaced on every bind so they refer to this position's file, not the
        // one a recycled holder showed before.
        viewHolder.imageView?.setOnClickListener(FileClickListener(this, imageFile, viewHolder))
        viewHolder.imageView?.setOnLongClickListener(FileLongClickListener(this, imageFile, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.image_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Looks up the item views once per holder, so binding never has to search the layout again.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val selectionImageView: ImageView = itemView.findViewById(R.id.selection_image_view)
        val imageView: ImageView?
        @JvmField val selectionLayout: RelativeLayout?

        init {
            imageView = itemView.findViewById(R.id.image_view)
            selectionLayout = itemView.findViewById(R.id.selection_relative_layout)
        }
    }
}
