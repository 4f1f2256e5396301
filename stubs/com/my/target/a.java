/* Stand-in for the myTarget SDK: an ad config, holding just the slot id. */
package com.my.target;

public final class a {
    private final int slotId;

    public a(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }
}
