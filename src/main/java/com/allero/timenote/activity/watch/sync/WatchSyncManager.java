/*
 * Receives notes from a watch over a message channel and stores them locally. init creates the
 * node client, then attach connects to the peer on the shared executor, and the peer callback
 * registers the message handler once. A "header" message carries a JSON TransferHeader with the
 * expected byte total and resets the buffer. Each "body" message is one numbered chunk; once the
 * buffered sizes equal that total, the chunks are joined in number order, parsed as a JSON note
 * list, and inserted or updated on the executor. Progress goes to the base listener, while peer
 * and "device" messages go to the attach listener.
 */
package com.allero.timenote.activity.watch.sync;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOOO0;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0O0OO;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OO0O_2;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OOO0_2;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.activity.watch.WatchCommunicationActivity;
import com.allero.timenote.entity.Note;
import com.allero.timenote.event.NoteEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WatchSyncManager extends WatchSyncBase {
    public static final String TAG = "O000O0O00OO0O0OOO0O";

    /**
     * Last received header; stays null until the first "header" message, and while it is null,
     * body chunks are buffered without any completion check.
     */
    private WatchCommunicationActivity.TransferHeader header;
    private Context context;
    private long receivedLength;
    /**
     * Listener passed to attach, separate from the base class listener; it gets onSuccess from the
     * peer callback and FINISH with the raw text of each "device" message.
     */
    private SyncListener listener2;
    /**
     * Created lazily in addReceiverListener; non-null means the message handler is already
     * registered, so later peer callbacks do not add a second one.
     */
    private O000O0O00OO0O0OOO0O connection = null;
    private O000O0O00OO0OO0OO0O_2 nodeClient;
    private List<Note> notes = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Buffered body chunks keyed by their first byte; a repeated key replaces the earlier chunk,
     * so a resent chunk is not counted twice. Insertion order is not used, because joinParts sorts
     * the keys.
     */
    private LinkedHashMap<Byte, byte[]> parts = new LinkedHashMap<>();

    /**
     * Registers the message handler at most once per manager, although the peer callback that
     * calls it may fire repeatedly.
     */
    private void addReceiverListener() {
        Log.d(TAG, "addReceiverListener");
        if (connection != null) {
            Log.d(TAG, "addReceiverListener1");
            return;
        }
        Log.d(TAG, "addReceiverListener1");
        connection = O000O0O00OO0OO0OOO0_2.O000O0O00OO0O0OOO0O(context);
        connection.O000O0O00OO0OO0O0OO(new O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O_2() {

            @Override
            public void O000O0O00OO0O0OOO0O(O000O0O00OO0O0OOOO0 messageEvent) {
                Log.d(TAG, "onMessageReceived:" + messageEvent.toString());
                final String path = messageEvent.getPath();

                switch (path) {
                    // A new header starts a new transfer: chunks left from an unfinished one are
                    // dropped, and the listener gets START with byte 0.
                    case "header":

                        String json = new String(messageEvent.getData());
                        WatchSyncManager.this.header = new Gson().fromJson(json, WatchCommunicationActivity.TransferHeader.class);
                        parts.clear();

                        Log.d(TAG, "header = " + json);
                        if (getListener() != null) {
                            getListener().onEvent(SyncEvent.START, (byte) 0);
                        }
                        break;
                    case "body":
                        byte[] data = messageEvent.getData();
                        // An empty body carries no chunk number, so it is ignored.
                        if (data == null || data.length == 0) {
                            break;
                        }

                        // The first byte is the chunk number and the rest is payload; for example,
                        // data {2, 10, 20, 30} stores payload {10, 20, 30} under key 2.
                        byte part = data[0];
                        if (getListener() != null) {
                            getListener().onEvent(SyncEvent.PART, part);
                        }

                        byte[] e = Arrays.copyOfRange(data, 1, data.length);
                        parts.put(part, e);

                        int dataLength = totalLength(parts);
                        if (header != null) {
                            Log.d(TAG, "dataLength = " + dataLength + "   totalLenght = " + header.getTotalLength());
                            // Completion needs exact equality: with a total of 10, chunks of 6 and
                            // 4 bytes complete it; if the buffer overshoots, it cannot complete
                            // until the next header clears it.
                            if (header.getTotalLength() == dataLength) {
                                String result = joinParts(parts, dataLength);

                                // A blank joined string or a parse failure gives null, so nothing
                                // is stored and neither onSuccess nor FINISH is sent.
                                List<Note> notes = TextUtils.isEmpty(result) ? null : parseNotes(result);
                                if (notes != null) {
                                    // Database writes run on the shared executor, off the callback
                                    // thread; the parsed list is independent of parts, so clearing
                                    // parts below does not affect it.
                                    AppSession.getInstance().executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            int add = 0;
                                            int update = 0;
                                            // Each note is matched by id: an existing one is
                                            // updated and an event with code 2 is posted,
                                            // otherwise it is inserted with code 1; the counts
                                            // feed the FINISH summary.
                                            for (Note note : notes) {
                                                Note noteById = NoteManager.getInstance().getNoteById(note.getId());
                                                if (noteById != null) {
                                                    update++;
                                                    NoteManager.getInstance().updateNote(note);
                                                    EventBus.getDefault().post(new NoteEvent(2, note));
                                                } else {
                                                    add++;
                                                    NoteManager.getInstance().insertNote(note);
                                                    EventBus.getDefault().post(new NoteEvent(1, note));
                                                }
                                            }

                                            // onSuccess is sent before FINISH, whose data is a
                                            // text summary of the added and updated counts.
                                            if (getListener() != null) {
                                                getListener().onSuccess();
                                            }

                                            if (getListener() != null) {
                                                getListener().onEvent(SyncEvent.FINISH, "增加" + add + "日记,更新" + update + "日记");
                                            }
                                        }
                                    });
                                }
                                Log.d(TAG, "result=" + result);
                                // The buffer is reset even when parsing failed, so the next
                                // transfer starts empty.
                                receivedLength = 0;
                                parts.clear();
                            }
                        }
                        break;
                    // Device messages bypass the buffer and pass their data, decoded as a string,
                    // to the attach listener.
                    case "device":
                        if (listener2 != null) {
                            listener2.onEvent(SyncEvent.FINISH, new String(messageEvent.getData()));
                        }
                        break;
                }

            }

        });

    }

    /**
     * Concatenates chunk payloads in ascending chunk number and decodes them with the platform
     * default charset. The caller only calls this when totalLenght equals the summed payload
     * sizes, so the array is filled exactly.
     */
    private String joinParts(LinkedHashMap<Byte, byte[]> parts, int totalLenght) {
        Set<Byte> keySet = parts.keySet();

        List<Byte> keyList = new ArrayList<>();

        for (Byte key : keySet) {
            keyList.add(key);

        }

        // Keys are compared as unsigned values 0 to 255: keys {-1, 1} sort to {1, -1}, because -1
        // reads as 255, so chunk numbers up to 255 keep their order.
        Collections.sort(keyList, (a, b) -> Integer.compare(a & 0xFF, b & 0xFF));

        byte[] result = new byte[totalLenght];


        int index = 0;
        for (int i = 0; i < keyList.size(); i++) {
            byte[] aa = parts.get(keyList.get(i));

            for (int j = 0; j < aa.length; j++) {
                result[index] = aa[j];
                index++;
            }
        }
        return new String(result);
    }

    /**
     * Returns null instead of throwing when the JSON does not match a list of notes.
     */
    private List<Note> parseNotes(String json) {
        try {
            return gson.fromJson(json, new TypeToken<List<Note>>() {
            }.getType());
        } catch (JsonParseException e) {
            Log.e(TAG, "notes json could not be parsed", e);
            return null;
        }
    }

    /**
     * Runs on the executor from attach. The registered callback's first method installs the
     * message handler and calls onSuccess on the attach listener; its second method only logs.
     */
    private void connectPeer(final O000O0O00OO0OO0OO0O_2 nodeClient) {
        final O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOO0O nodeRef = nodeClient.getNode().O000O0O00OO0O0OOO0O();
        if (nodeRef.getStatus().isSuccess()) {
            String nodeId = nodeRef.getNode().getId();
        }

        nodeClient.O000O0O00OO0O0OOO0O(new O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOOO0() {
            @Override
            public void O000O0O00OO0O0OOO0O(O000O0O00OO0OO0O0OO node) {

                addReceiverListener();
                if (listener2 != null) {
                    listener2.onSuccess();
                }

            }

            @Override
            public void O000O0O00OO0O0OOOO0(O000O0O00OO0OO0O0OO node) {
                Log.d(TAG, "onPeerDisconnected");
            }
        });
    }

    /**
     * Must run before attach, which uses nodeClient. The listener given here is not stored: it
     * only gets onSuccess once the client is created, and later progress goes to the listener set
     * through setListener.
     */
    void init(Context ctx, SyncListener listener) {
        this.context = ctx;
        nodeClient = O000O0O00OO0OO0OOO0_2.O000O0O00OO0O0OOOO0(context);
        nodeClient.getNode();
        if(listener!=null) {
            listener.onSuccess();
        }
    }

    @Override
    void attach(final SyncListener listener) {
        // Stored before the connection work is queued, so the callbacks in connectPeer see it.
        this.listener2 = listener;
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                connectPeer(nodeClient);
            }
        });
    }

    /**
     * Sums the payload sizes of all buffered chunks, whose number bytes were already stripped; an
     * empty map gives 0.
     */
    public int totalLength(Map<Byte, byte[]> parts) {
        int totalSize = 0;
        for (Map.Entry<Byte, byte[]> part : parts.entrySet()) {
            totalSize += part.getValue().length;
        }

        return totalSize;
    }

}
