// Stand-in for the about page (not served): only its item click, which opens the clicked item's page.
package com.stark.more.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DefAboutActivity extends Activity {

    public static void handleItemClick(DefAboutActivity activity, DefAboutItemAdapter itemAdapter,
                                       BaseQuickAdapter<?, ?> adapter, View view, int position) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemAdapter.getItem(position))));
    }
}
