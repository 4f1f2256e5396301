/*
 * Gives readable names to int ids whose decimal values equal the hex digits in their names. Each
 * value is 0x7F070000 (2131165184) plus the low four hex digits of the name, so RES_7F070108 is
 * 2131165184 + 0x108 (264) = 2131165448. The class holds no state and no methods, and the order of
 * the declarations has no effect at run time.
 */
package app.resources.ids;

/**
 * Each field is public static final with a literal initializer, so each one is a compile-time
 * constant that javac copies into the class files of the code that reads it. After changing a
 * value here, every class that uses it must be recompiled, or it keeps the old number.
 */
public final class ResourceIds7F07 {

    // Resource ids in the 0x7f07 range, named after their hex value.
    public static final int RES_7F070108 = 2131165448;
    /**
     * The declarations are interleaved, not sorted, so look an entry up by name. Check for this
     * line: 0x13C is 316, and 2131165184 + 316 = 2131165500. Two fields may share a value without
     * any compile error, so ids stay distinct only while each value matches its distinct name.
     */
    public static final int RES_7F07013C = 2131165500;
    public static final int RES_7F070109 = 2131165449;
    public static final int RES_7F07013D = 2131165501;
    public static final int RES_7F07010A = 2131165450;
    public static final int RES_7F07013E = 2131165502;
    public static final int RES_7F07010B = 2131165451;
    public static final int RES_7F07013F = 2131165503;
    public static final int RES_7F07010C = 2131165452;
    public static final int RES_7F070140 = 2131165504;
    public static final int RES_7F07010D = 2131165453;
    public static final int RES_7F070141 = 2131165505;
    public static final int RES_7F07010E = 2131165454;
    public static final int RES_7F070142 = 2131165506;
    public static final int RES_7F07010F = 2131165455;
    public static final int RES_7F070143 = 2131165507;
    public static final int RES_7F070110 = 2131165456;
    public static final int RES_7F070144 = 2131165508;
    public static final int RES_7F070111 = 2131165457;
    public static final int RES_7F070145 = 2131165509;
    public static final int RES_7F070112 = 2131165458;
    public static final int RES_7F070146 = 2131165510;
    public static final int RES_7F070113 = 2131165459;
    public static final int RES_7F070147 = 2131165511;
    public static final int RES_7F070114 = 2131165460;
    public static final int RES_7F070148 = 2131165512;
    public static final int RES_7F070115 = 2131165461;
    public static final int RES_7F070149 = 2131165513;
    public static final int RES_7F070116 = 2131165462;
    public static final int RES_7F07014A = 2131165514;
    public static final int RES_7F070117 = 2131165463;
    public static final int RES_7F07014B = 2131165515;
    public static final int RES_7F070118 = 2131165464;
    public static final int RES_7F07014C = 2131165516;
    public static final int RES_7F070119 = 2131165465;
    public static final int RES_7F07014D = 2131165517;
    public static final int RES_7F07011A = 2131165466;
    public static final int RES_7F07014E = 2131165518;
    public static final int RES_7F07011B = 2131165467;
    public static final int RES_7F07014F = 2131165519;
    public static final int RES_7F07011C = 2131165468;
    public static final int RES_7F070150 = 2131165520;
    public static final int RES_7F07011D = 2131165469;
    public static final int RES_7F070151 = 2131165521;
    public static final int RES_7F07011E = 2131165470;
    public static final int RES_7F070152 = 2131165522;
    public static final int RES_7F07011F = 2131165471;
    public static final int RES_7F070153 = 2131165523;
    public static final int RES_7F070120 = 2131165472;
    public static final int RES_7F070154 = 2131165524;
    public static final int RES_7F070121 = 2131165473;
    public static final int RES_7F070155 = 2131165525;
    /**
     * 0xEE (238) is the smallest low part in this class: 2131165184 + 238 = 2131165422. From here
     * on, each group of three lines steps the runs at 0xEE, 0x122 and 0x156 by one each.
     */
    public static final int RES_7F0700EE = 2131165422;
    public static final int RES_7F070122 = 2131165474;
    public static final int RES_7F070156 = 2131165526;
    public static final int RES_7F0700EF = 2131165423;
    public static final int RES_7F070123 = 2131165475;
    public static final int RES_7F070157 = 2131165527;
    public static final int RES_7F0700F0 = 2131165424;
    public static final int RES_7F070124 = 2131165476;
    public static final int RES_7F070158 = 2131165528;
    public static final int RES_7F0700F1 = 2131165425;
    public static final int RES_7F070125 = 2131165477;
    public static final int RES_7F070159 = 2131165529;
    public static final int RES_7F0700F2 = 2131165426;
    public static final int RES_7F070126 = 2131165478;
    public static final int RES_7F07015A = 2131165530;
    public static final int RES_7F0700F3 = 2131165427;
    public static final int RES_7F070127 = 2131165479;
    public static final int RES_7F07015B = 2131165531;
    public static final int RES_7F0700F4 = 2131165428;
    public static final int RES_7F070128 = 2131165480;
    public static final int RES_7F07015C = 2131165532;
    public static final int RES_7F0700F5 = 2131165429;
    public static final int RES_7F070129 = 2131165481;
    public static final int RES_7F07015D = 2131165533;
    public static final int RES_7F0700F6 = 2131165430;
    public static final int RES_7F07012A = 2131165482;
    public static final int RES_7F07015E = 2131165534;
    public static final int RES_7F0700F7 = 2131165431;
    public static final int RES_7F07012B = 2131165483;
    public static final int RES_7F07015F = 2131165535;
    public static final int RES_7F0700F8 = 2131165432;
    public static final int RES_7F07012C = 2131165484;
    public static final int RES_7F070160 = 2131165536;
    public static final int RES_7F0700F9 = 2131165433;
    public static final int RES_7F07012D = 2131165485;
    public static final int RES_7F070161 = 2131165537;
    public static final int RES_7F0700FA = 2131165434;
    public static final int RES_7F07012E = 2131165486;
    public static final int RES_7F070162 = 2131165538;
    /**
     * The 0x156 run ends at 0x162 on the line above, so from here the lines come in pairs,
     * stepping 0xFB and 0x12F upward. 0xFB is 251, which gives 2131165435.
     */
    public static final int RES_7F0700FB = 2131165435;
    public static final int RES_7F07012F = 2131165487;
    public static final int RES_7F0700FC = 2131165436;
    public static final int RES_7F070130 = 2131165488;
    public static final int RES_7F0700FD = 2131165437;
    public static final int RES_7F070131 = 2131165489;
    public static final int RES_7F0700FE = 2131165438;
    public static final int RES_7F070132 = 2131165490;
    public static final int RES_7F0700FF = 2131165439;
    public static final int RES_7F070133 = 2131165491;
    public static final int RES_7F070100 = 2131165440;
    public static final int RES_7F070134 = 2131165492;
    public static final int RES_7F070101 = 2131165441;
    public static final int RES_7F070135 = 2131165493;
    public static final int RES_7F070102 = 2131165442;
    public static final int RES_7F070136 = 2131165494;
    public static final int RES_7F070103 = 2131165443;
    public static final int RES_7F070137 = 2131165495;
    public static final int RES_7F070104 = 2131165444;
    public static final int RES_7F070138 = 2131165496;
    public static final int RES_7F070105 = 2131165445;
    public static final int RES_7F070139 = 2131165497;
    public static final int RES_7F070106 = 2131165446;
    public static final int RES_7F07013A = 2131165498;
    public static final int RES_7F070107 = 2131165447;
    /**
     * 0x13B is 315, so this value is 2131165499, one below RES_7F07013C on the second line of the
     * list. Taken together, the runs cover every low part from 0xEE through 0x162 with no gap.
     */
    public static final int RES_7F07013B = 2131165499;
}
