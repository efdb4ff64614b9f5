/*
 * Sends the text typed in the reply box for the current conversation. Empty input only shows a
 * toast. Otherwise the text is wrapped as a Message and the box is cleared. If the activity holds
 * a reply action, the text is delivered through that action's pending intent as remote-input
 * results. The message is then stored in the database whatever the send outcome, the list adapter
 * is refreshed and the list scrolls to the end. Binding, profile, database, adapter and message
 * list must all be set, or the click throws.
 */
package app.chat.callbacks;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.RemoteInput;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ReplyBinding;
import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.reply.ReplyAction;
import app.reply.ReplyInput;
import brivalin.offlinechat.activity.ChatActivity;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View view) {
        // Everything the click touches is read from this activity's fields at click time.
        Intrinsics.checkNotNullParameter(activity, "activity");
        ReplyBinding binding=activity.binding;

        if (binding != null) {
            String messageText = binding.replayEditText.getText().toString();
            boolean isEmpty;

            // Only a zero-length string counts as empty; text of just spaces, such as "  ", is
            // sent as is.
            if (messageText.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty) {
                // Nothing is stored or sent for empty input.
                Toast.makeText(activity.getApplicationContext(), "Please enter message", Toast.LENGTH_SHORT).show();
            } else {
                Profile profile = activity.profile;
                if (profile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profile");
                    throw null;
                }
                String packageName = profile.packageName;
                String senderId = profile.senderId;

                // The send time is kept as epoch milliseconds written as a decimal string.
                String time = String.valueOf(System.currentTimeMillis());
                // Stored as already read ("old") and as sent by this user ("You").
                Message message = new Message(packageName, senderId, messageText, time, "old", "You");
                binding = activity.binding;
                if (binding != null) {


                    // The box is cleared before sending; a send failure later on still keeps the
                    // typed text as a stored message.
                    binding.replayEditText.setText(null);
                    ReplyAction replyAction=activity.replyAction;
                    // Without a reply action the message is only stored locally, and nothing is
                    // sent.
                    if(replyAction != null) {
                        // The application context is used both to send the intent and for the
                        // failure toast.
                        Context context=activity.getApplicationContext();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        ArrayList<RemoteInput> remoteInputs = new ArrayList<>();
                        // One RemoteInput is rebuilt from each stored ReplyInput, copying its
                        // label, choices, free-form flag and extras.
                        Iterator<ReplyInput> iterator = replyAction.remoteInputs.iterator();
                        while (iterator.hasNext()) {
                            ReplyInput replyInput = iterator.next();
                            Log.i("", "RemoteInput: " + replyInput.label);
                            // The same text goes under every input's result key, so an action with
                            // several inputs gets the message in each of them.
                            bundle.putCharSequence(replyInput.resultKey, messageText);
                            String resultKey = replyInput.resultKey;
                            HashSet<String> allowedDataTypes = new HashSet<>();
                            Bundle inputExtras = new Bundle();
                            // A null result key throws here and aborts the click before the intent
                            // is sent or the message is stored.
                            if (resultKey == null) {
                                throw new IllegalArgumentException("Result key can't be null");
                            }
                            String label = replyInput.label;
                            String[] choices = replyInput.choices;
                            boolean allowFreeform = replyInput.allowFreeForm;
                            Bundle bundle2 = replyInput.extras;
                            if (bundle2 != null) {
                                inputExtras.putAll(bundle2);
                            }
                            remoteInputs.add(new RemoteInput.Builder(resultKey).setLabel(label).setChoices(choices)
                                    .setAllowFreeFormInput(allowFreeform).addExtras(inputExtras).build());
                        }
                        // The array is sized to the list, so toArray fills it in place.
                        RemoteInput[] inputs = remoteInputs.toArray(new RemoteInput[remoteInputs.size()]);
                        // Attaches the typed text to the intent under each input's result key.
                        RemoteInput.addResultsToIntent(inputs, intent, bundle);
                        try {
                            // A cancelled pending intent, meaning the conversation's notification
                            // has gone, is reported, and the message is stored as without a
                            // reply action.
                            replyAction.pendingIntent.send(context, 0, intent);
                        } catch (PendingIntent.CanceledException e) {
                            Toast.makeText(context, "Message not sent", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reached whether or not a reply action was present or the send was cancelled.
                    ChatDatabase database = activity.database;
                    if (database != null) {
                        database.insertMessage(message);

                        RecyclerView.Adapter adapter=activity.messageRecyclerAdapter;
                        if (adapter != null) {
                            // Redraws every row rather than only the inserted one.
                            adapter.notifyDataSetChanged();
                            binding = activity.binding;
                            if (binding != null) {
                                RecyclerView recyclerView = binding.recyclerView;
                                ArrayList<Message> messages = activity.messages;
                                // A missing list throws only after the insert and refresh, so the
                                // stored message remains.
                                if (messages != null) {

                                    // The observer has already added the message, so the last
                                    // position is the just-inserted one.
                                    recyclerView.smoothScrollToPosition(messages.size() - 1);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("messages");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("activityChatBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("messageRecyclerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("database");
                        throw null;
                    }
                }else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityChatBinding");
                    throw null;
                }
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("activityChatBinding");
            throw null;
        }
    }

   /**
    * Holds the activity for the listener's lifetime; every click reads the activity's current
    * state.
    */
   public SendMessageClickListener(ChatActivity activity)
   {
       this.activity=activity;
   }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets a caller write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
