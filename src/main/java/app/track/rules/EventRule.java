package app.track.rules;

import android.text.TextUtils;

import org.json.JSONObject;

import app.util.tools.DisplayUtil;

/**
 * One tracking rule read from a config JSON object. Missing keys default to 0 or "".
 */
public class EventRule {
    public String eventName;
    public int eventType;  // eventType (1-6)
    public int loop;
    public int times;  //  次数
    public int rate;  //  概率(0-100)
    public int adType;
    public int ecpmValue;  //  ecpm值
    public int ecpmType;
    public String action;
    public String level;
    public int levelType;

    public int timeType;
    public int checkTimes;

    /**
     * Returns false only for an empty event name, and the other fields are set anyway.
     * EventTracker ignores the result.
     */
    public boolean parse(JSONObject jsonObject) {
        boolean ret = true;
        eventName = DisplayUtil.getString(jsonObject, "event", "");
        eventType = DisplayUtil.getInt(jsonObject, "eventType", 0);
        times = DisplayUtil.getInt(jsonObject, "times", 0);
        loop = DisplayUtil.getInt(jsonObject, "loop", 0);
        rate = DisplayUtil.getInt(jsonObject, "rate", 0);
        adType = DisplayUtil.getInt(jsonObject, "adType", 0);
        ecpmValue = DisplayUtil.getInt(jsonObject, "ecpmValue", 0);
        ecpmType = DisplayUtil.getInt(jsonObject, "ecpmType", 0);
        action = DisplayUtil.getString(jsonObject, "action", "");
        timeType = DisplayUtil.getInt(jsonObject, "timeType", 0);
        checkTimes = DisplayUtil.getInt(jsonObject, "checkTimes", 0);
        levelType = DisplayUtil.getInt(jsonObject, "levelType", 0);
        level = DisplayUtil.getString(jsonObject, "level", "");

        if (TextUtils.isEmpty(eventName)) {
            ret = false;
        }
        return ret;
    }
}
