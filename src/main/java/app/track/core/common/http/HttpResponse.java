package app.track.core.common.http;

/**
 * A response's status code and body; a request that could not be made has status code -1.
 */
public class HttpResponse {
    public int statusCode = -1;
    public String body = "";
}
