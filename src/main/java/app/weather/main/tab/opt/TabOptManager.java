package app.weather.main.tab.opt;

import androidx.lifecycle.MutableLiveData;

import com.lib.core.base.util.app.MagicCameraApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tab.home.base.model.BaseTab;

/**
 * The registered tabs, keyed by type, and the default tab configuration, read from the asset
 * default_tab.json on first use.
 */
public final class TabOptManager {

    public static final TabOptManager instance = new TabOptManager();

    private final Map<Integer, BaseTab> creatorMap = new HashMap<>();

    private final MutableLiveData<DefaultTab> defaultTab = new MutableLiveData<>(readDefaultTab());

    /**
     * A later tab of the same type replaces the earlier one.
     */
    public void register(BaseTab tab) {
        creatorMap.put(tab.getType(), tab);
    }

    public Map<Integer, BaseTab> getCreatorMap() {
        return creatorMap;
    }

    public MutableLiveData<DefaultTab> getDefaultTab() {
        return defaultTab;
    }

    private static DefaultTab readDefaultTab() {
        try (InputStream in = MagicCameraApp.getInstance().getAssets().open("default_tab.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            JSONArray array = json.getJSONArray("items");
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                items.add(new Item(item.getInt("type"), item.optInt("hideInExclusive", 0)));
            }
            return new DefaultTab(json.getInt("selectType"), json.getInt("exclusiveSelectType"),
                    Collections.unmodifiableList(items));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read default_tab.json", e);
        }
    }

    /**
     * The tabs to show, in order, and the type of the tab selected first.
     */
    public static final class DefaultTab {

        public final int selectType;

        /**
         * Selected first on an exclusive channel instead of selectType.
         */
        public final int exclusiveSelectType;

        public final List<Item> items;

        public DefaultTab(int selectType, int exclusiveSelectType, List<Item> items) {
            this.selectType = selectType;
            this.exclusiveSelectType = exclusiveSelectType;
            this.items = items;
        }
    }

    /**
     * One tab of the configuration; hideInExclusive 1 hides it on exclusive channels.
     */
    public static final class Item {

        public final int type;

        public final int hideInExclusive;

        public Item(int type, int hideInExclusive) {
            this.type = type;
            this.hideInExclusive = hideInExclusive;
        }
    }
}
