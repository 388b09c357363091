/*
 * Holds one selectable language: its display name, language code, flag drawable resource and a
 * selection flag.
 */
package com.cd.statussaver.model;

public class Language {

    private String name;
    private String languageCode;
    /**
     * Neither constructor sets this, so it starts false until setSelected is called.
     */
    private boolean isSelected;
    private int flagDrawableId; // Resource ID for the flag

    // Constructor
    public Language(String name, String languageCode, int flagDrawableId) {
        // Only the name, code and flag are set here.
        this.name = name;
        this.languageCode = languageCode;
        this.flagDrawableId = flagDrawableId;
    }

    // Default constructor
    public Language() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * The flag id has no setter; it is fixed by the three-argument constructor and stays 0 after
     * the default one.
     */
    public int getFlagDrawableId() {
        return flagDrawableId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
