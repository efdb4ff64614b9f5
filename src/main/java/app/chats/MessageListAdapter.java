/*
 * Shows a conversation's messages in a RecyclerView, picking one of two layouts by sender, and
 * lets the user share or delete messages chosen in a multi-select action mode. Binding adds a date
 * header above the first message of each day, shows "Today" for the current date, and re-applies
 * the highlight to selected messages. A long press starts the mode with this adapter as its
 * callback, and taps then toggle selection until it is empty. Delete hands a copy of the selection
 * to DeleteMessagesRunnable on a single-thread executor along with a main-looper Handler; share
 * sends the message texts, joined by newlines, through a chooser.
 */
package app.chats;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;

import app.db.ChatDatabase;
import app.model.Message;
import kotlin.jvm.internal.Ref;
import app.utils.AppUtils;
import brivalin.offlinechat.R;
import common.ui.selection.util.ListUtils;

public final class MessageListAdapter extends RecyclerView.Adapter implements ActionMode.Callback {


    public Context context;
    public AppCompatActivity activity;

    public ArrayList<Message> messages;
    public ActionMode actionMode;
    public ArrayList<Message> selectedMessages;
    public boolean selectionActive;


    public ChatDatabase database;

    public ProgressDialog progressDialog;

    public MessageListAdapter(
        Context context,
        AppCompatActivity activity,
        ArrayList<Message> messageList,
        ChatDatabase database) {

        this.context = context;
        this.activity = activity;
        this.messages = messageList;
        this.database = database;

        selectedMessages = new ArrayList<>();
    }

    @Override
    public int getItemViewType (int position) {
        Message message = this.messages.get(position);

        // Messages sent by "You" use view type 1
        if("You".equals(message.senRec)) {

            return 1;
        } else {

            // Any other senRec, including null because equals is called on the literal, gives type
            // 2.
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both layouts must contain every id that MessageViewHolder looks up.
        int layoutId = viewType == 1 ? R.layout.message_layout : R.layout.message_layout_me;

        var view = LayoutInflater.from(context).inflate(layoutId, parent, false);

        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var messageHolder = (MessageViewHolder) holder;

        var message = this.messages.get(position);

        var formattedDate = AppUtils.formatDate(Long.parseLong(message.time));

        // Show the date header only when the date differs from the previous message
        if(position != 0) {

            // Headers are compared as formatted strings: if positions 3 and 4 fall on different
            // days and 4 and 5 on the same day, only 4 shows the header.
            var prevFormattedDate = AppUtils.formatDate(Long.parseLong(this.messages.get(position - 1)
                .time));

            if(!formattedDate.equals(prevFormattedDate)) {
                messageHolder.dateText.setVisibility(View.VISIBLE);

                setDateHeader(messageHolder, formattedDate);

            } else {
                messageHolder.dateText.setVisibility(View.GONE);
            }

        } else {
            // The first message always shows its date.
            messageHolder.dateText.setVisibility(View.VISIBLE);

            setDateHeader(messageHolder, formattedDate);
        }


        messageHolder.messageText.setText(message.message);

        messageHolder.timeText.setText(new SimpleDateFormat("hh:mm aa")
            .format(new Date(Long.parseLong(message.time)))
            .toString());


        // Highlighting is set in both branches because the holder may be recycled from a selected
        // message.
        if(selectedMessages.contains(message)) {
            highlight(messageHolder);
        } else {
            clearHighlight(messageHolder);
        }


        messageHolder.itemView.setOnClickListener(v -> {

            if(selectionActive) {

                if(selectedMessages.contains(message)) {

                    selectedMessages.remove(message);

                    if(selectedMessages.isEmpty()) {

                        // Emptying the selection finishes the mode, and onDestroyActionMode
                        // redraws all rows, which clears this row's highlight there.
                        actionMode.finish();
                    } else {

                        ListUtils.updateSelection(selectedMessages, actionMode);

                        clearHighlight(messageHolder);
                    }
                } else {

                    selectedMessages.add(message);

                    ListUtils.updateSelection(selectedMessages, actionMode);

                    highlight(messageHolder);
                }
            }
        });

        messageHolder.itemView.setOnLongClickListener(v -> {

            if(!selectedMessages.contains(message)) {

                selectedMessages.add(message);

                // The first long press starts the action mode with this adapter as its callback.
                if(!selectionActive) {
                    activity.getDelegate().startSupportActionMode(this);
                }

                ListUtils.updateSelection(selectedMessages, actionMode);

                selectionActive = true;

                highlight(messageHolder);
            }

            return true;
        });
    }

    @Override
    public int getItemCount () {

        return this.messages.size();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        if (mode != null) {
            MenuInflater inflater = mode.getMenuInflater();
            if (inflater != null) {
                inflater.inflate(R.menu.message_context_menu, menu);
            }
        }

        // Only this field holds the mode; onDestroyActionMode clears it.
        this.actionMode = mode;

        if (mode != null) {
            ListUtils.updateSelection(selectedMessages, mode);
        }

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        Integer id = menuItem != null ? menuItem.getItemId() : null;

        if(id != null) {

            if(id == R.id.delete_menu) {

                // The copy is wrapped in Kotlin Ref holders as DeleteMessagesRunnable takes them;
                // copying matters because mode.finish at the end clears selectedMessages.
                var messagesToDelete = new Ref.ObjectRef<ArrayList<Message>>();
                messagesToDelete.element = new ArrayList<Message>();

                messagesToDelete.element.addAll(selectedMessages);

                // Each delete creates its own single-thread executor; shutdown lets the queued
                // task finish and then ends the thread.
                var executor = Executors.newSingleThreadExecutor();
                var handler = new Ref.ObjectRef<Handler>();

                // A Handler on the main looper runs anything posted to it on the UI thread.
                handler.element = new Handler(Looper.getMainLooper());

                executor.execute(new DeleteMessagesRunnable(
                    handler,
                    messagesToDelete,
                    this));
                executor.shutdown();
            } else if(id == R.id.share_menu) {
                // Each selected text gets a trailing newline, so "hi" and "ok" become "hi\nok\n".
                String sharingText = "";

                for(var message : selectedMessages) {

                    sharingText = sharingText + message.message + "\n";
                }

                if(this.actionMode != null) {
                    this.actionMode.finish();
                }

                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, sharingText);

                this.context.startActivity(Intent.createChooser(intent, "Send To :"));
            } else {
                // Unknown menu ids and a null item return early and leave the mode open.
                return true;
            }
        } else {
            return true;
        }

        if(mode != null) {

            mode.finish();
        }

        return true;
    }

