/*
 * Binds a list of audio files to RecyclerView rows and supports picking several of them through a
 * contextual action mode. onBindViewHolder shows each file's name, draws a selection overlay for
 * files in selectedFiles, and attaches click and long-click listeners that get the adapter, the
 * holder and a Ref holding the file. actionModeCallback inflates the contextual menu and stores
 * the mode in actionMode and MainActivity.actionMode. It also handles select all, unselect all,
 * sharing the selected files as FileProvider URIs, and deleting them on a single-thread executor.
 * Ending the mode clears the selection and both mode references.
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import common.ui.selection.util.ListUtils
import brivalin.offlinechat.MainActivity
import brivalin.offlinechat.R
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

@Suppress("LocalVariableName")
class AudioListAdapter(
        @JvmField val audioFiles: ArrayList<File>,
        @JvmField val context: Context,
        @JvmField val activity: AppCompatActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only reset in this file, by onDestroyActionMode.
     */
    @JvmField var selectionMode: Boolean = false
    /**
     * Holds the open contextual mode; null whenever no mode is active.
     */
    @JvmField var actionMode: ActionMode? = null
    /**
     * Created on the first delete and reused by later ones.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Membership uses File.equals, which compares paths, so a row counts as selected when its File
     * has the same path as an entry here.
     */
    @JvmField val selectedFiles = ArrayList<File>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: AudioViewHolder = holder as AudioViewHolder
        val audioFile: File = audioFiles.get(position)
        val audioName = audioFile.getName()
        vh.audioName?.setText(audioName)
        // Selection is checked on every bind, so after notifyDataSetChanged each visible row
        // matches selectedFiles again.
        val shouldDisplay: Boolean = selectedFiles.contains(audioFile)
        vh.selectionLayout.setVisibility(if (shouldDisplay) View.VISIBLE else View.GONE)
        // Alpha is only set when the overlay is visible; a hidden overlay keeps whatever alpha it
        // had.
        if (shouldDisplay) vh.selectionLayout.setAlpha(0.5f)
        vh.selectionImageView.setVisibility(if (shouldDisplay) View.VISIBLE else View.GONE)
        // New listeners are created on each bind with this row's file, so a recycled holder never
        // acts on the file it showed before.
        vh.itemView.setOnClickListener(FileOpenListener(this, Ref.ObjectRef<File>().apply { element = audioFile }, vh))
        vh.itemView.setOnLongClickListener(FileLongPressListener(this, vh, Ref.ObjectRef<File>().apply { element = audioFile }))
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false)
        return AudioViewHolder(v)
    }

    override fun getItemCount(): Int {
        return audioFiles.size
    }


    @JvmField val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            val inflater = mode?.getMenuInflater()
            inflater?.inflate(R.menu.contextual_menu, menu)
            actionMode = mode!!
            MainActivity.actionMode = mode
            ListUtils.updateSelection(selectedFiles, mode)
            return true
        }

        // Returning false reports that the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean { return false }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.select_all -> {
                    selectedFiles.apply {
                        // Clearing first stops addAll from adding files that are already selected
                        // a second time.
                        clear()
                        addAll(audioFiles)
                        if (mode != null) ListUtils.updateSelection(this, mode)
                    }
                    notifyDataSetChanged()
                }
                R.id.un_select_all -> {
                    selectedFiles.apply {
                        clear()
                        if (mode != null) ListUtils.updateSelection(this, mode)
                    }
                    notifyDataSetChanged()
                }
                R.id.share -> {
                    // Each selected file becomes a content URI; getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths.
                    var uriList: ArrayList<Uri> = java.util.ArrayList()
                    for (audioFile in selectedFiles) {
                        uriList.add(FileProvider.getUriForFile(context, "com.example.offlinechat", audioFile))
                    }
                    if (uriList.size > 0) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND_MULTIPLE
                        intent.type = "audio/*"
                        // Lets the receiving app read the content URIs without holding storage
                        // permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                        context.startActivity(Intent.createChooser(intent, "Send Image Files"))
                    } else {
                        Toast.makeText(context, "No any file select", Toast.LENGTH_SHORT).show()
                    }
                    // Finishing the mode also triggers onDestroyActionMode, which clears the
                    // selection in both branches.
                    mode?.finish()
                }
                R.id.delete -> {
                    var mainHandler: Handler?
                    val message: String = "Please wait"
                    progressDialog = progressDialog ?: ProgressDialog(context).apply {
                        setMessage(message)
                        setCancelable(false)
                    }
                    val filesToDelete = ArrayList<File>()
                    // A copy is needed because mode.finish() below clears selectedFiles through
                    // onDestroyActionMode before the background task runs.
                    filesToDelete.addAll(selectedFiles)
                    var executor: ExecutorService?
                    executor = Executors.newSingleThreadExecutor()
                    // The main-looper Handler is passed to DeleteFilesRunnable together with the
                    // copy and this adapter.
                    mainHandler = Handler(Looper.getMainLooper())
                    executor.execute(DeleteFilesRunnable(Ref.ObjectRef<ArrayList<File>>().apply { element = filesToDelete },
                            Ref.ObjectRef<Handler>().apply { element = mainHandler }, this@AudioListAdapter))
                    // shutdown lets the queued deletion finish and then ends the thread, so each
                    // delete uses a new executor.
                    executor.shutdown()
                    mode?.finish()
                }
            }
            return true
        }

        // Runs whenever the mode ends, whether it is finished from code or dismissed by the user.
        override fun onDestroyActionMode(mode: ActionMode?) {
            selectedFiles.clear()
            notifyDataSetChanged()
            selectionMode = false
            actionMode = null
            // Clearing the shared reference stops MainActivity.actionMode from pointing at a mode
            // that has ended.
            MainActivity.actionMode = null
        }
    }

    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val audioImage: ImageView = itemView.findViewById(R.id.image_view)
        }
        var audioName: TextView? = itemView.findViewById(R.id.audio_name)
        @JvmField var selectionLayout: RelativeLayout = itemView.findViewById(R.id.selection_relative_layout)
        @JvmField var selectionImageView: ImageView = itemView.findViewById(R.id.selection_image_view)
    }
}
