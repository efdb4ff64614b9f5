/*
 * Shows the conversation for the one sender and app package held in the "profile" intent extra,
 * and lets the user reply when a stored reply action exists for that sender. On each resume it
 * clears the message list and launches GetAllMessagesCoroutine and UpdateNewMessagesCoroutine
 * within this activity's own coroutine scope. Between onResume and onPause it observes the
 * database and appends matching new messages. The list is shared with the adapter. The activity
 * closes itself whenever an update leaves the list empty.
 */
package brivalin.offlinechat.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseObserver;
import app.binding.ReplyBinding;
import app.chat.callbacks.AdLoadListener;
import app.chat.callbacks.DeleteConversationClickListener;
import app.chat.callbacks.FinishClickListener;
import app.chat.callbacks.GetAllMessagesCoroutine;
import app.chat.callbacks.SendMessageClickListener;
import app.chat.callbacks.UpdateNewMessagesCoroutine;
import app.chats.MessageListAdapter;
import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.reply.ReplyAction;
import app.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import brivalin.offlinechat.R;
import brivalin.offlinechat.services.ServiceForMessage;

public final class ChatActivity extends AppCompatActivity implements DatabaseObserver, CoroutineScope {

    public final CompletableJob job = JobKt.Job(null);

    public ReplyBinding binding;
    public ChatDatabase database;
    public Profile profile;
    public ArrayList<Message> messages;
    public ReplyAction replyAction;
    public MessageListAdapter messageRecyclerAdapter;
    public ProgressDialog progressDialog;

    @Override
    public CoroutineContext getCoroutineContext() {
        // Every coroutine launched through this scope becomes a child of job and defaults to the
        // main thread, so cancelling job in onDestroy stops all of them, including those started
        // on the IO dispatcher.
        return job.plus(Dispatchers.getMain());
    }

    @Override
    public void onMessageAdded(Message message) {
        try {
            // Both the package and the sender must match the open profile; Objects.equals treats
            // two nulls as equal, so a null field on both sides still matches.
            if (!Objects.equals(message.packageName, profile.packageName)
                    || !Objects.equals(message.senderId, profile.senderId))
                return;
            // The adapter holds this same list object (see onCreate), so adding here is what the
            // later notifyDataSetChanged displays.
            messages.add(message);
            BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateNewMessagesCoroutine(this, null));
            updateMessageList();
            // Scrolls to the new last message; any exception from this block is swallowed so a bad
            // update never crashes the observer callback.
            binding.recyclerView.smoothScrollToPosition(messages.size() - 1);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(getApplicationContext(), this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        progressDialog = AppUtils.createProgressDialog(this);
        // A missing extra throws NullPointerException here and the activity fails during creation.
        profile = Objects.requireNonNull(getIntent().getParcelableExtra("profile"));
        database = new ChatDatabase(getApplicationContext());
        messages = new ArrayList<>();
        messageRecyclerAdapter = new MessageListAdapter(this, this, messages, database);
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Stacking from the end fills the list from the bottom, so the newest messages sit next to
        // the reply bar.
        layoutManager.setStackFromEnd(true);
        recyclerView.setAdapter(messageRecyclerAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        binding.profileNameView.setText(profile.senderId);
        // Only the exact package "com.whatsapp" uses the WhatsApp map; any other package uses the
        // business map. The lookup is keyed by senderId and yields null when no action was stored.
        replyAction = Objects.equals(profile.packageName, "com.whatsapp")
                ? ServiceForMessage.whatsAppReplyActions.get(profile.senderId)
                : ServiceForMessage.businessReplyActions.get(profile.senderId);

        if (replyAction != null) {
            binding.replayRelativeLayout.setVisibility(View.VISIBLE);
        } else
            binding.replayRelativeLayout.setVisibility(View.GONE);

        // An empty URL falls back to the launcher icon; a null profilePicUrl would throw here
        // instead.
        if (profile.profilePicUrl.length() == 0) {
            Glide.with(getApplicationContext()).load(R.mipmap.ic_launcher)
                    .into(binding.profilePicView);
        } else {
            // the picture path is set as the request's model
            RequestBuilder request = Glide.with(getApplicationContext()).asDrawable().load(profile.profilePicUrl);
            request.into(binding.profilePicView);
        }
        MobileAds.initialize(this, new AdLoadListener(this));

        binding.backButton.setOnClickListener(new FinishClickListener(this));
        binding.deleteButton.setOnClickListener(new DeleteConversationClickListener(this));
        binding.replayImageButton.setOnClickListener(new SendMessageClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Clearing first stops a resume after a pause from loading the same messages twice
            // into the list.
            messages.clear();
            // With EmptyCoroutineContext this coroutine runs on the scope's main dispatcher,
            // unlike the IO launch below.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetAllMessagesCoroutine(this, null));
            BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateNewMessagesCoroutine(this, null));
        } catch (Exception ignore) {
        }
        // Registration is paired with unregisterObserver in onPause, so onMessageAdded fires only
        // while the activity is in the foreground.
        database.registerObserver(this);
    }

    public final void updateMessageList() {
        // When called from onMessageAdded the list already holds at least one message, so this
        // branch only finishes the activity on a reload or deletion that leaves the list empty.
        if (messages.size() != 0)
            messageRecyclerAdapter.notifyDataSetChanged();
        else {
            Toast.makeText(this, "No any message exist", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onMessageDeleted(String senderId) {
    }

    @Override
    public void onProfileAdded(Profile profile) {
    }

    @Override
    public void onProfileDeleted(Profile profile) {
        // This runs for any deleted profile, not just the one shown, but it closes the screen only
        // when no messages are left.
        if (messages.size() == 0)
            finish();
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        job.cancel((CancellationException) null);
    }

    @Override
    public void onPause() {
        super.onPause();
        database.unregisterObserver(this);
    }
}
