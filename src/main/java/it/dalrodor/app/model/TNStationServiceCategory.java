/*
 * Groups station services under a category that carries icon, title and subtitle resource ids and
 * a sort position. Categories come only from the static factories. Each starts with an empty
 * service list that addService fills, and categories sort by their order value through compareTo.
 */
package it.dalrodor.app.model;

import androidx.annotation.NonNull;

import it.dalrodor.app.R;

import java.util.ArrayList;

public class TNStationServiceCategory implements Comparable<TNStationServiceCategory> {



    // region private properties

    private int iconResourceId;

    /**
     * The list is created empty in the constructor and getServices returns it directly, so changes
     * made through that reference also change the category.
     */
    private ArrayList<TNService> services;

    private int titleResourceId;

    private int subtitleResourceId;

    /**
     * This sort position is read only by compareTo, and lower values come first in the natural
     * ordering.
     */
    private int order;

    // endregion


    // region constructors


    private TNStationServiceCategory(int iconResourceId, int titleResourceId, int subtitleResourceId, int order) {
        super();
        this.iconResourceId = iconResourceId;
        this.services = new ArrayList<>();
        this.titleResourceId = titleResourceId;
        this.subtitleResourceId = subtitleResourceId;
        this.order = order;
    }


    // endregion


    // region public functions


    public void addService(TNService service) {
        // Appends without checking for duplicates or null, so adding the same service twice lists
        // it twice.
        this.services.add(service);
    }


    // endregion


    // region public class functions


    public static TNStationServiceCategory accessibilita(int order) {
        return new TNStationServiceCategory(R.drawable.station_disable, R.string.accessibility, R.string.accessibility_subtitle, order);
    }


    public static TNStationServiceCategory otherService(int order) {
        return new TNStationServiceCategory(R.drawable.station_info, R.string.other_services, R.string.other_services_subtitle, order);
    }


    // endregion


    // region public properties


    public int getIconResourceId() {
        return iconResourceId;
    }

    public ArrayList<TNService> getServices() {
        return services;
    }

    public int getSubtitleResourceId() {
        return subtitleResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    /**
     * This is the only setter, and it replaces the subtitle that the factory chose.
     */
    public void setSubtitleResourceId(int subtitleResourceId) { this.subtitleResourceId = subtitleResourceId; }


    // endregion

    @Override
    public int compareTo(@NonNull TNStationServiceCategory o) {
        // Equal orders compare as equal, so the comparison is consistent between calls.
        if (order == o.order) {
            return 0;
        } else {
            // With orders 1 and 3 this returns a negative value, so the category with order 1
            // sorts first.
            return Integer.valueOf(order).compareTo(o.order);
        }
    }
}
