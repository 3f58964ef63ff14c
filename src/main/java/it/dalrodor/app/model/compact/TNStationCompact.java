package it.dalrodor.app.model.compact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.text.WordUtils;

public class TNStationCompact implements Serializable {
    @SerializedName("station_ori_name")
    private String stationOriName;

    /**
     * Delegates to WordUtils.capitalizeFully with the raw station_ori_name and the characters '.',
     * '-' and ' '; the result is whatever that call returns for them.
     */
    public final String formatStationName() {
        return WordUtils.capitalizeFully(stationOriName, '.', '-', ' ');
    }

    @SerializedName("station_id")
    public String stationId;
    public final String getStationId() {
        return stationId;
    }

    @SerializedName("station_externalId")
    public String hafasId;
    public final String getHafasId() {
        return hafasId;
    }
}
