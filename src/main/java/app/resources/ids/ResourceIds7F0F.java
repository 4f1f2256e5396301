/*
 * Declares int ids in the 0x7F0F block. Each value is 0x7F0F0000 (2131689472) plus the low hex
 * part of its name, so RES_7F0F001C is 2131689472 + 28 = 2131689500. The constants stand alone,
 * with no methods and no shared state, and javac inlines them into any class compiled against
 * them.
 */
package app.resources.ids;

/**
 * The class is final, so it cannot be subclassed, and its fields are read statically, as in
 * ResourceIds7F0F.RES_7F0F00D3.
 */
public final class ResourceIds7F0F {

    // Resource ids in the 0x7f0f range, named after their hex value.
    public static final int RES_7F0F001C = 2131689500;
    /**
     * Through the 0x139 line, the lines come in groups of three. The middle and last columns step
     * runs that start at 0xD3 and 0x10A, while the first column jumps: 0x1C, 0x1F, 0x8A, 0xA0,
     * then 0xA3 upward. 0xD3 is 211, so this value is 2131689683.
     */
    public static final int RES_7F0F00D3 = 2131689683;
    public static final int RES_7F0F010A = 2131689738;
    public static final int RES_7F0F001F = 2131689503;
    public static final int RES_7F0F00D4 = 2131689684;
    public static final int RES_7F0F010B = 2131689739;
    /**
     * 0x8A is 138, which gives 2131689610. No field covers 0x1D, 0x1E, 0x20 through 0x89, or 0xA1
     * and 0xA2, so the low end is sparse, and a range of ids cannot be walked by adding one.
     */
    public static final int RES_7F0F008A = 2131689610;
    public static final int RES_7F0F00D5 = 2131689685;
    public static final int RES_7F0F010C = 2131689740;
    public static final int RES_7F0F00A0 = 2131689632;
    public static final int RES_7F0F00D6 = 2131689686;
    public static final int RES_7F0F010D = 2131689741;
    public static final int RES_7F0F00A3 = 2131689635;
    public static final int RES_7F0F00D7 = 2131689687;
    public static final int RES_7F0F010E = 2131689742;
    public static final int RES_7F0F00A4 = 2131689636;
    public static final int RES_7F0F00D8 = 2131689688;
    public static final int RES_7F0F010F = 2131689743;
    public static final int RES_7F0F00A5 = 2131689637;
    public static final int RES_7F0F00D9 = 2131689689;
    public static final int RES_7F0F0110 = 2131689744;
    public static final int RES_7F0F00A6 = 2131689638;
    public static final int RES_7F0F00DA = 2131689690;
    public static final int RES_7F0F0111 = 2131689745;
    public static final int RES_7F0F00A7 = 2131689639;
    public static final int RES_7F0F00DB = 2131689691;
    public static final int RES_7F0F0112 = 2131689746;
    public static final int RES_7F0F00A8 = 2131689640;
    public static final int RES_7F0F00DC = 2131689692;
    public static final int RES_7F0F0113 = 2131689747;
    public static final int RES_7F0F00A9 = 2131689641;
    public static final int RES_7F0F00DD = 2131689693;
    public static final int RES_7F0F0114 = 2131689748;
    public static final int RES_7F0F00AA = 2131689642;
    public static final int RES_7F0F00DE = 2131689694;
    public static final int RES_7F0F0115 = 2131689749;
    public static final int RES_7F0F00AB = 2131689643;
    public static final int RES_7F0F00DF = 2131689695;
    public static final int RES_7F0F0116 = 2131689750;
    public static final int RES_7F0F00AC = 2131689644;
    public static final int RES_7F0F00E0 = 2131689696;
    public static final int RES_7F0F0117 = 2131689751;
    public static final int RES_7F0F00AD = 2131689645;
    public static final int RES_7F0F00E1 = 2131689697;
    public static final int RES_7F0F0118 = 2131689752;
    public static final int RES_7F0F00AE = 2131689646;
    public static final int RES_7F0F00E2 = 2131689698;
    public static final int RES_7F0F0119 = 2131689753;
    public static final int RES_7F0F00AF = 2131689647;
    public static final int RES_7F0F00E3 = 2131689699;
    public static final int RES_7F0F011A = 2131689754;
    public static final int RES_7F0F00B0 = 2131689648;
    public static final int RES_7F0F00E4 = 2131689700;
    public static final int RES_7F0F011B = 2131689755;
    public static final int RES_7F0F00B1 = 2131689649;
    public static final int RES_7F0F00E5 = 2131689701;
    public static final int RES_7F0F011C = 2131689756;
    public static final int RES_7F0F00B2 = 2131689650;
    public static final int RES_7F0F00E6 = 2131689702;
    public static final int RES_7F0F011D = 2131689757;
    public static final int RES_7F0F00B3 = 2131689651;
    public static final int RES_7F0F00E7 = 2131689703;
    /**
     * 0x139 is 313, which gives 2131689785, the largest value here. It stands alone after the
     * 0x10A run ends at 0x11D. From the next line on, the list pairs runs that start at 0xB4 and
     * 0xE8.
     */
    public static final int RES_7F0F0139 = 2131689785;
    public static final int RES_7F0F00B4 = 2131689652;
    public static final int RES_7F0F00E8 = 2131689704;
    public static final int RES_7F0F00B5 = 2131689653;
    public static final int RES_7F0F00E9 = 2131689705;
    public static final int RES_7F0F00B6 = 2131689654;
    public static final int RES_7F0F00EA = 2131689706;
    public static final int RES_7F0F00B7 = 2131689655;
    public static final int RES_7F0F00EB = 2131689707;
    public static final int RES_7F0F00B8 = 2131689656;
    public static final int RES_7F0F00EC = 2131689708;
    public static final int RES_7F0F00B9 = 2131689657;
    public static final int RES_7F0F00ED = 2131689709;
    public static final int RES_7F0F00BA = 2131689658;
    public static final int RES_7F0F00EE = 2131689710;
    public static final int RES_7F0F00BB = 2131689659;
    public static final int RES_7F0F00EF = 2131689711;
    public static final int RES_7F0F00BC = 2131689660;
    public static final int RES_7F0F00F0 = 2131689712;
    public static final int RES_7F0F00BD = 2131689661;
    public static final int RES_7F0F00F1 = 2131689713;
    public static final int RES_7F0F00BE = 2131689662;
    public static final int RES_7F0F00F2 = 2131689714;
    public static final int RES_7F0F00BF = 2131689663;
    public static final int RES_7F0F00F3 = 2131689715;
    public static final int RES_7F0F00C0 = 2131689664;
    public static final int RES_7F0F00F4 = 2131689716;
    public static final int RES_7F0F00C1 = 2131689665;
    public static final int RES_7F0F00F5 = 2131689717;
    public static final int RES_7F0F00C2 = 2131689666;
    public static final int RES_7F0F00F6 = 2131689718;
    public static final int RES_7F0F00C3 = 2131689667;
    public static final int RES_7F0F00F7 = 2131689719;
    public static final int RES_7F0F00C4 = 2131689668;
    public static final int RES_7F0F00F8 = 2131689720;
    public static final int RES_7F0F00C5 = 2131689669;
    /**
     * Here the second run jumps from 0xF8 to 0xFC, so no field covers 0xF9, 0xFA or 0xFB. 0xFC is
     * 252, which gives 2131689724.
     */
    public static final int RES_7F0F00FC = 2131689724;
    public static final int RES_7F0F00C6 = 2131689670;
    public static final int RES_7F0F00FD = 2131689725;
    public static final int RES_7F0F00C7 = 2131689671;
    public static final int RES_7F0F00FE = 2131689726;
    public static final int RES_7F0F00C8 = 2131689672;
    public static final int RES_7F0F00FF = 2131689727;
    public static final int RES_7F0F00C9 = 2131689673;
    public static final int RES_7F0F0100 = 2131689728;
    public static final int RES_7F0F00CA = 2131689674;
    public static final int RES_7F0F0101 = 2131689729;
    public static final int RES_7F0F00CB = 2131689675;
    public static final int RES_7F0F0102 = 2131689730;
    public static final int RES_7F0F00CC = 2131689676;
    public static final int RES_7F0F0103 = 2131689731;
    public static final int RES_7F0F00CD = 2131689677;
    public static final int RES_7F0F0104 = 2131689732;
    public static final int RES_7F0F00CE = 2131689678;
    public static final int RES_7F0F0105 = 2131689733;
    public static final int RES_7F0F00CF = 2131689679;
    public static final int RES_7F0F0106 = 2131689734;
    public static final int RES_7F0F00D0 = 2131689680;
    public static final int RES_7F0F0107 = 2131689735;
    public static final int RES_7F0F00D1 = 2131689681;
    public static final int RES_7F0F0108 = 2131689736;
    public static final int RES_7F0F00D2 = 2131689682;
    /**
     * 0x109 is 265, which gives 2131689737, one below RES_7F0F010A near the top. As a result,
     * every low part from 0xA3 through 0x11D has a field except the 0xF9 to 0xFB hole.
     */
    public static final int RES_7F0F0109 = 2131689737;
}
