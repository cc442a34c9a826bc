// Stand-in for the vendor game/ad SDK (sdk.*): view ids of its message views.
package sdk.ad.res.view.ids;

public final class ResourceIds {
    public static final int dn_id_msg_Bottom = 0x7f0a1001;
    public static final int dn_id_msg_RightBottom = 0x7f0a1002;
    public static final int dn_id_msg_MainPicture = 0x7f0a1003;
    public static final int dn_id_msg_FullScreen = 0x7f0a1004;
}
