package it.dalrodor.app.model.compact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.a.b.a_2;

public class TNStationCompact implements Serializable {
    @SerializedName("station_ori_name")
    private String stationOriName;

    /**
     * Delegates to a_2.a with the raw station_ori_name and the characters '.', '-' and ' '; the
     * result is whatever that call returns for them.
     */
    public final String formatStationName() {
        return a_2.a(stationOriName, '.', '-', ' ');
    }

    @SerializedName("station_id")
    public String stationId;
    public final String getStationId() {
        return stationId;
    }
}
