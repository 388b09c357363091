/*
 * Holds shared constants: target app package names, display names and intent extra keys. It also
 * holds three parallel arrays of language names, locale codes and flag drawables, which
 * getLanguages combines into Language objects.
 */
package com.cd.statussaver.util;

import com.cd.statussaver.R;
import com.cd.statussaver.model.Language;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static final String RECOVERED_DIRECTORY_NAME = "Recovery_TuberTech";

    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String WA_BUSINESS_PACKAGE = "com.whatsapp.w4b";
    public static final String WHATSAPP = "WhatsApp";
    public static final String WA_BUSINESS = "WA Business";
    public static final String EXTRA_APP = "extra_app";
    public static final String EXTRA_URI_PATH = "extra_uri_path";
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_MEDIA_FORMAT = "extra_media_format";

    /**
     * The three arrays are parallel: index 2, for example, is "Arabic" with "ar" and
     * flag_saudi_arabia. A new language needs an entry at the same index in all three; because the
     * loop runs to languageList.length, a shorter languageCode or flags array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] languageList = {
            "English"
            , "Portuguese"
            , "Arabic"
            , "Spanish"
            , "italian"
            , "French"
            , "Russian"
            , "German"
    };
    public static final String[] languageCode = {
            "en"
            , "pt"
            , "ar"
            , "es"
            , "it"
            , "fr"
            , "ru"
            , "de"
    };
    public static final int[] flags = {
            R.drawable.flag_united_kingdom
            , R.drawable.flag_brazil
            , R.drawable.flag_saudi_arabia
            , R.drawable.flag_spain
            , R.drawable.flag_italy
            , R.drawable.flag_france
            , R.drawable.flag_russian_federation
            , R.drawable.flag_germany
    };

    /**
     * Builds a new list on every call, in the same order as the arrays.
     */
    public static List<Language> getLanguages(){
        List<Language> languages = new ArrayList<>();
        for (int i = 0; i < languageList.length; i++) {
            languages.add(new Language(languageList[i], languageCode[i], flags[i]));
        }

        return languages;
    }

}
