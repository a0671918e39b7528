/*
 * Holds twenty int arrays, each built once by the static initializer when the class is first used;
 * the class is abstract with only static members. Every array is in strictly ascending order with
 * no repeats, and the same value can sit in several arrays at different positions. Code that reads
 * an entry by position depends on that order, so inserting or removing a value shifts every later
 * index in that array.
 */
package app.resources;

public abstract class StyleableAttributeIds {
    /**
     * final fixes only the reference: each array stays writable, and a write to one element would
     * be seen by every reader of that field.
     */
    public static final int[] BADGE_ATTRS;
    public static final int[] BUTTON_ATTRS;
    public static final int[] CARD_ATTRS;
    public static final int[] CHIP_ATTRS;
    public static final int[] DIALOG_ATTRS;
    public static final int[] DRAWER_ATTRS;
    public static final int[] INPUT_ATTRS;
    public static final int[] ITEM_ATTRS;
    public static final int[] LIST_ATTRS;
    public static final int[] PROGRESS_ATTRS;
    public static final int[] RATING_ATTRS;
    public static final int[] SEARCH_ATTRS;
    public static final int[] SLIDER_ATTRS;
    public static final int[] SPINNER_ATTRS;
    public static final int[] SWITCH_ATTRS;
    public static final int[] TAB_ATTRS;
    public static final int[] TEXT_ATTRS;
    public static final int[] THEME_ATTRS;
    public static final int[] TIMEPICKER_ATTRS;
    public static final int[] TOOLBAR_ATTRS;

    static {
        // Holds 29 values. Five of the six values of CARD_ATTRS appear here at other positions;
        // for example 2130903195 is index 13 here but index 3 in CARD_ATTRS.
        CHIP_ATTRS = new int[]{
                2130903093, 2130903094, 2130903095, 2130903138, 2130903139, 2130903140, 2130903141,
                2130903142, 2130903143, 2130903145, 2130903153, 2130903154, 2130903173, 2130903195, 2130903196, 2130903197,
                2130903198, 2130903199, 2130903206, 2130903209, 2130903230, 2130903264, 2130903282, 2130903285, 2130903286,
                2130903318, 2130903321, 2130903350, 2130903359
        };
        // ITEM_ATTRS, BUTTON_ATTRS and TIMEPICKER_ATTRS each hold one value, so index 0 is their
        // only valid position.
        ITEM_ATTRS = new int[]{
                16842931
        };
        BUTTON_ATTRS = new int[]{
                16843071
        };
        CARD_ATTRS = new int[]{
                2130903093, 2130903094, 2130903121, 2130903195, 2130903321, 2130903359
        };
        DIALOG_ATTRS = new int[]{
                16843033, 2130903313, 2130903348, 2130903349
        };
        DRAWER_ATTRS = new int[]{
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        // Holds 22 values. 2130903180, 2130903190, 2130903328 and 2130903339 sit at indices 16,
        // 17, 20 and 21 here, but at 12 to 15 in SPINNER_ATTRS, where they are its last four.
        INPUT_ATTRS = new int[]{
                16842804, 2130903088, 2130903089, 2130903090, 2130903091, 2130903092, 2130903158,
                2130903159, 2130903160, 2130903161, 2130903163, 2130903164, 2130903165, 2130903166, 2130903174, 2130903178,
                2130903180, 2130903190, 2130903211, 2130903214, 2130903328, 2130903339
        };
        // The longest array. Its second value, 16842926, is the first value of THEME_ATTRS, so
        // index 1 here and index 0 there hold the same value.
        TEXT_ATTRS = new int[]{
                16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
                2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
                2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
                2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
                2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903087, 2130903099, 2130903100, 2130903101,
                2130903102, 2130903103, 2130903104, 2130903110, 2130903111, 2130903117, 2130903118, 2130903125, 2130903126,
                2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903135, 2130903144,
                2130903150, 2130903151, 2130903152, 2130903155, 2130903157, 2130903168, 2130903169, 2130903170, 2130903171,
                2130903172, 2130903197, 2130903205, 2130903215, 2130903216, 2130903217, 2130903218, 2130903221, 2130903222,
                2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903273, 2130903274,
                2130903275, 2130903281, 2130903283, 2130903290, 2130903291, 2130903292, 2130903293, 2130903299, 2130903300,
                2130903301, 2130903302, 2130903310, 2130903311, 2130903325, 2130903329, 2130903330, 2130903331, 2130903332,
                2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903360, 2130903361, 2130903362,
                2130903363, 2130903370, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378,
                2130903379, 2130903380, 2130903381
        };
        TIMEPICKER_ATTRS = new int[]{
                2130903081
        };
        // 16842927 is index 0 both here and in SLIDER_ATTRS, but 2130903154 is index 5 here and
        // index 11 in CHIP_ATTRS.
        RATING_ATTRS = new int[]{
                16842927, 16842948, 16843046, 16843047, 16843048, 2130903154, 2130903156, 2130903257,
                2130903305
        };
        PROGRESS_ATTRS = new int[]{
                16843436, 16843437
        };
        // 16842960 is index 1 here, index 2 in SWITCH_ATTRS and index 0 in LIST_ATTRS. Five of
        // this array's six values also appear in SWITCH_ATTRS; 16843232 does not.
        TOOLBAR_ATTRS = new int[]{
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        SWITCH_ATTRS = new int[]{
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130903054, 2130903074, 2130903075, 2130903083,
                2130903137, 2130903200, 2130903201, 2130903267, 2130903304, 2130903364
        };
        THEME_ATTRS = new int[]{
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903284,
                2130903316
        };
        BADGE_ATTRS = new int[]{
                16843126, 16843465, 2130903268
        };
        TAB_ATTRS = new int[]{
                2130903269, 2130903272
        };
        SPINNER_ATTRS = new int[]{
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130903180, 2130903190, 2130903328, 2130903339
        };
        // Holds 30 values. The run 2130903138 to 2130903143 starts at index 5 here but fills
        // indices 3 to 8 of CHIP_ATTRS.
        SLIDER_ATTRS = new int[]{
                16842927, 16843072, 2130903106, 2130903122, 2130903123, 2130903138, 2130903139,
                2130903140, 2130903141, 2130903142, 2130903143, 2130903230, 2130903231, 2130903256, 2130903258, 2130903262,
                2130903263, 2130903282, 2130903318, 2130903319, 2130903320, 2130903350, 2130903351, 2130903352, 2130903353,
                2130903354, 2130903355, 2130903356, 2130903357, 2130903358
        };
        SEARCH_ATTRS = new int[]{
                16842964, 2130903096, 2130903097
        };
        LIST_ATTRS = new int[]{
                16842960, 16842994, 16842995
        };
    }
}
