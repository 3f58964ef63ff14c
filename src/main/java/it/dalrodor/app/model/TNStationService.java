package it.dalrodor.app.model;

import it.dalrodor.app.R;

/**
 * An icon and title pair for one station service. Instances can only be made through the
 * package-private factories below, which TNStation uses.
 */
public class TNStationService
{
    // --------------------------------------------------
    // Private fields
    // --------------------------------------------------

    private int iconResId;
    private int titleResId;

    // --------------------------------------------------
    // Init
    // --------------------------------------------------

    /**
     * Inits a new instance of the {@code TNStationService}.
     *
     * @param iconResId  The service icon resource identifier.
     * @param titleResId The service title resource identifier.
     */
    private TNStationService(int iconResId, int titleResId)
    {
        // set values
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    // --------------------------------------------------
    // Factories
    // --------------------------------------------------

    static TNStationService createWaitingArea()
    {
        return new TNStationService(R.drawable.station_waiting, R.string.station_service__sale_attesa);
    }

    static TNStationService createLift()
    {
        return new TNStationService(R.drawable.station_lift, R.string.station_service__ascensori);
    }

    static TNStationService createBicycleDeposit()
    {
        return new TNStationService(R.drawable.station_bicycle, R.string.station_service__deposito_biciclette);
    }

    static TNStationService createWc()
    {
        // A title id of 0 means this service has no title string; callers must check for 0 before
        // resolving it as a resource.
        return new TNStationService(R.drawable.station_wc, 0);
    }

    static TNStationService createDisabledWc()
    {
        // Like the plain WC entry, this one has no title string (0), and only its icon tells it
        // apart.
        return new TNStationService(R.drawable.station_wc_disable, 0);
    }

    // --------------------------------------------------
    // Public getter methods
    // --------------------------------------------------

    /**
     * Gets the service icon resource identifier.
     *
     * @return The service icon resource identifier.
     */
    public final int getIconResId()
    {
        return iconResId;
    }

    /**
     * Gets the service title resource identifier.
     *
     * @return The service title resource identifier.
     */
    public final int getTitleResId()
    {
        return titleResId;
    }
}
