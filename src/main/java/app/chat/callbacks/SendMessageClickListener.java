package app.chat.callbacks;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import d.h.b.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ReplyBinding;
import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.chat.data.reply.ReplyAction;
import app.chat.data.reply.ReplyInput;
import brivalin.offlinechat.activity.ChatActivity;

/**
 * Sends the typed text as a reply through the notification's reply action, stores it as a sent
 * message and scrolls the list to show it.
 */
public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View view) {
        ChatActivity chatActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        ReplyBinding binding=chatActivity.binding;

        if (binding != null) {
            String messageText = binding.replayEditText.getText().toString();
            boolean isEmpty;

            // An empty box only shows a toast; nothing is sent or stored.
            if (messageText.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty) {
                Toast.makeText(chatActivity.getApplicationContext(), (CharSequence) "Please enter message", Toast.LENGTH_SHORT).show();
            } else {
                Profile profile = chatActivity.profile;
                if (profile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profile");
                    throw null;
                }
                String packageName = profile.packageName;
                String senderId = profile.senderId;

                // The send time is stored as a millisecond string, for example "1700000000000".
                String time = String.valueOf(System.currentTimeMillis());
                // Stored as already read ("old") and as sent by this user ("me").
                Message message = new Message(packageName, senderId, messageText, time, "old", "me");
                binding = chatActivity.binding;
                if (binding != null) {


                    // The box is cleared before sending, so a send failure later on still loses
                    // the typed text.
                    binding.replayEditText.setText((CharSequence) null);
                    ReplyAction replyAction=chatActivity.messageService;
                    // With no reply action the message is only stored locally and not sent.
                    if(replyAction != null) {
                        Context context=chatActivity.getApplicationContext();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        ArrayList remoteInputs = new ArrayList<>();
                        Iterator iterator = replyAction.inputs.iterator();
                        while (iterator.hasNext()) {
                            ReplyInput replyInput = (ReplyInput) iterator.next();
                            Log.i("", "RemoteInput: " + replyInput.label);
                            // Every input of the action gets the same text under its own result
                            // key.
                            bundle.putCharSequence(replyInput.resultKey, (CharSequence) messageText);
                            String resultKey = replyInput.resultKey;
                            HashSet<String> allowedDataTypes = new HashSet<>();
                            Bundle inputExtras = new Bundle();
                            // A null result key is rejected before building the input and aborts
                            // the whole send.
                            if (resultKey == null) {
                                throw new IllegalArgumentException("Result key can't be null");
                            }
                            String label = replyInput.label;
                            String[] choices = replyInput.choices;
                            boolean allowFreeform = replyInput.allowFreeform;
                            Bundle bundle2 = replyInput.extras;
                            if (bundle2 != null) {
                                inputExtras.putAll(bundle2);
                            }
                            remoteInputs.add(new l(resultKey, label, choices, allowFreeform, 0, inputExtras, allowedDataTypes));
                        }
                        l[] inputs = (l[]) remoteInputs.toArray(new l[remoteInputs.size()]);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On API 26 and up the platform attaches the results in one call; the
                        // other branch rebuilds them by hand in the results clip data.
                        if (sdkInt >= 26) {
                            RemoteInput.addResultsToIntent(l.b(inputs), intent, bundle);
                        } else {
                            Bundle resultsFromIntent = RemoteInput.getResultsFromIntent(intent);
                            int resultsSource;
                            if (sdkInt >= 28) {
                                resultsSource = RemoteInput.getResultsSource(intent);
                            } else {
                                Intent intent1 = l.c(intent);
                                if (intent1 == null) {
                                    resultsSource = 0;
                                } else {
                                    resultsSource = intent1.getExtras().getInt("android.remoteinput.resultsSource", 0);
                                }
                            }
                            if (resultsFromIntent != null) {
                                resultsFromIntent.putAll(bundle);
                                bundle = resultsFromIntent;
                            }
                            for (l remoteInput : inputs) {
                                String inputKey = remoteInput.a;
                                Map dataResultsFromIntent;
                                if (sdkInt >= 26) {
                                    dataResultsFromIntent = RemoteInput.getDataResultsFromIntent(intent, inputKey);
                                } else {
                                    Intent intent1 = l.c(intent);
                                    if (intent1 != null) {
                                        HashMap map = new HashMap<>();
                                        for (String extraKey : intent1.getExtras().keySet()) {
                                            if (extraKey.startsWith("android.remoteinput.dataTypeResultsData")) {
                                                // 39 is the length of the
                                                // "android.remoteinput.dataTypeResultsData" prefix,
                                                // so the remainder is the data type (MIME type)
                                                // name.
                                                String dataType = extraKey.substring(39);
                                                if (!dataType.isEmpty()) {
                                                    String uriString = intent1.getBundleExtra(extraKey).getString(inputKey);
                                                    if (uriString != null && !uriString.isEmpty()) {
                                                        map.put(dataType, Uri.parse(uriString));
                                                    }
                                                }
                                            }
                                        }
                                        if (!map.isEmpty()) {
                                            dataResultsFromIntent = map;
                                        } else {
                                            dataResultsFromIntent = null;
                                        }
                                    } else {
                                        dataResultsFromIntent = null;
                                    }
                                }
                                // Results are attached one input at a time so each one's data
                                // results can be merged right after it.
                                RemoteInput.addResultsToIntent(l.b(new l[]{remoteInput}), intent, bundle);
                                if (dataResultsFromIntent != null) {
                                    if (sdkInt >= 26) {
                                        RemoteInput.addDataResultToIntent(l.a(remoteInput), intent, dataResultsFromIntent);
                                    } else {
                                        Intent intent1 = l.c(intent);
                                        if (intent1 == null) {
                                            intent1 = new Intent();
                                        }
                                        for (Map.Entry entry : (Set<Map.Entry>) dataResultsFromIntent.entrySet()) {
                                            String key = (String) entry.getKey();
                                            Uri value = (Uri) entry.getValue();
                                            if (key == null) {
                                                continue;
                                            }
                                            Bundle bundleExtra = intent1.getBundleExtra("android.remoteinput.dataTypeResultsData"
                                                    + key);
                                            if (bundleExtra == null) {
                                                bundleExtra = new Bundle();
                                            }
                                            bundleExtra.putString(remoteInput.a, value.toString());
                                            intent1.putExtra("android.remoteinput.dataTypeResultsData" + key, bundleExtra);
                                        }
                                        intent.setClipData(ClipData.newIntent("android.remoteinput.results", intent1));
                                    }
                                }
                            }
                            // The results source read earlier is written back, since attaching
                            // results can replace the clip data holding it.
                            if (sdkInt >= 28) {
                                RemoteInput.setResultsSource(intent, resultsSource);
                            } else {
                                Intent intent1 = l.c(intent);
                                if (intent1 == null) {
                                    intent1 = new Intent();
                                }
                                intent1.putExtra("android.remoteinput.resultsSource", resultsSource);
                                intent.setClipData(ClipData.newIntent("android.remoteinput.results", intent1));
                            }
                        }
                        try {
                            // A cancelled pending intent, meaning the conversation's notification
                            // has gone, is rethrown unchecked and ends the click before the
                            // message is stored.
                            replyAction.pendingIntent.send(context, 0, intent);
                        } catch (PendingIntent.CanceledException e) {
                            throw sneakyThrow(e);
                        }
                    }
                    ChatDatabase database = chatActivity.database;
                    if (database != null) {
                        database.insertMessage(message);

                        RecyclerView.d_2 adapter=chatActivity.messageRecyclerAdapter;
                        if (adapter != null) {
                            // Notifies the adapter that its data changed; the list is then
                            // scrolled towards the new message.
                            adapter.a_4.b();
                            binding = chatActivity.binding;
                            if (binding != null) {
                                RecyclerView recyclerView = binding.recyclerView;
                                ArrayList<Message> messages = chatActivity.messages;
                                if (messages != null) {

                                    // Scrolls to one past the current list size so the
                                    // just-inserted message comes into view.
                                    recyclerView.m0(messages.size() + 1);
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

   public SendMessageClickListener(ChatActivity activity)
   {
       this.activity=activity;
   }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
