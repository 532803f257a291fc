/*
 * Receives notes sent from a paired watch and merges them into the local note store. onCreate
 * loads the existing notes and calls connect, which stores the peer node id and registers peer
 * callbacks on AppSession's executor. A peer connection then calls addReceiverListener to attach a
 * message listener. A "header" message sets the expected byte total. Each "body" message carries a
 * one-byte key plus payload, kept in mDataMap until the summed length equals that total. The
 * payloads are then joined in key order and parsed as a JSON note list, and each note is updated
 * or inserted, with a NoteEvent handed to EventBus.
 */
package com.allero.timenote.activity.watch;

import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOOO0;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0O0OO;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OO0O_2;
import O000O0O00OO0OOO0OO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OO0OOO0_2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.allero.basework.BaseActivity;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;
import com.allero.timenote.event.NoteEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WatchCommunicationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = WatchCommunicationActivity.class.getSimpleName();


    /**
     * Peer node id taken from the lookup in connectImpl; sendPart addresses its messages to it. It
     * stays null if that lookup never succeeds.
     */
    private String mNodeId;
    /**
     * Non-null once addReceiverListener has attached the message listener. It is reset to null on
     * peer disconnect, which lets the next connection attach a new listener.
     */
    private O000O0O00OO0O0OOO0O mMessageClient = null;
    private Gson mGson = new Gson();

    @BindView(R.id.connect_btn)
    Button connectBtn;
    @BindView(R.id.state_tv)
    TextView stateTv;

    /**
     * Filled through addNotes with the notes already stored locally when onCreate runs.
     */
    private List<Note> mNoteList = new ArrayList<>();

    /**
     * Null until the first "header" message arrives. While it is null, body segments are stored
     * but completion is not checked.
     */
    private TransferHeader mTransferHeader;
    /**
     * Payload bytes of the current transfer, keyed by the segment byte. combineData sorts the keys
     * itself, so insertion order does not affect the joined result.
     */
    private LinkedHashMap<Byte, byte[]> mDataMap = new LinkedHashMap<>();
    private long mCurLength = 0L;
    private static final int MAX_PART_SIZE = 100;

    private void addNotes(List<Note> value) {
        mNoteList.addAll(value);
    }

    /**
     * Target type for the header JSON. Gson fills the private totalLength by reflection, so the
     * JSON key must be "totalLength"; a header without it leaves the total at 0.
     */
    public static class TransferHeader {

        private long totalLength;


        public long getTotalLength() {
            return totalLength;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_communication);
        // Binding must follow setContentView, because the views are looked up in the content view
        // that call installs.
        ButterKnife.bind(this);
        connectBtn.setOnClickListener(this);

        NoteManager.getInstance().getAllNotesAsync().O000O0O0O00OOOO0O0O(Schedulers.O000O0O00OO0O0OOO0O())
                .O000O0O00OOO0OOO0O0(AndroidSchedulers.mainThread())
                .O000O0O0O00OO0OOOO0(value -> {
                    addNotes(value);
                });
        // Connecting starts straight away, so the button in onClick only repeats the attempt.
        connect();
    }

    private void addReceiverListener() {
        Log.d(TAG, "addReceiverListener");
        // Only one listener is attached per connection. Repeated peer-connected callbacks return
        // here until a disconnect clears mMessageClient.
        if (mMessageClient != null) {
            Log.d(TAG, "addReceiverListener1");
            return;
        }
        Log.d(TAG, "addReceiverListener1");

        mMessageClient = O000O0O00OO0OO0OOO0_2.O000O0O00OO0O0OOO0O(this);
        mMessageClient.O000O0O00OO0OO0O0OO(new O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O_2() {
            @Override
            public void O000O0O00OO0O0OOO0O(O000O0O00OO0O0OOOO0 event) {
                Log.d(TAG, "onMessageReceived:" + event.toString());
                switch (event.getPath()) {
                    //先同步header
                    case "header": {
                        // Bytes are decoded with the platform default charset, which is UTF-8 on
                        // Android.
                        String resultJson = new String(event.getData());
                        mTransferHeader = new Gson().fromJson(resultJson, TransferHeader.class);
                        Log.d(TAG, "header = " + resultJson);
                        break;
                    }

                    case "body": {
                        byte[] source = event.getData();
                        if (source == null || source.length == 0) {
                            break;
                        }
                        // The first byte of each body message is the segment key. A repeated key
                        // replaces the earlier segment, so it never counts twice towards the
                        // length. Keys are sorted as unsigned values, so 0 to 255 keep their send
                        // order.
                        final byte segmentCount = source[0];
                        //更新ui
                        runOnUiThread(() -> showSegmentCount(segmentCount));

                        byte[] dataSegments = Arrays.copyOfRange(source, 1, source.length);
                        mDataMap.put(segmentCount, dataSegments);
                        // Example: keys 0 and 1 holding 100 and 40 bytes give 140, which completes
                        // a transfer whose header total is 140.
                        int currentLength = getDataLength(mDataMap);
                        //当header为空说明还没同步到
                        if (mTransferHeader != null) {
                            Log.d(TAG, "dataLength = " + currentLength + "   totalLenght = " + mTransferHeader.getTotalLength());
                            // Completion is tested only when a body message arrives, by exact
                            // equality with the header total; the int sum is widened to long for
                            // the comparison.
                            if (mTransferHeader.getTotalLength() == currentLength) {

                                String result = combineData(mDataMap, currentLength);
                                // An empty payload, or JSON that Gson rejects, yields null notes
                                // and nothing is stored. The map is still cleared and the
                                // completion toast still shown.
                                final List<Note> notes = TextUtils.isEmpty(result) ? null : parseNotes(result);
                                if (notes != null) {
                                    // Database work runs on AppSession's executor. A note whose id
                                    // already exists is updated and announced with a NoteEvent
                                    // carrying 2; otherwise it is inserted and announced with one
                                    // carrying 1.
                                    AppSession.getInstance().executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (Note note : notes) {
                                                if (NoteManager.getInstance().getNoteById(note.getId()) != null) {
                                                    NoteManager.getInstance().updateNote(note);
                                                    EventBus.O000O0O00OO0OO0O0OO().O000O0O00OOO0O0OOO0(new NoteEvent(2, note));
                                                } else {
                                                    NoteManager.getInstance().insertNote(note);
                                                    EventBus.O000O0O00OO0OO0O0OO().O000O0O00OOO0O0OOO0(new NoteEvent(1, note));
                                                }
                                            }
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    stateTv.setText("数据同步完成");
                                                }
                                            });
                                        }
                                    });

                                }
                                Log.d(TAG, "result=" + result);
                                mCurLength = 0;
                                // Clearing here means the next body messages build a new transfer.
                                // mTransferHeader is kept until another header replaces it.
                                mDataMap.clear();
                                //提示传输完毕
                                runOnUiThread(() -> showTransferComplete());

                            }

                        }
                        break;
                    }
                    default:
                }
            }

            // The key byte is shown as signed, so a key sent as 200 appears as -56.
            private void showSegmentCount(byte segmentCount) {
                stateTv.setText(String.format("接收到%d段数据", segmentCount));
            }

            private void showTransferComplete() {
                Toast.makeText(WatchCommunicationActivity.this, "传输完毕", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Joins the received segments in the order of their keys
    private String combineData(LinkedHashMap<Byte, byte[]> dataMap, int currentLength) {
        Set<Byte> keys = dataMap.keySet();
        List<Byte> keyList = new ArrayList<>();
        for (Byte b :
                keys) {
            keyList.add(b);
        }
        // Masking with 0xFF compares the bytes as 0 to 255, so key -1 (255) sorts after key 127
        // instead of before key 0.
        Collections.sort(keyList, (a, b) -> Integer.compare(a & 0xFF, b & 0xFF));

        // currentLength is the sum from getDataLength over this same map, so the copy loop fills
        // the array exactly.
        byte[] data = new byte[currentLength];
        int j = 0;
        for (int i = 0; i < keyList.size(); i++) {
            byte[] source = dataMap.get(keyList.get(i));
            for (int k = 0; k < source.length; k++) {
                data[j] = source[k];
                j++;
            }
        }

        String result = new String(data);
        return result;
    }

    /**
     * Returns null instead of throwing when the text is not a valid JSON note list; the caller
     * treats null as nothing to store.
     */
    private List<Note> parseNotes(String json) {
        try {
            return mGson.fromJson(json, new TypeToken<List<Note>>() {
            }.getType());
        } catch (JsonParseException e) {
            Log.e(TAG, "notes json could not be parsed", e);
            return null;
        }
    }


    private void connect() {
        final O000O0O00OO0OO0OO0O_2 nodeApi = O000O0O00OO0OO0OOO0_2.O000O0O00OO0O0OOOO0(this);
        nodeApi.getNode();
        // connectImpl runs on AppSession's executor rather than on the calling thread, which is
        // the main thread when called from onCreate or onClick.
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                connectImpl(nodeApi);
            }
        });
    }


    private void connectImpl(O000O0O00OO0OO0OO0O_2 nodeApi) {

        O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOO0O result = (O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOO0O) nodeApi.getNode()
                .O000O0O00OO0O0OOO0O();
        // mNodeId is assigned only on a successful status. A failed lookup keeps the earlier
        // value, which is null on the first attempt.
        if (result.getStatus().isSuccess()) {
            mNodeId = result.getNode().getId();
        }

        // Notified when the watch connects or disconnects
        nodeApi.O000O0O00OO0O0OOO0O(new O000O0O00OO0OO0OO0O_2.O000O0O00OO0O0OOOO0() {
            @Override
            public void O000O0O00OO0O0OOO0O(O000O0O00OO0OO0O0OO peer) {
                Log.d(TAG, "onPeerConnected");
                // View changes from these callbacks go through runOnUiThread so that they run on
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateTv.setText("连接成功,正等待手表端传输数据...");
                    }
                });
                addReceiverListener();

            }

            @Override
            public void O000O0O00OO0O0OOOO0(O000O0O00OO0OO0O0OO peer) {
                Log.d(TAG, "onPeerDisconnected");
                // Segments already in mDataMap are dropped on a disconnect.
                runOnUiThread(() -> showDisconnectToast());
                mDataMap.clear();
                mCurLength = 0;
                mMessageClient = null;
            }

            private void showDisconnectToast() {
                Toast.makeText(WatchCommunicationActivity.this, "断开连接", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Lays out a message the way the body case reads it: key byte first, then the payload, so key
     * 3 with {10, 20} becomes {3, 10, 20}. mMessageClient must already have been set by
     * addReceiverListener.
     */
    private void sendPart(byte segmentCount, byte[] body) {
        byte[] newData = new byte[body.length + 1];
        newData[0] = segmentCount;
        for (int i = 0, j = 1; i < body.length; i++) {
            newData[j++] = body[i];
        }
        mMessageClient.O000O0O00OO0O0OOOO0(mNodeId, "body", newData);
    }


    /**
     * Sums the payload lengths as an int; an empty map gives 0.
     */
    public int getDataLength(Map<Byte, byte[]> dataMap) {
        int total = 0;
        Set<Map.Entry<Byte, byte[]>> set = dataMap.entrySet();
        for (Map.Entry<Byte, byte[]> entry : set) {
            byte[] value = entry.getValue();
            total += value.length;
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        // Only the connect button is handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.connect_btn: {
                connect();
                break;
            }
        }
    }

}
