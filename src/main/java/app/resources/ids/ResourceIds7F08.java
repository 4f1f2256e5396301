/*
 * Maps names to int ids in the 0x7F08 block: each value is 0x7F080000 (2131230720) plus the low
 * hex part of the name, so RES_7F080189 is 2131230720 + 393 = 2131231113. The class only declares
 * constants, and no field depends on another. Entries can therefore be added, removed or reordered
 * one at a time, though callers compiled against a changed value keep the old copy until they are
 * recompiled.
 */
package app.resources.ids;

/**
 * The top byte is 0x7F, which is below the sign bit, so every value here is a positive int under
 * Integer.MAX_VALUE (2147483647). Ids written with a top byte of 0x80 or above would show up as
 * negative decimals in a table like this.
 */
public final class ResourceIds7F08 {

    // Resource ids in the 0x7f08 range, named after their hex value.
    public static final int RES_7F080189 = 2131231113;
    /**
     * The lines come in groups of four, one step each in the runs at 0x259, 0x28D and 0x2C1, plus
     * a first column that starts at 0x189. For this line, 0x259 is 601, so the value is 2131230720
     * + 601 = 2131231321.
     */
    public static final int RES_7F080259 = 2131231321;
    public static final int RES_7F08028D = 2131231373;
    public static final int RES_7F0802C1 = 2131231425;
    /**
     * 0x1A1 (417) gives 2131231137. Together with 0x189 above and 0x1A2 below, it is one of three
     * outliers: no field covers 0x1A3 through 0x227, so code must not assume that neighbouring
     * names are consecutive values.
     */
    public static final int RES_7F0801A1 = 2131231137;
    public static final int RES_7F08025A = 2131231322;
    public static final int RES_7F08028E = 2131231374;
    public static final int RES_7F0802C2 = 2131231426;
    public static final int RES_7F0801A2 = 2131231138;
    public static final int RES_7F08025B = 2131231323;
    public static final int RES_7F08028F = 2131231375;
    public static final int RES_7F0802C3 = 2131231427;
    /**
     * 0x228 (552) starts the dense part of the first column: 2131230720 + 552 = 2131231272. From
     * here that column rises by one per group until it reaches 0x258.
     */
    public static final int RES_7F080228 = 2131231272;
    public static final int RES_7F08025C = 2131231324;
    public static final int RES_7F080290 = 2131231376;
    public static final int RES_7F0802C4 = 2131231428;
    public static final int RES_7F080229 = 2131231273;
    public static final int RES_7F08025D = 2131231325;
    public static final int RES_7F080291 = 2131231377;
    public static final int RES_7F0802C5 = 2131231429;
    public static final int RES_7F08022A = 2131231274;
    public static final int RES_7F08025E = 2131231326;
    public static final int RES_7F080292 = 2131231378;
    public static final int RES_7F0802C6 = 2131231430;
    public static final int RES_7F08022B = 2131231275;
    public static final int RES_7F08025F = 2131231327;
    public static final int RES_7F080293 = 2131231379;
    public static final int RES_7F0802C7 = 2131231431;
    public static final int RES_7F08022C = 2131231276;
    public static final int RES_7F080260 = 2131231328;
    public static final int RES_7F080294 = 2131231380;
    public static final int RES_7F0802C8 = 2131231432;
    public static final int RES_7F08022D = 2131231277;
    public static final int RES_7F080261 = 2131231329;
    public static final int RES_7F080295 = 2131231381;
    public static final int RES_7F0802C9 = 2131231433;
    public static final int RES_7F08022E = 2131231278;
    public static final int RES_7F080262 = 2131231330;
    public static final int RES_7F080296 = 2131231382;
    public static final int RES_7F0802CA = 2131231434;
    public static final int RES_7F08022F = 2131231279;
    public static final int RES_7F080263 = 2131231331;
    public static final int RES_7F080297 = 2131231383;
    public static final int RES_7F0802CB = 2131231435;
    public static final int RES_7F080230 = 2131231280;
    public static final int RES_7F080264 = 2131231332;
    public static final int RES_7F080298 = 2131231384;
    public static final int RES_7F0802CC = 2131231436;
    public static final int RES_7F080231 = 2131231281;
    public static final int RES_7F080265 = 2131231333;
    public static final int RES_7F080299 = 2131231385;
    public static final int RES_7F0802CD = 2131231437;
    public static final int RES_7F080232 = 2131231282;
    public static final int RES_7F080266 = 2131231334;
    public static final int RES_7F08029A = 2131231386;
    public static final int RES_7F0802CE = 2131231438;
    public static final int RES_7F080233 = 2131231283;
    public static final int RES_7F080267 = 2131231335;
    /**
     * Because these are compile-time constants, they can serve as case labels in a switch
     * statement. Such a switch compiles only while no two of the chosen fields share a value.
     * Check for this line: 0x29B is 667, which gives 2131231387.
     */
    public static final int RES_7F08029B = 2131231387;
    public static final int RES_7F0802CF = 2131231439;
    public static final int RES_7F080234 = 2131231284;
    public static final int RES_7F080268 = 2131231336;
    public static final int RES_7F08029C = 2131231388;
    public static final int RES_7F0802D0 = 2131231440;
    public static final int RES_7F080235 = 2131231285;
    public static final int RES_7F080269 = 2131231337;
    public static final int RES_7F08029D = 2131231389;
    public static final int RES_7F0802D1 = 2131231441;
    public static final int RES_7F080236 = 2131231286;
    public static final int RES_7F08026A = 2131231338;
    public static final int RES_7F08029E = 2131231390;
    public static final int RES_7F0802D2 = 2131231442;
    public static final int RES_7F080237 = 2131231287;
    public static final int RES_7F08026B = 2131231339;
    public static final int RES_7F08029F = 2131231391;
    public static final int RES_7F0802D3 = 2131231443;
    public static final int RES_7F080238 = 2131231288;
    public static final int RES_7F08026C = 2131231340;
    public static final int RES_7F0802A0 = 2131231392;
    public static final int RES_7F0802D4 = 2131231444;
    public static final int RES_7F080239 = 2131231289;
    public static final int RES_7F08026D = 2131231341;
    public static final int RES_7F0802A1 = 2131231393;
    public static final int RES_7F0802D5 = 2131231445;
    public static final int RES_7F08023A = 2131231290;
    public static final int RES_7F08026E = 2131231342;
    public static final int RES_7F0802A2 = 2131231394;
    public static final int RES_7F0802D6 = 2131231446;
    public static final int RES_7F08023B = 2131231291;
    public static final int RES_7F08026F = 2131231343;
    public static final int RES_7F0802A3 = 2131231395;
    public static final int RES_7F0802D7 = 2131231447;
    public static final int RES_7F08023C = 2131231292;
    public static final int RES_7F080270 = 2131231344;
    public static final int RES_7F0802A4 = 2131231396;
    public static final int RES_7F0802D8 = 2131231448;
    public static final int RES_7F08023D = 2131231293;
    public static final int RES_7F080271 = 2131231345;
    public static final int RES_7F0802A5 = 2131231397;
    public static final int RES_7F0802D9 = 2131231449;
    public static final int RES_7F08023E = 2131231294;
    public static final int RES_7F080272 = 2131231346;
    public static final int RES_7F0802A6 = 2131231398;
    public static final int RES_7F0802DA = 2131231450;
    public static final int RES_7F08023F = 2131231295;
    public static final int RES_7F080273 = 2131231347;
    public static final int RES_7F0802A7 = 2131231399;
    public static final int RES_7F0802DB = 2131231451;
    public static final int RES_7F080240 = 2131231296;
    public static final int RES_7F080274 = 2131231348;
    public static final int RES_7F0802A8 = 2131231400;
    public static final int RES_7F0802DC = 2131231452;
    public static final int RES_7F080241 = 2131231297;
    public static final int RES_7F080275 = 2131231349;
    public static final int RES_7F0802A9 = 2131231401;
    public static final int RES_7F0802DD = 2131231453;
    public static final int RES_7F080242 = 2131231298;
    public static final int RES_7F080276 = 2131231350;
    public static final int RES_7F0802AA = 2131231402;
    public static final int RES_7F0802DE = 2131231454;
    public static final int RES_7F080243 = 2131231299;
    public static final int RES_7F080277 = 2131231351;
    public static final int RES_7F0802AB = 2131231403;
    public static final int RES_7F0802DF = 2131231455;
    public static final int RES_7F080244 = 2131231300;
    public static final int RES_7F080278 = 2131231352;
    public static final int RES_7F0802AC = 2131231404;
    public static final int RES_7F0802E0 = 2131231456;
    public static final int RES_7F080245 = 2131231301;
    public static final int RES_7F080279 = 2131231353;
    public static final int RES_7F0802AD = 2131231405;
    public static final int RES_7F0802E1 = 2131231457;
    public static final int RES_7F080246 = 2131231302;
    public static final int RES_7F08027A = 2131231354;
    public static final int RES_7F0802AE = 2131231406;
    public static final int RES_7F0802E2 = 2131231458;
    public static final int RES_7F080247 = 2131231303;
    public static final int RES_7F08027B = 2131231355;
    public static final int RES_7F0802AF = 2131231407;
    public static final int RES_7F0802E3 = 2131231459;
    public static final int RES_7F080248 = 2131231304;
    public static final int RES_7F08027C = 2131231356;
    public static final int RES_7F0802B0 = 2131231408;
    /**
     * 0x2E4 (740) gives 2131231460, the largest value in the class. The fourth column ends here,
     * so the lines below come in threes.
     */
    public static final int RES_7F0802E4 = 2131231460;
    /**
     * The groups of three continue the runs at 0x249, 0x27D and 0x2B1. For this line, 0x249 is
     * 585, so the value is 2131230720 + 585 = 2131231305.
     */
    public static final int RES_7F080249 = 2131231305;
    public static final int RES_7F08027D = 2131231357;
    public static final int RES_7F0802B1 = 2131231409;
    public static final int RES_7F08024A = 2131231306;
    public static final int RES_7F08027E = 2131231358;
    public static final int RES_7F0802B2 = 2131231410;
    public static final int RES_7F08024B = 2131231307;
    public static final int RES_7F08027F = 2131231359;
    public static final int RES_7F0802B3 = 2131231411;
    public static final int RES_7F08024C = 2131231308;
    public static final int RES_7F080280 = 2131231360;
    public static final int RES_7F0802B4 = 2131231412;
    public static final int RES_7F08024D = 2131231309;
    public static final int RES_7F080281 = 2131231361;
    public static final int RES_7F0802B5 = 2131231413;
    public static final int RES_7F08024E = 2131231310;
    public static final int RES_7F080282 = 2131231362;
    public static final int RES_7F0802B6 = 2131231414;
    public static final int RES_7F08024F = 2131231311;
    public static final int RES_7F080283 = 2131231363;
    public static final int RES_7F0802B7 = 2131231415;
    public static final int RES_7F080250 = 2131231312;
    public static final int RES_7F080284 = 2131231364;
    public static final int RES_7F0802B8 = 2131231416;
    public static final int RES_7F080251 = 2131231313;
    public static final int RES_7F080285 = 2131231365;
    public static final int RES_7F0802B9 = 2131231417;
    public static final int RES_7F080252 = 2131231314;
    public static final int RES_7F080286 = 2131231366;
    public static final int RES_7F0802BA = 2131231418;
    public static final int RES_7F080253 = 2131231315;
    public static final int RES_7F080287 = 2131231367;
    public static final int RES_7F0802BB = 2131231419;
    public static final int RES_7F080254 = 2131231316;
    public static final int RES_7F080288 = 2131231368;
    public static final int RES_7F0802BC = 2131231420;
    public static final int RES_7F080255 = 2131231317;
    public static final int RES_7F080289 = 2131231369;
    public static final int RES_7F0802BD = 2131231421;
    public static final int RES_7F080256 = 2131231318;
    public static final int RES_7F08028A = 2131231370;
    public static final int RES_7F0802BE = 2131231422;
    public static final int RES_7F080257 = 2131231319;
    public static final int RES_7F08028B = 2131231371;
    public static final int RES_7F0802BF = 2131231423;
    public static final int RES_7F080258 = 2131231320;
    public static final int RES_7F08028C = 2131231372;
    /**
     * 0x2C0 is 704, so this value is 2131231424, one below RES_7F0802C1 near the top. The four
     * columns meet end to end and cover 0x228 through 0x2E4 with no gap, alongside the three
     * outliers.
     */
    public static final int RES_7F0802C0 = 2131231424;
}
