/*
 * Bundles five life indices, each an integer index with a text description. Every nested object is
 * created eagerly, so a missing key leaves an empty object instead of null. The nested classes are
 * left non-final so the Daily models can extend them with a date. The JSON keys here are
 * camelCase, unlike the snake_case keys in the other models.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public final class LifeIndex {
    @SerializedName("ultraviolet")
    public Ultraviolet ultraviolet = new Ultraviolet();
    @SerializedName("comfort")
    public Comfort comfort = new Comfort();
    @SerializedName("carWashing")
    public CarWashing carWashing = new CarWashing();
    @SerializedName("dressing")
    public Dressing dressing = new Dressing();
    @SerializedName("coldRisk")
    public ColdRisk coldRisk = new ColdRisk();
    
    // 紫外线指数
    public static class Ultraviolet {
        @SerializedName("index")
        public int index;
        @SerializedName("desc")
        public String desc;
    }
    
    // 舒适度指数
    public static class Comfort {
        @SerializedName("index")
        public int index;
        /**
         * Only Comfort defaults its description to an empty string; the other four descriptions
         * stay null when the key is absent.
         */
        @SerializedName("desc")
        public String desc = "";
    }
    
    // 洗车指数
    public static class CarWashing {
        @SerializedName("index")
        public int index;
        @SerializedName("desc")
        public String desc;
    }
    
    // 穿衣指数
    public static class Dressing {
        @SerializedName("index")
        public int index;
        @SerializedName("desc")
        public String desc;
    }
    
    // 感冒风险
    public static class ColdRisk {
        @SerializedName("index")
        public int index;
        @SerializedName("desc")
        public String desc;
    }
}
