/*
 * Shared singleton over the private "data_app" preferences file. It keeps a first-run flag, the
 * chosen language code and flag drawable id, and, for WhatsApp and WA Business separately, a
 * status-permission flag and a folder path. Setters write through one shared editor and apply
 * asynchronously.
 */
package com.cd.statussaver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cd.statussaver.R;

public class SharePreferenceUtils {
    /**
     * Created by the first getInstance call; the context passed on later calls is ignored.
     */
    private static SharePreferenceUtils instance;
    private final SharedPreferences pre;
    private final SharedPreferences.Editor editor;

    private static final String STATUS_PERMISSION = "status_permission";
    private static final String STATUS_PATH = "status_path";
    private static final String WA_BUSINESS_STATUS_PERMISSION = "wa_business_status_permission";
    private static final String WA_BUSINESS_STATUS_PATH = "wa_business_status_path";

    private SharePreferenceUtils(Context ctx) {
        pre = ctx.getSharedPreferences("data_app", Context.MODE_PRIVATE);
        // One editor is reused by every setter, and each setter applies at once, so no write waits
        // for another.
        editor = pre.edit();
    }

    public static SharePreferenceUtils getInstance(Context ctx) {
        if (instance == null) {
            instance = new SharePreferenceUtils(ctx);
        }
        return instance;
    }

    public boolean getFirstRun() {
        // Stays true until setFirstRun(false) is stored.
        return pre.getBoolean("first_run_app", true);
    }

    public void setFirstRun(boolean firstRun) {
        editor.putBoolean("first_run_app", firstRun);
        editor.apply();
    }

    public void setLanguage(String language) {
        editor.putString("language", language);
        editor.apply();
    }

    public String getLanguage() {
        // Defaults to "en", the first entry of Constants.languageCode.
        return pre.getString("language", "en");
    }

    public void setLanguageImage(int flag) {
        editor.putInt("flag", flag);
        editor.apply();
    }

    public int getLanguageImage() {
        // Stores a drawable resource id; the default is the flag paired with English in Constants.
        return pre.getInt("flag", R.drawable.flag_united_kingdom);
    }

    public void setIsWhatsAppStatusPermissionAllowed(boolean value) {
        editor.putBoolean(STATUS_PERMISSION, value).apply();
    }

    public boolean getIsWhatsAppStatusPermissionAllowed() {
        // False until a value has been saved.
        return pre.getBoolean(STATUS_PERMISSION, false);
    }

    public void setWhatsAppStatusPath(String value) {
        editor.putString(STATUS_PATH, value).apply();
    }

    public String getWhatsAppStatusPath() {
        // Returns an empty string while no path has been saved.
        return pre.getString(STATUS_PATH, "");
    }

    public void setIsWABusinessStatusPermissionAllowed(boolean value) {
        editor.putBoolean(WA_BUSINESS_STATUS_PERMISSION, value).apply();
    }

    public boolean getIsWABusinessStatusPermissionAllowed() {
        // False until a value has been saved, separately from the WhatsApp flag.
        return pre.getBoolean(WA_BUSINESS_STATUS_PERMISSION, false);
    }

    public void setWABusinessStatusPath(String value) {
        editor.putString(WA_BUSINESS_STATUS_PATH, value).apply();
    }

    public String getWABusinessStatusPath() {
        // Returns an empty string while no path has been saved.
        return pre.getString(WA_BUSINESS_STATUS_PATH, "");
    }

}
