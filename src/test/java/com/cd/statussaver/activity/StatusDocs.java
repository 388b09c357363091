/*
 * Serves a test folder's files as documents and registers a primary emulated volume, so code that
 * uses DocumentsContract tree URIs and the volume list can run under Robolectric. register must
 * run before the code under test queries anything. It stores the folder in a static field shared
 * by all instances, and registers this class for both the documents authority and MediaStore's
 * authority. Only the part of a document id after its first colon is resolved against that folder.
 */
package com.cd.statussaver.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/** Stands in external storage's documents provider over a folder, its primary volume, and a media store taking _data. */
public class StatusDocs extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static File root;

    /**
     * Because root is static, the latest call decides the folder for every registered instance.
     * StatusSaverTest calls it once in each setUp.
     */
    public static void register(File folder) {
        root = folder;
        Robolectric.setupContentProvider(StatusDocs.class, AUTHORITY);
        Robolectric.setupContentProvider(StatusDocs.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal",
                        UserHandle.getUserHandleForUid(Process.myUid()), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(true).setIsEmulated(true).build());
    }

    /**
     * For example, id primary:Media/.Statuses/b.png maps to root/Media/.Statuses/b.png. An id with
     * no colon is used whole, because indexOf gives -1 and substring then starts at 0.
     */
    private static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        return new File(root, id.substring(id.indexOf(':') + 1));
    }

    /**
     * RowBuilder.add by column name drops any column absent from the projection, so callers get
     * only the columns they asked for.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(projection);
        String id = DocumentsContract.getDocumentId(uri);
        // A URI ending in children lists the folder's entries sorted by name, each id being the
        // parent id plus /name. Any other URI describes the single document. The folder must
        // exist, because File.list gives null otherwise.
        if ("children".equals(uri.getLastPathSegment())) {
            String[] names = file(uri).list();
            Arrays.sort(names);
            for (String name : names) c.newRow().add(Document.COLUMN_DOCUMENT_ID, id + "/" + name).add(Document.COLUMN_DISPLAY_NAME, name);
        } else {
            c.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file(uri).getName());
        }
        return c;
    }

    /**
     * The file is always opened read-only, whatever mode is passed.
     */
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    /**
     * Writes are not served: insert returns null, and delete and update change nothing.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
