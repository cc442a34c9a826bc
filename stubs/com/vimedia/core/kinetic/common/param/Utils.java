// Stand-in for the vimedia SDK's parameter helper. The project id comes from the SDK's own configuration, which
// this machine has not: it stays empty until set.
package com.vimedia.core.kinetic.common.param;

public class Utils {
    public static String prjid = "";

    public static String get_prjid() {
        return prjid;
    }
}
