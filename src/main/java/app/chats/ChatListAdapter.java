/*
 * Binds a list of conversations to chat rows in a RecyclerView and runs a multi-select mode
 * through the support action bar. Each bind queries the database for the unread count, formats the
 * last message time and loads the profile picture with Glide. Tapping a row opens ChatActivity
 * unless selection is on. A long press adds the row to selectedChats and starts an ActionMode
 * whose callback is this adapter; onDestroyActionMode clears the selection and redraws every row.
 * Delete hands a copy of the selection to ChatDeleteTask, which removes each conversation from the
 * database in the background and then drops them from chats.
 */
package app.chats;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.db.ChatDatabase;
import app.model.Conversation;
import app.utils.AppUtils;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.R;
import brivalin.offlinechat.activity.ChatActivity;
import common.ui.selection.util.ListUtils;

public final class ChatListAdapter extends RecyclerView.Adapter implements ActionMode.Callback{

    public Context context;
    public AppCompatActivity activity;
    /**
     * The list on screen, kept as the same object the caller passed in, so removals made by
     * ChatDeleteTask also show up in the caller's list.
     */
    public ArrayList<Conversation> chats;
    /**
     * Conversations currently selected; membership is tested with contains and removal with
     * remove, so both depend on Conversation equality.
     */
    public ArrayList<Conversation> selectedChats;

    /**
     * True from the first long press until onDestroyActionMode; while set, a tap toggles selection
     * instead of opening the chat.
     */
    public boolean selectionActive;
    public ProgressDialog progressDialog;

    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode; the click listeners call
     * finish and updateSelection on it.
     */
    public ActionMode actionMode;

    public ChatDatabase database;

