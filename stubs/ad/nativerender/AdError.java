// Stand-in for the vendor ad SDK: an ad error, the SDK's code and message and the ad platform's.
package ad.nativerender;

public final class AdError {
    public final String code;
    public final String msg;
    public final String platformCode;
    public final String platformMsg;
    public String sid;
    public String agent;
    public String adType;
    public int adId;

    public AdError(String code, String msg, String platformCode, String platformMsg) {
        this.code = code;
        this.msg = msg;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getErrorInfo() {
        return code + ":" + msg + " (" + platformCode + ":" + platformMsg + ")";
    }
}
