package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * One news item of a line ("direttrice"), read by Gson from the "news" array of a "direttrici"
 * record. The record's "nome" (the line code) is not part of the item and is set afterwards with
 * setLine.
 */
public class TNNews implements Serializable {

    @SerializedName("description")
    private String description;

    /**
     * Publication time in epoch milliseconds; 0 when the item has none.
     */
    @SerializedName("date")
    private long date;

    @SerializedName("severity_code")
    private int severityCode;

    /**
     * Stays null until setLine is called, because the item JSON carries no line code.
     */
    private String line;

    /**
     * The severity code indexes the enum directly, as in TNLineNews: 0 NORMAL through 3 ALERT.
     */
    public AlertLevel getAlertLevel() {
        // Only codes 0 to 3 map to a level. Any other value throws, and reordering the constants
        // changes the meaning of every code.
        return AlertLevel.values()[severityCode];
    }

    public Date getDate() {
        // A 0 value gives null rather than a date at the epoch.
        return date == 0 ? null : new Date(date);
    }

    public String getDescription() {
        return description;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    /**
     * Order matters: the ordinal must match the backend severity code.
     */
    public enum AlertLevel {
        NORMAL,
        INFO,
        WARNING,
        ALERT
    }
}
