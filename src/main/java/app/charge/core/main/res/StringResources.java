/*
 * Re-exports the smart-charge-closed tip string resource ID for the charge module.
 */
package app.charge.core.main.res;

import net.vuandroidm.mctspark.R;

/** The charge module's strings. */
public final class StringResources {
    public static final int tip_smart_charge_closed = R.string.tip_smart_charge_closed;
}
