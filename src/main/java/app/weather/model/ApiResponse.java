/*
 * Generic response envelope that pairs a numeric code and a message with a payload of
 * caller-chosen type T.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("code")
    public int code;
    
    @SerializedName("message")
    public String message;
    
    @SerializedName("data")
    public T data;
    
}