    public ChatListAdapter(
        Context context,
        AppCompatActivity activity,
        ArrayList<Conversation> chatList,
        ChatDatabase database) {

        this.context = context;
        this.activity = activity;
        this.chats = chatList;
        this.database = database;

        // Starts empty, so no row shows the selection overlay until a long press.
        selectedChats = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        var view = LayoutInflater.from(context).inflate(R.layout.chat_item_layout, parent, false);

        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        var chatHolder = (ChatViewHolder) holder;
        var profile = chats.get(position).profile;

        var lastMessage = chats.get(position).message;

        // Unread messages from this sender are stored with type "new"
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        // Counts unread rows on every bind with a direct query; the cursor is only used for its
        // count, then closed. A large list or table makes scrolling pay this cost per row.
        Cursor unread = readableDatabase
            .query(
                "Message",
                new String[]{"message"},
                "package=? AND sender_id=? AND type=?",
                new String[]{profile.packageName, profile.senderId, "new"},
                null, null, null, null);
        int totalMessages = unread.getCount();
        unread.close();


        chatHolder.chatNameText.setText(profile.senderId);


        // With zero unread rows the badge is hidden and the time grey; with, say, 3 unread rows
        // the badge reads 3 and the time turns blue.
        if (totalMessages == 0) {
            chatHolder.totalMessagesText.setVisibility(View.GONE);
            chatHolder.timeText.setTextColor(Color.parseColor("#717171"));

        } else {
            chatHolder.totalMessagesText.setVisibility(View.VISIBLE);
            chatHolder.timeText.setTextColor(Color.parseColor("#308AD1"));

            chatHolder.totalMessagesText.setText(String.valueOf(totalMessages));
        }

        // A conversation without a last message hides both preview and time; both branches set
        // visibility because the holder may be recycled from a row that showed them.
        if(lastMessage == null) {
            chatHolder.lastMessageText.setVisibility(View.GONE);
            chatHolder.timeText.setVisibility(View.GONE);
        } else {
            chatHolder.lastMessageText.setVisibility(View.VISIBLE);
            chatHolder.timeText.setVisibility(View.VISIBLE);
            chatHolder.lastMessageText.setText(lastMessage.message);

            // time holds epoch milliseconds as a string, and Long.parseLong throws
            // NumberFormatException if it is not numeric; the hh:mm aa pattern gives 12-hour text
            // with a marker, such as 09:05 PM.
            chatHolder.timeText.setText(new SimpleDateFormat("hh:mm aa")
                .format(new Date(Long.parseLong(lastMessage.time)))
                .toString());
        }

        RequestBuilder<Drawable> request;

        // An empty picture URL falls back to the launcher icon; profilePicUrl must not be null
        // because isEmpty is called on it.
        if(!profile.profilePicUrl.isEmpty()) {

            request = Glide.with(
                chatHolder
                    .profileImage
                    .getContext())
                    .load(profile.profilePicUrl);
        } else {

            request = Glide.with(
                chatHolder
                    .profileImage
                    .getContext())
                    .load(R.mipmap.ic_launcher);
        }


        // Loading into the ImageView makes Glide replace any earlier request on a recycled holder.
        request.into(chatHolder.profileImage);

        // Selection is re-applied on every bind because holders are recycled; the else branch
        // hides an overlay that a previous row may have left visible.
        if (this.selectedChats.contains(this.chats.get(position))) {
            selectItem(chatHolder);

        } else {
            chatHolder.selectionLayout.setVisibility(View.GONE);
            chatHolder.selectionImage.setVisibility(View.GONE);
        }

        chatHolder.itemView.setOnClickListener(v -> {

            if (selectionActive) {

                // Toggle: an unselected row is added and highlighted, and a selected one is
                // removed and its overlay hidden.
                if (!selectedChats.contains(chats.get(position))) {

                    selectedChats.add(chats.get(position));

                    selectItem(chatHolder);

                    ListUtils.updateSelection(selectedChats, actionMode);

                } else {
                    selectedChats.remove(chats.get(position));

                    chatHolder.selectionLayout.setVisibility(View.GONE);
                    chatHolder.selectionImage.setVisibility(View.GONE);

                    // Removing the last selected row finishes the mode, and onDestroyActionMode
                    // then resets selectionActive and redraws the list.
                    if(selectedChats.isEmpty()) {

                        actionMode.finish();
                    } else {

                        ListUtils.updateSelection(selectedChats, actionMode);
                    }

                }
            } else {
                // Outside selection mode a tap opens the conversation, which ChatActivity reads
                // from the "profile" extra; the sender is also passed as "name" and as "sender".
                var chatIntent = new Intent(context, ChatActivity.class);

                chatIntent.putExtra("profile", profile);
                chatIntent.putExtra("name", profile.senderId);
                chatIntent.putExtra("packageName", profile.packageName);
                chatIntent.putExtra("pic", profile.profilePicUrl);
                chatIntent.putExtra("sender", profile.senderId);
                chatIntent.putExtra("id", profile.rowId);

                context.startActivity(chatIntent);
            }
        });

        // A long press starts selection by adding the row, starting the action mode with this
        // adapter as its callback and setting selectionActive; pressing an already selected row
        // changes nothing but still consumes the event.
        chatHolder.itemView.setOnLongClickListener(v -> {

            if (!selectedChats.contains(chats.get(position))) {
                selectedChats.add(chats.get(position));

                if (!selectionActive) {
                    activity.getDelegate().startSupportActionMode(this);
                }

                selectionActive = true;

                selectItem(chatHolder);

                // updateSelection reads the actionMode field, which onCreateActionMode fills in
                // when the mode starts.
                ListUtils.updateSelection(selectedChats, actionMode);
            }

            return true;
        });
    }

    @Override
    public int getItemCount () {

        return this.chats.size();
    }