    @Override
    public void onDestroyActionMode (ActionMode mode) {

        // Clears selection state and redraws all rows so no highlight remains.
        actionMode = null;
        selectedMessages.clear();

        selectionActive = false;

        notifyDataSetChanged();

    }

    @SuppressLint("ResourceAsColor")
    public final void clearHighlight(MessageViewHolder viewHolder) {

        // Context.getColor exists from API 23 (M) on, which is why this path is limited to those
        // versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            viewHolder.selectionLayout.setBackgroundColor(context.getColor(android.R.color.transparent));

        } else {

            viewHolder.selectionLayout.setBackgroundColor(android.R.color.transparent);
        }
    }

    /**
     * Fills the row's selection layout with a fixed highlight color.
     */
    public final void highlight(MessageViewHolder viewHolder) {

        viewHolder.selectionLayout.setBackgroundColor(Color.parseColor("#9CC1DD"));

    }

    /**
     * Compares with today's formatted date, so the current day reads "Today" and any other day
     * shows the formatted string.
     */
    public final void setDateHeader(MessageViewHolder messageHolder, String formattedDate) {

        if(formattedDate.equals(AppUtils.formatDate(System.currentTimeMillis()))) {

            messageHolder.dateText.setText("Today");
        } else {

            messageHolder.dateText.setText(formattedDate);
        }
    }

    /**
     * Holds the views of one message row, found once when the holder is created.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView messageText;
        public TextView dateText;

        public RelativeLayout selectionLayout;

        public MessageViewHolder(View view) {
            super(view);

            timeText = view.findViewById(R.id.time_text_view);
            messageText = itemView.findViewById(R.id.message_text_view);

            dateText = itemView.findViewById(R.id.date_text_view);

            selectionLayout = itemView.findViewById(R.id.selection_relative_layout);
        }
    }
}
