package app.resources.ids;

/**
 * Each value is the hex in its name read as a decimal: 0x7F0601C6 is 2131100102.
 */
public final class ResourceIds7F06 {

    // Resource ids in the 0x7f06 range, named after their hex value.
    public static final int RES_7F0601C6 = 2131100102;
    public static final int RES_7F0601C7 = 2131100103;
    public static final int RES_7F0601C8 = 2131100104;
    public static final int RES_7F0601C9 = 2131100105;
}
