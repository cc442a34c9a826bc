/*
 * Holds one tracking rule read from a JSON object; parse copies each known key into its field,
 * using 0 or an empty string when a key is absent, and returns false only when the "event" name is
 * empty, though every field is filled either way.
 */
package app.track.rules;

import android.text.TextUtils;

import org.json.JSONObject;

import app.util.tools.JsonUtil;

public class EventRule {
    public String eventName;
    public int eventType;  // eventType (1-6)
    /**
     * Expiry mode checked by EventTracker.removeExpiredRules: values 1, 2 and 3 have rules there,
     * and any other value never expires a rule by this field.
     */
    public int loop;
    public int times;  //  次数
    public int rate;  //  概率(0-100)
    public int adType;
    public int ecpmValue;  //  ecpm值
    public int ecpmType;
    public String action;
    public String level;
    public int levelType;

    /**
     * A value of 2 limits the rule to launch day in removeExpiredRules.
     */
    public int timeType;
    public int checkTimes;

    public boolean parse(JSONObject jsonObject) {
        boolean ret = true;
        eventName = JsonUtil.getString(jsonObject, "event", "");
        eventType = JsonUtil.getInt(jsonObject, "eventType", 0);
        times = JsonUtil.getInt(jsonObject, "times", 0);
        loop = JsonUtil.getInt(jsonObject, "loop", 0);
        rate = JsonUtil.getInt(jsonObject, "rate", 0);
        adType = JsonUtil.getInt(jsonObject, "adType", 0);
        ecpmValue = JsonUtil.getInt(jsonObject, "ecpmValue", 0);
        ecpmType = JsonUtil.getInt(jsonObject, "ecpmType", 0);
        action = JsonUtil.getString(jsonObject, "action", "");
        timeType = JsonUtil.getInt(jsonObject, "timeType", 0);
        checkTimes = JsonUtil.getInt(jsonObject, "checkTimes", 0);
        levelType = JsonUtil.getInt(jsonObject, "levelType", 0);
        level = JsonUtil.getString(jsonObject, "level", "");

        if (TextUtils.isEmpty(eventName)) {
            ret = false;
        }
        return ret;
    }
}
