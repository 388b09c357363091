/*
 * Lets the user choose which of two target apps' statuses to view and secures the folder access
 * needed first. Each ClickHandler method first checks that the app is installed. On SDK 29 and
 * later, it opens StatusSaverActivity if a stored flag shows folder access, and otherwise shows a
 * dialog that leads to openDirectoryForPermission. On earlier releases it relies on the ordinary
 * storage permission instead. openDirectoryForPermission opens the system folder picker at the
 * app's media folder under a per-app request code, and onActivityResult keeps the chosen tree URI
 * and sets the matching flag, so a second tap opens the statuses.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cd.statussaver.Common;
import com.cd.statussaver.R;
import com.cd.statussaver.databinding.ActivityStatusSelectionBinding;
import com.cd.statussaver.databinding.DialogStatusFolderPermissionBinding;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.io.File;
import java.util.Locale;

public class StatusSelectionActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;

    /**
     * These request codes tell onActivityResult which app's folder pick has returned, so the two
     * must differ.
     */
    private static final int REQUEST_CODE_WHATSAPP_STATUS = 333;
    private static final int REQUEST_CODE_WA_BUSINESS_STATUS = 555;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StatusSelectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorWhatsApp));
        String language = SharePreferenceUtils.getInstance(context).getLanguage();
        // The locale is set before inflation so that the layout, toasts and dialog use the stored
        // language.
        Utils.setLocale(context, language);

        ActivityStatusSelectionBinding b = ActivityStatusSelectionBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());

        setSupportActionBar(b.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        //set Layout Direction
        if (language.equals(new Locale("ur").getLanguage()) || language.equals(new Locale("ar").getLanguage()))
            b.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            b.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


        b.setHandler(new ClickHandler());
    }

    public class ClickHandler {

        public void onWhatsAppStatus() {

            // Installation is checked first, so a missing app gets a toast instead of a permission
            // prompt.
            if (Common.appInstalledOrNot(Constants.WHATSAPP_PACKAGE, context)) {
                // On this path access depends on a stored folder grant rather than the storage
                // permission.
                if (PermissionUtils.isSDKGreaterOr29()) {
                    if (SharePreferenceUtils.getInstance(context).getIsWhatsAppStatusPermissionAllowed())
                        StatusSaverActivity.start(context, Constants.WHATSAPP);
                    else
                        showStatusPermissionDialog(Constants.WHATSAPP);
                } else {
                    if (PermissionUtils.hasStoragePermission(activity)) {
                        StatusSaverActivity.start(context, Constants.WHATSAPP);
                    } else {
                        // Nothing is launched here; the user must tap again once the permission is
                        // held.
                        PermissionUtils.requestStoragePermission(activity);
                    }
                }
            } else {
                showToast(getString(R.string.whats_app_not_installed));
            }

        }

        /**
         * Same flow as onWhatsAppStatus, but with the business package, its own stored flag and
         * its own app constant.
         */
        public void onWABusinessStatus() {
            if (Common.appInstalledOrNot(Constants.WA_BUSINESS_PACKAGE, context)) {
                if (PermissionUtils.isSDKGreaterOr29()) {
                    if (SharePreferenceUtils.getInstance(context).getIsWABusinessStatusPermissionAllowed())
                        StatusSaverActivity.start(context, Constants.WA_BUSINESS);
                    else
                        showStatusPermissionDialog(Constants.WA_BUSINESS);
                } else {
                    if (PermissionUtils.hasStoragePermission(activity)) {
                        StatusSaverActivity.start(context, Constants.WA_BUSINESS);
                    } else {
                        PermissionUtils.requestStoragePermission(activity);
                    }
                }
            } else {
                showToast(getString(R.string.wa_business_not_installed));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each block handles only its own request code. A cancelled picker returns a result other
        // than RESULT_OK and leaves preferences unchanged.
        if (requestCode == REQUEST_CODE_WHATSAPP_STATUS && resultCode == RESULT_OK && data != null) {
            Uri treeUri = data.getData();
            // The chosen tree is accepted only if its path ends with "Media". Picking a parent or
            // a subfolder instead shows the wrong-path toast and stores nothing.
            if (treeUri.getPath().endsWith("Media")) {
                // Taking the persistable grant keeps read access to the tree after the process
                // restarts, not only while this activity is alive. The flag and URI string are
                // stored only after that.
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                SharePreferenceUtils.getInstance(context).setIsWhatsAppStatusPermissionAllowed(true);
                SharePreferenceUtils.getInstance(context).setWhatsAppStatusPath(treeUri.toString());
                showToast(getString(R.string.permission_granted));
            } else {
                Toast.makeText(context, R.string.please_give_right_path, Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == REQUEST_CODE_WA_BUSINESS_STATUS && resultCode == RESULT_OK && data != null) {
            Uri treeUri = data.getData();
            // Same check as above; a match stores the business flag and path instead.
            if (treeUri.getPath().endsWith("Media")) {
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                SharePreferenceUtils.getInstance(context).setIsWABusinessStatusPermissionAllowed(true);
                SharePreferenceUtils.getInstance(context).setWABusinessStatusPath(treeUri.toString());
                showToast(getString(R.string.permission_granted));
            } else {
                Toast.makeText(context, R.string.please_give_right_path, Toast.LENGTH_LONG).show();
            }
        }

    }

    private void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }


    /**
     * Explains the folder step before the picker opens: Next starts the picker and closes the
     * dialog, and Cancel only closes it.
     */
    private void showStatusPermissionDialog(String app) {
        final Dialog dialog = new Dialog(context);

        DialogStatusFolderPermissionBinding b = DialogStatusFolderPermissionBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(b.getRoot());

        b.btnNext.setOnClickListener(view -> {
            openDirectoryForPermission(app);
            dialog.dismiss();
        });

        b.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // The dialog is 80% of the screen width; for example, a 1080 px wide screen gives 864 px.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) b.getRoot().getLayoutParams();
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;
        // The dialog is not shown while the activity is finishing, because its window may no
        // longer accept one.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        b.getRoot().setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    /**
     * Picks the picker's starting folder. If the app's Media directory exists under Android/media,
     * the picker starts there; otherwise it starts at the top-level folder named after the app.
     * Slashes are written as %2F so the path fits inside a document id.
     */
    public void openDirectoryForPermission(String app) {
        int request_code;
        String url;
        if (app.equals(Constants.WHATSAPP)) {

            String waImagePath = Environment.getExternalStorageDirectory()
                    + "/Android/media" + "/" + Constants.WHATSAPP_PACKAGE
                    + "/" + "WhatsApp" + "/" + "Media";

            if (new File(waImagePath).exists())
                url = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia";
            else
                url = "WhatsApp%2FMedia";

            // The request code tells onActivityResult which app's flag and path to store.
            request_code = REQUEST_CODE_WHATSAPP_STATUS;
        } else {
            String waImagePath = Environment.getExternalStorageDirectory()
                    + "/Android/media" + "/"
                    + Constants.WA_BUSINESS_PACKAGE + "/"
                    + "WhatsApp Business" + "/"
                    + "Media";

            if (new File(waImagePath).exists())
                url = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia";
            else
                url = "WhatsApp Business%2FMedia";

            request_code = REQUEST_CODE_WA_BUSINESS_STATUS;
        }

        Intent intent = null;
        // StorageVolume.createOpenDocumentTreeIntent exists only from API 29, so intent stays null
        // below that. ClickHandler reaches this method only through the dialog, after
        // PermissionUtils.isSDKGreaterOr29() returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        }

        if (intent != null) {
            // The picker's default initial URI names a tree root. Replacing /root/ with /document/
            // and appending an encoded colon (%3A) plus the relative path turns it into a document
            // URI for that folder, so the picker opens there.
            Uri uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
            String scheme = uri.toString();
            scheme = scheme.replace("/root/", "/document/");
            scheme += "%3A" + url;
            uri = Uri.parse(scheme);
            intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        }

        // Only ActivityNotFoundException is caught, for when no picker is available; the pick is
        // then skipped, leaving only a stack trace.
        try {
            startActivityForResult(intent, request_code);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to the previous screen.
        onBackPressed();
        return true;
    }

}
