package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Wraps a code and a message around data, which starts null.
 */
public class ApiResponse<T> {
    @oooo0000("code")
    public int code;
    
    @oooo0000("message")
    public String message;
    
    @oooo0000("data")
    public T data;
    
}
