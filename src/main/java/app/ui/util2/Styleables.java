/*
 * Holds thirty public static final int arrays named for widgets and styling groups. Each array is
 * built once, in the static initializer, when the class is first loaded. No method in this class
 * reads them; they serve as lookup tables for code elsewhere. Every array lists its values in
 * ascending order. Several arrays repeat the same values instead of sharing them, so each copy has
 * to be edited on its own.
 */
package app.ui.util2;

public final class Styleables {
    public static final int[] attrsBadge;
    public static final int[] attrsButton;
    public static final int[] attrsCard;
    public static final int[] attrsChecked;
    public static final int[] attrsCommon;
    public static final int[] attrsContainer;
    public static final int[] attrsDialog;
    public static final int[] attrsDivider;
    public static final int[] attrsDrawer;
    public static final int[] attrsEnabled;
    public static final int[] attrsFab;
    public static final int[] attrsHeader;
    public static final int[] attrsImage;
    public static final int[] attrsIndicator;
    public static final int[] attrsLabel;
    public static final int[] attrsList;
    public static final int[] attrsMenu;
    public static final int[] attrsNavigation;
    public static final int[] attrsPreference;
    public static final int[] attrsProgress;
    public static final int[] attrsRating;
    public static final int[] attrsSearch;
    public static final int[] attrsSlider;
    public static final int[] attrsStepper;
    public static final int[] attrsSwitch;
    public static final int[] attrsTab;
    public static final int[] attrsTextAppearance;
    public static final int[] attrsTextInput;
    public static final int[] attrsTheme;
    public static final int[] attrsTooltip;

