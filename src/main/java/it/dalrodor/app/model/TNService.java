/*
 * Describes one station service as a pair of Android resource ids, an icon drawable and a title
 * string. Instances come only from the static factory methods because the constructor is private.
 * Each factory call returns a new object, so two calls never share an instance.
 */
package it.dalrodor.app.model;

import it.dalrodor.app.R;

public class TNService {



    // region private properties


    private int iconResourceId;

    private int titleResourceId;


    // endregion


    // region constructors


    private TNService(int iconResourceId, int titleResourceId) {
        super();
        this.iconResourceId = iconResourceId;
        this.titleResourceId = titleResourceId;
    }


    // endregion


    // region public class functions


    public static TNService ascensori() {
        return new TNService(R.drawable.station_lift, R.string.station_service__ascensori);
    }
    /**
     * This factory and bagniDisabili pass 0 as the title id, so getTitleResourceId returns 0 for
     * them, and callers that look up the string must handle that value.
     */
    public static TNService bagni() {
        return new TNService(R.drawable.station_wc, 0);
    }

    public static TNService bagniDisabili() {
        return new TNService(R.drawable.station_wc_disable, 0);
    }

    public static TNService banchineCorte() {
        return new TNService(R.drawable.ic_banchine, R.string.banchine_corte);
    }

    public static TNService depositoBiciclette() {
        return new TNService(R.drawable.station_bicycle, R.string.station_service__deposito_biciclette);
    }
    public static TNService saleAttesa() {
        return new TNService(R.drawable.station_waiting, R.string.station_service__sale_attesa);
    }


    // endregion


    // region public properties


    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }


    // endregion

}
