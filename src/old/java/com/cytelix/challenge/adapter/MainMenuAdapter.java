/*
 * Builds main menu rows from a title array and a parallel drawable array read at the same
 * position, and inflates a new row on every call. Unless the app_name string equals "20 Pullups",
 * row 5 hides its title and icon and keeps only its separator, resized to a one-pixel line under
 * the title, so that row acts as a divider. Row 8 shows the pending count held in
 * MainActivity.MORE_APPS_ALERTS_COUNT and passes it to the launcher badge.
 */
package com.cytelix.challenge.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.activity.MainActivity;
import com.cytelix.challenge.more_apps.UtilsBadge;
import com.cytelix.challenge.utils.Logger;

@SuppressWarnings("unused")
public class MainMenuAdapter extends BaseAdapter {
    public static final String ITEM4 = "7m5BmoooCYqjTjC1sBIn2xhvf+r76ngwusjq3B0WMmdtbhXl59WPmamt0fIHjYbczgKWVeZ45J132PvjE9s2xJsRz+";

    private Context mContext;
    private Activity mActivity;
    private LayoutInflater inflater;
    private String[] menuItemsList;
    private TypedArray menuDrawableList;

    public MainMenuAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        menuItemsList = mContext.getResources().getStringArray(R.array.menu_items_array);
        menuDrawableList = mContext.getResources().obtainTypedArray(R.array.menu_items_drawable);
        inflater = (LayoutInflater) mContext.getApplicationContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the titles, and the drawable array is read at the same index, so
        // the two arrays should line up entry for entry.
        return menuItemsList.length;
    }

    @Override
    public Object getItem(int position) {
        return menuItemsList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.main_menu_item_layout, parent, false);
        TextView txtMenuItemTitle = convertView.findViewById(R.id.txt_menu_item_title);
        txtMenuItemTitle.setText(menuItemsList[position]);
        ImageView imgMenuItemDrawable = convertView.findViewById(R.id.img_menu_item_image);
        // getResourceId returns the default 0 when the entry holds no resource.
        imgMenuItemDrawable.setImageResource(menuDrawableList.getResourceId(position, 0));

        TextView txtAlertCount = convertView.findViewById(R.id.txt_alert);
        Logger.d("LOG", "20 Pullups " + "   " + mContext.getString(R.string.app_name) +
                "====" + "20 Pullups".equals(mContext.getString(R.string.app_name)));
        // The check compares the resolved app_name string, so any build whose name differs gets
        // the divider at row 5.
        if (!"20 Pullups".equals(mContext.getString(R.string.app_name))) {
            if (position == 5) {
                imgMenuItemDrawable.setVisibility(View.GONE);
                View line = convertView.findViewById(R.id.view_separate_line);

                // The line fills the parent's width, is 1 pixel high and sits below the title
                // view, which is then hidden.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                p.addRule(RelativeLayout.BELOW, R.id.txt_menu_item_title);
                line.setLayoutParams(p);
                txtMenuItemTitle.setVisibility(View.GONE);
            }
        }

        if (position == 8) {
            setMoreAppsAlert(txtAlertCount);
        }
        return convertView;
    }

    /**
     * Zero hides the label, and any other value is shown as text; the badge call runs in both
     * cases with the same count, including zero.
     */
    private void setMoreAppsAlert(TextView txtAlertCount) {
        if (MainActivity.MORE_APPS_ALERTS_COUNT == 0) {
            txtAlertCount.setVisibility(View.GONE);
        } else {
            txtAlertCount.setText(String.valueOf(MainActivity.MORE_APPS_ALERTS_COUNT));
            txtAlertCount.setVisibility(View.VISIBLE);
        }
        UtilsBadge.setBadge(mActivity, MainActivity.MORE_APPS_ALERTS_COUNT);
    }
}
