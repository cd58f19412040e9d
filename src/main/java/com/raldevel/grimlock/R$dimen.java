/*
 * Holds integer resource ids for dimension values used by layouts and code. A caller passes an id
 * to Resources.getDimension or getDimensionPixelSize, which converts the stored unit to pixels for
 * the current display. The fields are static and non-final, so each use reads the field at
 * runtime, and none can serve as a switch case label. A private constructor keeps the class from
 * being instantiated.
 */
package com.raldevel.grimlock;

public final class R$dimen {
    /**
     * The int is only a key, and the resolved size comes from the resources. Nothing checked here
     * ties a field's name to the size it loads.
     */
    public static int activity_horizontal_margin = 2131099729;
    public static int activity_margin_half = 2131099730;
    public static int button_height = 2131099736;
    public static int card_radius = 2131099737;
    public static int circular_loader_height_width = 2131099741;
    public static int corner_radius_3dp = 2131099766;
    public static int corner_radius_4dp = 2131099767;
    public static int corner_radius_8dp = 2131099768;
    public static int devider_height = 2131099818;
    /**
     * dimen_0, dimen_0dp and dimen_0_5dp are three separate ids, so swapping one for another
     * changes which resource is loaded even where the names read alike.
     */
    public static int dimen_0 = 2131099819;
    public static int dimen_0_5dp = 2131099820;
    public static int dimen_0dp = 2131099821;
    public static int dimen_1 = 2131099822;
    public static int dimen_100dp = 2131099823;
    public static int dimen_10dp = 2131099824;
    public static int dimen_120dp = 2131099825;
    public static int dimen_12dp = 2131099826;
    public static int dimen_130dp = 2131099827;
    public static int dimen_135dp = 2131099828;
    public static int dimen_13dp = 2131099829;
    public static int dimen_14dp = 2131099830;
    public static int dimen_150dp = 2131099831;
    public static int dimen_15dp = 2131099832;
    public static int dimen_160dp = 2131099833;
    public static int dimen_165dp = 2131099834;
    public static int dimen_16dp = 2131099835;
    public static int dimen_17dp = 2131099836;
    public static int dimen_180dp = 2131099837;
    public static int dimen_18dp = 2131099838;
    public static int dimen_19dp = 2131099839;
    /**
     * dimen_1dp, dimen_1px and dimen_1sp are distinct ids, and no unit in a name is enforced here.
     * For a resource stored in dp, getDimension multiplies by display density, so 1dp at density
     * 3.0 gives 3.0 px. A value stored in sp also scales by the user's font scale.
     */
    public static int dimen_1dp = 2131099840;
    public static int dimen_1px = 2131099841;
    public static int dimen_1sp = 2131099842;
    public static int dimen_2 = 2131099843;
    public static int dimen_200dp = 2131099844;
    public static int dimen_20dp = 2131099845;
    public static int dimen_21dp = 2131099846;
    public static int dimen_22dp = 2131099847;
    public static int dimen_23dp = 2131099848;
    public static int dimen_24dp = 2131099849;
    public static int dimen_25 = 2131099850;
    public static int dimen_250dp = 2131099851;
    public static int dimen_25dp = 2131099852;
    public static int dimen_26dp = 2131099853;
    public static int dimen_28dp = 2131099854;
    public static int dimen_29_5dp = 2131099855;
    public static int dimen_2dp = 2131099856;
    public static int dimen_300dp = 2131099857;
    public static int dimen_30dp = 2131099858;
    public static int dimen_31dp = 2131099859;
    public static int dimen_32dp = 2131099860;
    public static int dimen_35dp = 2131099861;
    public static int dimen_36dp = 2131099862;
    public static int dimen_3dp = 2131099863;
    public static int dimen_4 = 2131099864;
    public static int dimen_40dp = 2131099865;
    public static int dimen_42dp = 2131099866;
    public static int dimen_44 = 2131099867;
    public static int dimen_44dp = 2131099868;
    public static int dimen_45dp = 2131099869;
    public static int dimen_48dp = 2131099870;
    public static int dimen_49dp = 2131099871;
    /**
     * dimen_4__dp and dimen_4_half_dp are separate fields with their own ids, and the double
     * underscore is part of the name, so a reference must spell it exactly.
     */
    public static int dimen_4__dp = 2131099872;
    public static int dimen_4_half_dp = 2131099873;
    public static int dimen_4dp = 2131099874;
    public static int dimen_50dp = 2131099875;
    public static int dimen_51sp = 2131099876;
    public static int dimen_54dp = 2131099877;
    public static int dimen_56dp = 2131099878;
    public static int dimen_58dp = 2131099879;
    public static int dimen_5dp = 2131099880;
    public static int dimen_6 = 2131099881;
    public static int dimen_60dp = 2131099882;
    public static int dimen_63dp = 2131099883;
    public static int dimen_66dp = 2131099884;
    public static int dimen_67dp = 2131099885;
    public static int dimen_68dp = 2131099886;
    public static int dimen_6dp = 2131099887;
    public static int dimen_70dp = 2131099888;
    /**
     * Ids rise with the alphabetical order of the names, which is why dimen_7dp sorts after
     * dimen_70dp. The ordering carries no meaning, and nothing in this class depends on it.
     */
    public static int dimen_7dp = 2131099891;
    public static int dimen_80dp = 2131099892;
    public static int dimen_84dp = 2131099893;
    public static int dimen_8_5dp = 2131099894;
    public static int dimen_8dp = 2131099895;
    public static int dimen_90dp = 2131099896;
    public static int dimen_91dp = 2131099897;
    public static int dimen_92dp = 2131099898;
    public static int dimen_93dp = 2131099899;
    public static int dimen_94dp = 2131099900;
    public static int dimen_9_5dp = 2131099901;
    public static int dimen_9dp = 2131099902;
    public static int filter_item_height = 2131099908;
    public static int height_8dp = 2131099909;
    public static int leku_gap = 2131099920;
    public static int leku_information_bottom_margin = 2131099921;
    /**
     * margin_0_5dp is its own id, separate from dimen_0_5dp, so changing one resource leaves the
     * other as it is.
     */
    public static int margin_0_5dp = 2131100310;
    public static int rate_bar_width = 2131100763;
    public static int rating_star_margin = 2131100764;
    public static int sdk_top_margin = 2131100765;
    public static int sdk_ui_margin = 2131100766;
    /**
     * For text sizes, getDimension returns a float pixel size. getDimensionPixelSize instead
     * rounds to an int and keeps any nonzero size at least 1, so 10.4 px becomes 10 and 0.2 px
     * becomes 1.
     */
    public static int textsize_11 = 2131100779;
    public static int textsize_13 = 2131100781;
    public static int textsize_15 = 2131100783;
    public static int textsize_18 = 2131100785;
    public static int textsize_21 = 2131100787;
    public static int textsize_22 = 2131100788;
    public static int textsize_23 = 2131100789;
    public static int textsize_24 = 2131100790;
    public static int textsize_25 = 2131100791;
    public static int textsize_28 = 2131100792;
    public static int textsize_35 = 2131100793;
    public static int textsize_4 = 2131100794;
    public static int textsize_6 = 2131100796;
    public static int textsize_8 = 2131100797;
    public static int textsize_9 = 2131100798;
    public static int textsize_default = 2131100799;
    public static int thin_0_5 = 2131100800;
    public static int title_17sp = 2131100804;
    public static int title_28sp = 2131100805;
    public static int unavailable_filter_screen_area_height = 2131100814;

    private R$dimen() {
    }
}
