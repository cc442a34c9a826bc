// Stand-in for the vendor ad SDK (adsdk): the ad config (agents and their positions' sids), parsed from JSON
// {"enabled":true,"agents":[{"name":..,"items":[{"name":..,"sid":..,"type":..}]}]}.
package adsdk.core.base.config.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AdConfig {
    public boolean enabled;
    public final List<Agent> agents = new ArrayList<>();

    public static AdConfig parse(String json) {
        if (json == null) return null;
        try {
            JSONObject root = new JSONObject(json);
            AdConfig config = new AdConfig();
            config.enabled = root.optBoolean("enabled");
            JSONArray agents = root.optJSONArray("agents");
            for (int i = 0; agents != null && i < agents.length(); i++) {
                JSONObject agentJson = agents.getJSONObject(i);
                Agent agent = new Agent();
                agent.name = agentJson.getString("name");
                JSONArray items = agentJson.optJSONArray("items");
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject itemJson = items.getJSONObject(j);
                    Item item = new Item();
                    item.name = itemJson.getString("name");
                    item.sid = itemJson.optString("sid");
                    item.type = itemJson.optString("type");
                    agent.items.add(item);
                }
                config.agents.add(agent);
            }
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Agent {
        public String name;
        public final List<Item> items = new ArrayList<>();
    }

    public static final class Item {
        public String name, sid, type;
    }
}
