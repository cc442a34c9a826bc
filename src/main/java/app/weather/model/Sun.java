package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Not final, so AstroDaily can add a date. Both times start empty.
 */
public class Sun {
    @oooo0000("sunrise")
    public Sunrise sunrise = new Sunrise();
    @oooo0000("sunset")
    public Sunset sunset = new Sunset();
    
    public static final class Sunrise {
        @oooo0000("time")
        public String time = "";
    }
    
    public static final class Sunset {
        @oooo0000("time")
        public String time = "";
    }
}