    @Override
    public boolean onCreateActionMode (ActionMode mode, Menu menu) {

        if (mode != null) {
            MenuInflater inflater = mode.getMenuInflater();
            if (inflater != null) {
                inflater.inflate(R.menu.chat_context_menu, menu);
            }
        }

        // The mode is stored both in the static MainActivity.actionMode, where the activity can
        // reach it, and in this adapter; onDestroyActionMode clears both.
        MainActivity.actionMode = mode;
        this.actionMode = mode;

        if (mode != null) {
            ListUtils.updateSelection(selectedChats, mode);
        }

        // Returning true lets the action mode be created.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        // Returns true without changing the menu.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {

        // A null item gives a null id, so the click is ignored but still reported as handled.
        Integer id = menuItem != null ? menuItem.getItemId() : null;

        if(id != null) {

            if(id == R.id.delete_menu) {

                // The selection is copied before the task starts because mode.finish just below
                // runs onDestroyActionMode, which clears selectedChats.
                ArrayList<Conversation> conversations = new ArrayList<>();

                conversations.addAll(selectedChats);

                new ChatDeleteTask().execute(conversations);

                if (mode != null) {

                    mode.finish();
                }
            } else {

                if(id == R.id.select_all_menu) {

                    // Select all replaces the selection with every conversation, then redraws
                    // every row so each one shows its overlay.
                    selectedChats.clear();
                    selectedChats.addAll(chats);

                    if (mode != null) {
                        ListUtils.updateSelection(selectedChats, mode);
                    }

                    notifyDataSetChanged();

                } else if  (id == R.id.un_select_all_menu) {

                    // Unselect all empties the list but keeps the mode open, unlike deselecting
                    // the last row by tap, which finishes it.
                    selectedChats.clear();

                    if (mode != null) {
                        ListUtils.updateSelection(selectedChats, mode);
                    }

                    notifyDataSetChanged();
                }
            }
        }

        return true;
    }

    @Override
    public void onDestroyActionMode (ActionMode mode) {

        // Whichever way the mode ends (delete, last deselect or its close button), the selection
        // is reset and all rows are redrawn so no overlay stays visible.
        selectedChats.clear();

        selectionActive = false;
        actionMode = null;

        MainActivity.actionMode = null;

        notifyDataSetChanged();

    }

    /**
     * Shows the row's selection layout at 20% opacity together with its selection image.
     */
    public final void selectItem(final ChatViewHolder chatHolder) {

        chatHolder.selectionLayout.setVisibility(View.VISIBLE);

        chatHolder.selectionLayout.setAlpha(0.2f);

        chatHolder.selectionImage.setVisibility(View.VISIBLE);
    }

    /**
     * Takes one list of conversations, reports how many have been deleted so far as progress, and
     * returns the same list to onPostExecute on the main thread.
     */
    public final class ChatDeleteTask extends AsyncTask
        <ArrayList<Conversation>, Integer, ArrayList<Conversation>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Stored in the adapter field so onProgressUpdate and onPostExecute can reach it;
            // createProgressDialog may return null, hence the checks.
            progressDialog = AppUtils.createProgressDialog(context);

            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public ArrayList<Conversation> doInBackground(ArrayList<Conversation>... chats) {

            int progress = 0;

            // Only the first argument list is used; each conversation is deleted by its profile,
            // and progress reports 1, 2, 3 and so on after each one.
            for(var chat : chats[0]) {

                progress = progress + 1;

                var profile = chat.profile;

                database.deleteConversation(profile);
                        
                this.publishProgress(progress);
            }

            // Returns the input list so onPostExecute removes exactly the conversations that were
            // passed in.
            return chats[0];
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (progressDialog != null) {
                progressDialog.setProgress(values[0]);
            }
        }

        @Override
        public void onPostExecute(ArrayList<Conversation> chatsToDelete) {
            super.onPostExecute(chatsToDelete);

            if(chatsToDelete != null) {
                if(progressDialog != null) {

                    progressDialog.dismiss();
                }

                progressDialog = null;
                // removeAll matches by equals, so every deleted conversation leaves chats, and
                // notifyDataSetChanged redraws the whole list.
                chats.removeAll(chatsToDelete);

                notifyDataSetChanged();
            }

        }
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the layout again.
     */
    public final class ChatViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;

        public TextView chatNameText;
        public TextView lastMessageText;
        public TextView timeText;
        public TextView totalMessagesText;

        public ImageView selectionImage;

        public RelativeLayout selectionLayout;

        public ChatViewHolder(View view) {
            super(view);

            // view and itemView are the same object after super(view), so either can be used for
            // the lookups.
            profileImage = view.findViewById(R.id.profile_pic_circular_image_view);

            chatNameText = itemView.findViewById(R.id.chat_name_text_view);

            timeText = itemView.findViewById(R.id.time_text_view);

            totalMessagesText = itemView.findViewById(R.id.total_messages_text_view);
            lastMessageText = itemView.findViewById(R.id.last_message_text_view);

            selectionLayout = itemView.findViewById(R.id.selection_relative_layout);
            selectionImage = itemView.findViewById(R.id.selection_image_view);
        }
    }
}