    static {
        // Twenty-nine values in ascending order. Inserting a new value in the middle moves every
        // later entry to a higher index, which changes what any reader using a fixed position
        // finds there.
        attrsCommon = new int[]{2130968685, 2130968692, 2130968693, 2130968996, 2130968997, 2130968998, 2130968999,
                2130969000, 2130969001, 2130969063, 2130969096, 2130969097, 2130969127, 2130969244, 2130969251, 2130969257,
                2130969258, 2130969276, 2130969296, 2130969331, 2130969477, 2130969725, 2130969785, 2130969792, 2130969793,
                2130970269, 2130970273, 2130970452, 2130970464};
        // A one-element array, so the only valid index is 0.
        attrsEnabled = new int[]{16842931};
        // Also one element, built the same way as attrsEnabled.
        attrsChecked = new int[]{16843071};
        // Five of these six values also appear in attrsCommon, in the same relative order;
        // 2130968957 is not in attrsCommon.
        attrsContainer = new int[]{2130968685, 2130968692, 2130968957, 2130969244, 2130970273, 2130970464};
        attrsIndicator = new int[]{2130969169, 2130969319};
        // Its first value, 16842994, also appears in attrsTab; the other seven values are found in
        // neither attrsTab nor attrsCommon.
        attrsPreference = new int[]{16842994, 2130968789, 2130968790, 2130969466, 2130969467, 2130969721, 2130970138,
                2130970140};
        attrsSlider = new int[]{16843033, 2130970178, 2130970450, 2130970451};
        attrsSwitch = new int[]{16843074, 2130970445, 2130970446, 2130970447};
        attrsTextAppearance = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Begins with the same first value as attrsTextAppearance and also holds the last four
        // values of attrsProgress, so a change to any of these values would need making in each of
        // those arrays.
        attrsTextInput = new int[]{16842804, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969108,
                2130969109, 2130969110, 2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969130, 2130969194,
                2130969218, 2130969228, 2130969371, 2130969459, 2130970374, 2130970412};
        // By far the largest array, with 127 values: two low leading values followed by long runs
        // of consecutive numbers. A new value keeps the ascending order only if it is placed
        // inside the matching run. Its second value, 16842926, is also the first value of
        // attrsHeader.
        attrsTheme = new int[]{16842839, 16842926, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621,
                2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968631,
                2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640,
                2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649,
                2130968653, 2130968657, 2130968658, 2130968659, 2130968660, 2130968678, 2130968765, 2130968782, 2130968783,
                2130968784, 2130968785, 2130968786, 2130968791, 2130968792, 2130968902, 2130968911, 2130968965, 2130968966,
                2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968978, 2130968979, 2130968985, 2130969011,
                2130969093, 2130969094, 2130969095, 2130969101, 2130969103, 2130969118, 2130969119, 2130969121, 2130969122,
                2130969123, 2130969257, 2130969290, 2130969462, 2130969463, 2130969464, 2130969465, 2130969468, 2130969469,
                2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969755, 2130969756,
                2130969757, 2130969784, 2130969786, 2130969801, 2130969803, 2130969804, 2130969805, 2130970102, 2130970116,
                2130970117, 2130970118, 2130970156, 2130970157, 2130970307, 2130970385, 2130970387, 2130970388, 2130970389,
                2130970391, 2130970392, 2130970393, 2130970394, 2130970402, 2130970403, 2130970466, 2130970467, 2130970468,
                2130970469, 2130970525, 2130970549, 2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970555,
                2130970556, 2130970557, 2130970558};
        // Another one-element array, valid only at index 0.
        attrsTooltip = new int[]{2130968663};
        attrsBadge = new int[]{16843016, 2130968899, 2130968900, 2130968901};
        attrsButton = new int[]{16843015, 2130968787, 2130968793, 2130968794};
        attrsCard = new int[]{2130968673, 2130968674, 2130968699, 2130968964, 2130969112, 2130969237, 2130970155,
                2130970433};
        // Starts with 16842927, as attrsRating does, and also holds 2130969097, which is in
        // attrsCommon.
        attrsDialog = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969097, 2130969102, 2130969575,
                2130970134};
        attrsDivider = new int[]{16843436, 16843437};
        // Its first five values reappear in attrsFab, while its last value, 16843232, does not.
        // Keeping the two arrays alike means editing the shared values in both.
        attrsDrawer = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // All values are ascending, with the thirteen low values before the ten high ones. The
        // positions of the values shared with attrsDrawer therefore differ between the two arrays.
        attrsFab = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968630, 2130968650, 2130968652, 2130968665,
                2130968995, 2130969282, 2130969283, 2130969736, 2130970129, 2130970471};
        attrsHeader = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969790,
                2130970267};
        attrsImage = new int[]{16843126, 16843465, 2130969744};
        attrsLabel = new int[]{2130969746, 2130969752};
        // Its first value, 16842970, also appears in attrsSearch, at index 1 there rather than 0.
        attrsList = new int[]{16842970, 16843039, 16843296, 16843364, 2130968950, 2130968986, 2130969088,
                2130969239, 2130969284, 2130969372, 2130969797, 2130969798, 2130970100, 2130970101, 2130970268, 2130970277,
                2130970531};
        // Shares 16843126 with attrsImage, where it is at index 0 rather than 1.
        attrsMenu = new int[]{16842930, 16843126, 16843131, 16843362, 2130969785};
        attrsNavigation = new int[]{16843044, 16843045, 16843074, 2130970137, 2130970158, 2130970305, 2130970306,
                2130970308, 2130970439, 2130970440, 2130970441, 2130970475, 2130970482, 2130970483};
        attrsProgress = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969218, 2130969228, 2130970374, 2130970412};
        // Repeats the run 2130968996 through 2130969001 from attrsCommon, plus four further values
        // from it (2130969477, 2130969785, 2130970269 and 2130970452). These stay separate copies,
        // so editing attrsCommon leaves them unchanged.
        attrsRating = new int[]{16842927, 16843072, 2130968788, 2130968958, 2130968959, 2130968996, 2130968997,
                2130968998, 2130968999, 2130969000, 2130969001, 2130969477, 2130969478, 2130969520, 2130969576, 2130969722,
                2130969723, 2130969785, 2130970269, 2130970271, 2130970272, 2130970452, 2130970456, 2130970457, 2130970458,
                2130970459, 2130970460, 2130970461, 2130970462, 2130970463};
        attrsSearch = new int[]{16842752, 16842970, 2130969748, 2130969751, 2130970431};
        attrsStepper = new int[]{16842964, 2130968694, 2130968695};
        // Three values, the first shared with attrsDrawer and attrsFab and the second with
        // attrsPreference.
        attrsTab = new int[]{16842960, 16842994, 16842995};
    }
}
