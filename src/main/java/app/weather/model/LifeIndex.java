package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * All five indices are created up front, and every index defaults to 0. Only Comfort's desc starts
 * empty; the other descs start null. The nested classes are not final because the daily models
 * extend them with a date.
 */
public final class LifeIndex {
    @oooo0000("ultraviolet")
    public Ultraviolet ultraviolet = new Ultraviolet();
    @oooo0000("comfort")
    public Comfort comfort = new Comfort();
    @oooo0000("carWashing")
    public CarWashing carWashing = new CarWashing();
    @oooo0000("dressing")
    public Dressing dressing = new Dressing();
    @oooo0000("coldRisk")
    public ColdRisk coldRisk = new ColdRisk();
    
    // 紫外线指数
    public static class Ultraviolet {
        @oooo0000("index")
        public int index;
        @oooo0000("desc")
        public String desc;
    }
    
    // 舒适度指数
    public static class Comfort {
        @oooo0000("index")
        public int index;
        @oooo0000("desc")
        public String desc = "";
    }
    
    // 洗车指数
    public static class CarWashing {
        @oooo0000("index")
        public int index;
        @oooo0000("desc")
        public String desc;
    }
    
    // 穿衣指数
    public static class Dressing {
        @oooo0000("index")
        public int index;
        @oooo0000("desc")
        public String desc;
    }
    
    // 感冒风险
    public static class ColdRisk {
        @oooo0000("index")
        public int index;
        @oooo0000("desc")
        public String desc;
    }
}
