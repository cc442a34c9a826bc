// Stand-in for the H5 play page service (route /h5/play), an outside web page: opens its address, the setting
// h5PlayUrl, with the app that handles it.
package com.tz.gg.pipe.h5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.common.support.env.config.settings.AppSettings;

public class H5PlayPage implements H5Play {
    @Override
    public void init(Context context) {
    }

    @Override
    public void open(Context context) {
        Uri address = Uri.parse(AppSettings.get().optString("h5PlayUrl"));
        context.startActivity(new Intent(Intent.ACTION_VIEW, address).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
