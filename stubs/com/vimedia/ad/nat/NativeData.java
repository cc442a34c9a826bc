// Stand-in for the vendor ad SDK (vimedia): the loaded data of a native ad (texts, images, click action) and the click binding.
// A qapp ad (agent "qapp") is bound as the qapp SDK binds it: its data goes to the app's click handler (SceneController).
package com.vimedia.ad.nat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.nativerender.AdItem;
import adcore.framework.api.common.image.ImageLoader;
import app.base.common.support.env.config.settings.AppSettings;
import app.nativead.click.SceneController;

public class NativeData {
    public AdItem mADParam;
    public List<String> mImageList;
    public String renderType;
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    public final String title;
    public final String desc;
    public final String buttonText;
    /** Opened on a click. */
    public final String clickUrl;
    /** The served data. */
    private final JSONObject data;

    public NativeData(AdItem item, JSONObject data) {
        mADParam = item;
        this.data = data;
        title = data.optString("title", null);
        desc = data.optString("desc", null);
        buttonText = data.optString("button", null);
        clickUrl = data.optString("clickUrl", null);
        renderType = data.optString("renderType", "SignleImg");
        mIconUrl = data.optString("icon", null);
        JSONArray images = data.optJSONArray("images");
        if (images != null) {
            mImageList = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) mImageList.add(images.optString(i));
        }
    }

    /** A platform's own ad view; this SDK draws none. */
    public View getAdView() {
        return null;
    }

    public String ooOooo() {
        return title;
    }

    public String ooooOo() {
        return desc;
    }

    public String o0o000OO() {
        return buttonText;
    }

    /** The video view; this SDK serves no video. */
    public View oooo0000() {
        return null;
    }

    /** Binds the ad to its container: a click on any of the click views is the ad's click. */
    public void oOoo00o0(View container, List<View> clickViews, ViewGroup.LayoutParams lp) {
        View.OnClickListener click = "qapp".equals(mADParam.getAgent()) ? new SceneController(qappData(container.getContext())) : v -> {
            mADParam.onClick();
            if (!TextUtils.isEmpty(clickUrl)) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
    }

    /**
     * The qapp ad's data for its click handler: the click action ("clickAction") on the click URL, the click report
     * to the report server (the setting adReportUrl), and the click told to this ad first.
     */
    private com.qapp.appunion.sdk.newapi.NativeData qappData(Context context) {
        com.qapp.appunion.sdk.newapi.NativeData ad = new com.qapp.appunion.sdk.newapi.NativeData(context.getApplicationContext());
        ad.adId = mADParam.getSid();
        ad.reportUrl = AppSettings.get().optString("adReportUrl");
        ad.clickReportUrl = data.optString("clickReportUrl", null);
        ad.clickAction = data.optInt("clickAction");
        ad.target = data.optString("target", clickUrl);
        ad.appId = data.optString("appId", null);
        ad.launchUrl = data.optString("launchUrl", null);
        ad.appPackage = data.optString("appPackage", null);
        if (clickUrl != null) ad.urlList.add(clickUrl);
        ad.adObject = mADParam;
        ad.clickListener = mADParam::onClick;
        com.qapp.appunion.sdk.newapi.NativeData.served.put(String.valueOf(mADParam.hashCode()), ad);
        return ad;
    }

    /** The first image over the title, as the SDK's views draw it. */
    public View contentView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        if (mImageList != null && !mImageList.isEmpty()) {
            ImageLoader.load$default(ImageLoader.getInstance(), image, mImageList.get(0), 0, 0, 0, 28);
        }
        layout.addView(image);
        TextView text = new TextView(context);
        text.setText(title);
        layout.addView(text);
        return layout;
    }
}
