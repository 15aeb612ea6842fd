package com.cytelix.challenge.ui.moreapps;

import android.content.Context;

import com.cytelix.challenge.ui.moreapps.plistparser.Array;
import com.cytelix.challenge.ui.moreapps.plistparser.Dict;

import java.util.ArrayList;

/**
 * Holds the apps and bundle pages parsed from plist arrays, plus how many of each count as new.
 */
public class MoreAppsManager {

    private ArrayList<App> apps;
    private int newAppsCount = 0;
    private ArrayList<BundlePage> bundlePages;
    private int newPagesCount = 0;
    private Context context;

    /**
     * Constructor for the MoreAppsManager where are set the Apps / Bundles from
     * parsing the xml. In this step should be also set the size of the new
     * tags.
     *
     * @param context     - The application context.
     * @param appsData    - The apps data.
     * @param bundlesData - The bundles data.
     */
    public MoreAppsManager(Context context, Array appsData, Array bundlesData) {
        // context must be set before parsing, because both parsers read the saved alerts with it.
        // With a null context no item counts as seen, so is_new alone decides.
        this.context = context;
        apps = parseApps(appsData);
        bundlePages = parseBundlePages(bundlesData);
    }

    /**
     * Parse the apps from the array received as parameter and set the new apps
     * in the process.
     *
     * @param array - the array to be parsed.
     * @return the list of apps.
     */
    private ArrayList<App> parseApps(Array array) {
        ArrayList<App> result = new ArrayList<>();
        int newApps = 0;
        for (int i = 0; i < array.size(); i++) {
            App oneApp = new App();
            // Every entry must be a Dict, or the cast throws ClassCastException. The name is also
            // the key for the seen flag.
            oneApp.setName(((Dict) array.get(i)).getConfiguration("name").getValue());
            oneApp.setUrl(((Dict) array.get(i)).getConfiguration("url").getValue());
            oneApp.setImage(((Dict) array.get(i)).getConfiguration("icon").getValue());

            String panel = ((Dict) array.get(i)).getConfiguration("banner568").getValue();
            // An app is new only if it has not been saved as seen and is_new is exactly 1. Any
            // other value means not new.
            if (!UtilsMoreAppsAlerts.getAlert(context, oneApp.getName())) {
                oneApp.setNew(((Dict) array.get(i)).getConfigurationInteger("is_new").getValue() == 1);
            } else {
                oneApp.setNew(false);
            }

            if (oneApp.isNew()) newApps++;

            oneApp.setPanelImage(panel);

            result.add(oneApp);
        }

        // The count replaces any previous value rather than adding to it.
        newAppsCount = newApps;
        return result;
    }

    /**
     * Method used for parsing the bundles from Array that are converted in
     * objects in the process.
     *
     * @param array - the array to be parsed.
     * @return the array of bundle pages.
     */
    private ArrayList<BundlePage> parseBundlePages(Array array) {
        ArrayList<BundlePage> toReturn = new ArrayList<>();
        int newPages = 0;
        for (int i = 0; i < array.size(); i++) {
            Dict dictPage = (Dict) array.get(i);
            String name = dictPage.getConfiguration("name").getValue();
            int isNew = dictPage.getConfigurationInteger("is_new").getValue();
            String iconUrl = dictPage.getConfiguration("iconUrl").getValue();
            String backgroundUrl = dictPage.getConfiguration("backgroundUrl").getValue();

            // Button coordinates and sizes are in the 800x1280 design space that BundlePageCreator
            // scales.
            Array itemsButtons = dictPage.getConfigurationArray("buttons");
            ArrayList<BundleButton> buttons = new ArrayList<>();
            for (int j = 0; j < itemsButtons.size(); j++) {
                Dict dictButton = (Dict) itemsButtons.get(j);
                String buttonName = dictButton.getConfiguration("name").getValue();
                int posX = dictButton.getConfigurationInteger("posX").getValue();
                int posY = dictButton.getConfigurationInteger("posY").getValue();
                int width = dictButton.getConfigurationInteger("width").getValue();
                int height = dictButton.getConfigurationInteger("height").getValue();
                String imageUrl = dictButton.getConfiguration("imageUrl").getValue();
                String linkUrl = dictButton.getConfiguration("linkUrl").getValue();

                buttons.add(new BundleButton(buttonName, imageUrl, linkUrl, posX,
                        posY, width, height));
            }
            // Same rule as for apps: a page is new only when it is unseen and is_new is 1.
            boolean newPage = false;
            if (!UtilsMoreAppsAlerts.getAlert(context, name)) {
                if (isNew == 1) newPage = true;
                else newPage = false;
            }

            if (newPage) newPages++;
            toReturn.add(new BundlePage(name, iconUrl, backgroundUrl,
                    buttons, newPage));
        }

        // As with apps, the total is replaced on each parse.
        newPagesCount = newPages;
        return toReturn;
    }

    /**
     * @return the apps that are set when the class is created.
     */
    public ArrayList<App> getApps() {
        return apps;
    }

    /**
     * Set the apps for the class.
     *
     * @param apps - the apps to be set.
     */
    public void setApps(ArrayList<App> apps) {
        this.apps = apps;
    }

    /**
     * @return the number of the new apps.
     */
    public int getNewAppsCount() {
        return newAppsCount;
    }

    /**
     * Set the number of the new apps.
     *
     * @param newApps - the number to be set
     */
    public void setNewAppsCount(int newApps) {
        this.newAppsCount = newApps;
    }

    /**
     * @return the bundles that are set when the class is created.
     */
    public ArrayList<BundlePage> getBundlePages() {
        return bundlePages;
    }

    /**
     * Set the bundles for the class.
     *
     * @param bundles - the bundle pages to be set.
     */
    public void setBundlePages(ArrayList<BundlePage> bundles) {
        this.bundlePages = bundles;
    }

    /**
     * @return the number of new pages.
     */
    public int getNewPagesCount() {
        return newPagesCount;
    }

    /**
     * Set the number of new pages.
     *
     * @param newPages - the number to be set.
     */
    public void setNewPagesCount(int newPages) {
        this.newPagesCount = newPages;
    }

}
