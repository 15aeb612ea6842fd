package com.cytelix.challenge.ui.moreapps;

import java.util.ArrayList;

/**
 * A bundle page of the more-apps plist: a background image with link buttons placed on it.
 */
public class BundlePage {

    private final String name;
    private final String iconUrl;
    private final String backgroundUrl;
    private final ArrayList<BundleButton> buttons;
    private final boolean isNew;

    public BundlePage(String name, String iconUrl, String backgroundUrl, ArrayList<BundleButton> buttons, boolean isNew) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.backgroundUrl = backgroundUrl;
        this.buttons = buttons;
        this.isNew = isNew;
    }
}
