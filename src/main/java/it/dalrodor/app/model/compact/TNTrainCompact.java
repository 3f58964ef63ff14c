/*
 * Holds one train entry whose fields Gson fills from the JSON keys named in @SerializedName, and
 * derives typed views of the raw values. getCategory normalizes the category string into
 * TNTrainCategory, and that result drives both the prefix in getDisplayCode and the drawable in
 * getCategoryIcon through iconForCategoryName. Status letters and the suppression number are
 * mapped to enums, and actualTime is parsed into a Date on request. Nothing is cached, so each
 * derived getter recomputes from the current field values.
 */
package it.dalrodor.app.model.compact;

import com.google.gson.annotations.SerializedName;

import it.dalrodor.app.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TNTrainCompact implements Serializable {
    @SerializedName("train_id")
    public String trainId;

    @SerializedName("train_name")
    public String trainName;

    @SerializedName("train_category")
    public String trainCategory;

    @SerializedName("direction")
    public String direction;

    @SerializedName("has_live_info")
    public boolean hasLiveInfo;

    @SerializedName("delay")
    public int delay;

    @SerializedName("pass_id")
    public int passId;

    @SerializedName("actual_station")
    public String actualStation;

    public final int getDelay() { return this.delay; }

    @SerializedName("actual_time")
    private String actualTime;

    @SerializedName("status")
    private String status;

    @SerializedName("suppression_start")
    private String suppressionStart;

    @SerializedName("suppression_end")
    private String suppressionEnd;

    @SerializedName("direttrice")
    public String destination;

    @SerializedName("CodiceTrasporto1")
    public String transportCode;

    @SerializedName("suppression_type")
    private int suppressionType;

    @SerializedName("bicycle")
    private boolean bicycle;

    @SerializedName("handicap")
    private boolean handicap;

    @SerializedName("class_1")
    private boolean class1;

    @SerializedName("class_2")
    private boolean class2;

    @SerializedName("class_1_and_2")
    private boolean class1And2;

    @SerializedName("alternative_id")
    private String alternativeId;

    /**
     * Null maps to NULL. Otherwise the code is upper-cased and all whitespace is removed before
     * matching, so " s 5" becomes "S5" and gives SUBURBAN, while "S10" is not listed and gives
     * UNKNOWN.
     */
    public final TNTrainCategory getCategory() {
        if (trainCategory == null) return TNTrainCategory.NULL;

        TNTrainCategory ret;
        switch (trainCategory.toUpperCase().replaceAll("\\s+", "")) {
            case "RE":
                ret = TNTrainCategory.REGIONAL_EXPRESS;
                break;
            case "REG":
            case "RV":
                ret = TNTrainCategory.REGIONAL;
                break;
            case "BUS":
                ret = TNTrainCategory.BUS;
                break;
            case "S":
            case "S1":
            case "S2":
            case "S3":
            case "S4":
            case "S5":
            case "S6":
            case "S7":
            case "S8":
            case "S9":
            case "S11":
            case "S13":
                ret = TNTrainCategory.SUBURBAN;
                break;
            case "MXP":
                ret = TNTrainCategory.MALPENSA;
                break;
            default:
                ret = TNTrainCategory.UNKNOWN;
        }

        return ret;
    }

    public final String getTrainId() {
        return trainId;
    }

    public final String getDirection() {
        return direction;
    }

    public final boolean getHasLiveInfo() {
        return hasLiveInfo;
    }

    public final String getTransportCode() {
        return transportCode;
    }

    public final String getSuppressionStart() {
        return suppressionStart;
    }

    public final String getSuppressionEnd() {
        return suppressionEnd;
    }

    /**
     * The stored number is used as a position in TNSuppressionType, so 0 gives NONE and 2 gives
     * START. A value below 0 or above 3 throws ArrayIndexOutOfBoundsException.
     */
    public final TNSuppressionType getSuppressionType() {
        return TNSuppressionType.values()[this.suppressionType];
    }

    public final TNTrainStatus getTrainStatus() {
        TNTrainStatus ret;

        // Matching is exact and case-sensitive: only "N", "P", "V", "A" and "S" map to a specific
        // status, so "n" gives UNKNOWN.
        if (status == null) return TNTrainStatus.UNKNOWN;

        if (status.equals("N")) {
            ret = TNTrainStatus.NOT_DEPARTED;
        } else if (status.equals("P")) {
            ret = TNTrainStatus.DEPARTING;
        } else if (status.equals("V")) {
            ret = TNTrainStatus.RUNNING;
        } else if (status.equals("A")) {
            ret = TNTrainStatus.ARRIVED;
        } else if (status.equals("S")) {
            ret = TNTrainStatus.DELETED;
        } else {
            ret = TNTrainStatus.UNKNOWN;
        }

        return ret;
    }

    public final Date parseActualTime() {
        Date ret;
        try {
            // The SimpleDateFormat Z letter reads a numeric offset such as +0000, so a trailing
            // UTC designator Z is rewritten to that form first. A null actualTime or an
            // unparseable value lands in the catch, which prints the trace and returns null.
            ret = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).parse(actualTime.replaceAll("Z$", "+0000"));
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    /**
     * For trainCategory "rv", trainName "2650" and alternativeId "2651", the result is "REG
     * 2650/2651". For UNKNOWN or NULL categories the prefix is empty, so the text starts with the
     * space.
     */
    public final String getDisplayCode() {
        String trainCode = "";
        String trainId = "";

        TNTrainCategory category = getCategory();

        switch (category) {
            case SUBURBAN:
                trainCode = "S";
                break;
            case REGIONAL_EXPRESS:
                trainCode = "RE";
                break;
            case REGIONAL:
                trainCode = "REG";
                break;
            case MALPENSA:
                trainCode = "MXP";
                break;
            case BUS:
                trainCode = "BUS";
                break;
            default:
                break;
        }

        if (alternativeId != null) {
            trainId = " " + trainName + "/" + alternativeId;
        } else {
            trainId = " " + trainName;
        }

        return trainCode + trainId;
    }

    /**
     * Goes through the constant's name, so callers that hold only a category name use the same
     * lookup. UNKNOWN and NULL both fall through to the unknown drawable.
     */
    public final int getCategoryIcon() {
        return iconForCategoryName(getCategory().name());
    }

    public final boolean getHandicap() {
        return handicap;
    }

    public final boolean getClass1() {
        return class1;
    }

    public final boolean getClass2() {
        return class2;
    }

    public final boolean getClass1And2() {
        return class1And2;
    }

    public final boolean getBicycle() {
        return bicycle;
    }

    public enum TNTrainCategory implements Serializable {
        SUBURBAN,
        REGIONAL,
        REGIONAL_EXPRESS,
        MALPENSA,
        BUS,
        UNKNOWN,
        NULL
    }

    public enum TNTrainStatus implements Serializable {
        NOT_DEPARTED,
        DEPARTING,
        RUNNING,
        ARRIVED,
        DELETED,
        UNKNOWN,
        IGNORE
    }

    /**
     * Constant order matters because getSuppressionType picks a constant by its position.
     * Inserting or reordering constants changes how stored numbers are read.
     */
    public enum TNSuppressionType implements Serializable {
        NONE,
        TOTAL,
        START,
        END
    }

    /**
     * Compares the given name with each constant's name() in turn. Null, or any name that doesn't
     * match, returns R.drawable.unknown.
     */
    public static int iconForCategoryName(String categoryName) {
        if ( TNTrainCategory.BUS.name().equals(categoryName)) return R.drawable.bus;
        if ( TNTrainCategory.SUBURBAN.name().equals(categoryName)) return R.drawable.suburban;
        if ( TNTrainCategory.MALPENSA.name().equals(categoryName)) return R.drawable.mxp;
        if ( TNTrainCategory.REGIONAL.name().equals(categoryName)) return R.drawable.regional;
        if ( TNTrainCategory.REGIONAL_EXPRESS.name().equals(categoryName)) return R.drawable.ic_regional_express;

        return R.drawable.unknown;
    }
}
