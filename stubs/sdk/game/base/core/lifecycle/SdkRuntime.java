// Stand-in for the vendor game/ad SDK (sdk.*): the SDK's runtime, holding the application, the current
// activity, its init flags and the configs it parsed. Configs are read from the SDK's preferences file
// VigamePrefs.xml in the app's files folder (its native store in the real SDK).
package sdk.game.base.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public final class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public Application application;
    public Activity currentActivity;
    public boolean initialized;
    public boolean nativeReady;
    public boolean netMmcPending;
    public JSONObject adConfig;
    public JSONObject mmChannel;
    public final XyxConfig xyxConfig = new XyxConfig();
    public final List<ChannelListener> channelListeners = new CopyOnWriteArrayList<>();

    public Context getContext() {
        return currentActivity != null ? currentActivity.getApplicationContext() : application;
    }

    /** The config stored under the key, or null. */
    public String getConfig(String key) {
        Context context = getContext();
        if (context == null) return null;
        File file = new File(context.getFilesDir(), "VigamePrefs.xml");
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            Element element = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement().getElementsByTagName(key).item(0);
            return element == null ? null : element.getTextContent();
        } catch (Exception e) {
            return null;
        }
    }

    public interface ChannelListener {
        void onChannelResult(ChannelType type, ResultCode code);
    }

    /** The mini-game config, kept as given. */
    public static final class XyxConfig {
        public String text;

        public void load(String text) {
            this.text = text;
        }
    }
}
