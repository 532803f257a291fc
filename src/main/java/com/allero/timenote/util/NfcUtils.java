/*
 * Reads a URI from an NDEF intent, and writes a URI as a single-record NDEF message to a tag taken
 * from an NFC intent.
 */
package com.allero.timenote.util;

import android.content.Intent;
import android.net.Uri;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Parcelable;

import java.io.IOException;

public class NfcUtils {
    /**
     * 从intent中读取uri
     */
    public static Uri readUriFromIntent(Intent intent) {
        Parcelable[] msgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        Uri uri = null;
        if (msgs != null) {
            // Only the first record of the first message is used, and any other records are
            // ignored.
            NdefRecord record = ((NdefMessage) msgs[0]).getRecords()[0];
            // Get first record
            if (record != null) {
                // toUri returns null for records that don't carry a URI.
                uri = record.toUri();
            }
        }
        return uri;
    }

    /**
     * 写入tag中
     */
    public static void writeUriToTag(String s, Intent intent) throws FormatException, IOException {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Ndef ndef = Ndef.get(tag);
        // The connection must be open before writing, and it is closed in finally even when the
        // write throws.
        ndef.connect();
        try {
            NdefRecord record = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                record = NdefRecord.createUri(Uri.parse(s));
            }
            NdefMessage message = new NdefMessage(new NdefRecord[]{record});
            ndef.writeNdefMessage(message);
        } finally {
            ndef.close();
        }
    }
}
