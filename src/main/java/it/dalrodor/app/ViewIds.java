package it.dalrodor.app;

/**
 * View ids the older screens look up under their own names; each is the app's R.id of the view
 * the screen means.
 */
public final class ViewIds {

    /**
     * Only a holder for the nested constants; it is never instantiated.
     */
    private ViewIds() {
    }

    /**
     * Nested as Id so older code reads ViewIds.Id.name the same way it would read R.id.name.
     */
    public static final class Id {

        /**
         * No instances; the class only carries constants.
         */
        private Id() {
        }

        /**
         * Each constant takes the R.id value of the same name unless a comment says otherwise. A
         * view id dropped from the layouts makes its line here fail to compile.
         */
        public static final int abl__appbar = R.id.abl__appbar;
        public static final int bnv__bottom_navigation_view = R.id.bnv__bottom_navigation_view;
        public static final int btn__renew = R.id.btn__renew;
        public static final int fl__step_1 = R.id.fl__step_1;
        public static final int fl__step_2 = R.id.fl__step_2;
        public static final int fl__step_3 = R.id.fl__step_3;
        public static final int fl__step_4 = R.id.fl__step_4;
        public static final int iv__card_type = R.id.iv__card_type;
        public static final int iv__end_station = R.id.iv__end_station;
        public static final int iv__info = R.id.iv__info;
        public static final int iv__news = R.id.iv__news;
        public static final int iv__plane = R.id.iv__plane;
        public static final int iv__position = R.id.iv__position;
        public static final int iv__qr = R.id.iv__qr;
        public static final int iv__start_station = R.id.iv__start_station;
        public static final int iv__swap = R.id.iv__swap;
        public static final int iv__toolbar_logo = R.id.iv__toolbar_logo;
        // the train category icon of a train row
        public static final int iv__train_type = R.id.iv__train_category;
        public static final int iv__type = R.id.iv__type;
        public static final int iv__update = R.id.iv__update;
        public static final int ll__ar_container = R.id.ll__ar_container;
        public static final int ll__date = R.id.ll__date;
        public static final int ll__dates = R.id.ll__dates;
        public static final int ll__end_station_container = R.id.ll__end_station_container;
        public static final int ll__header_container = R.id.ll__header_container;
        public static final int ll__history = R.id.ll__history;
        public static final int pb__update = R.id.pb__update;
        public static final int rv__list = R.id.rv__list;
        public static final int step_bar_1 = R.id.step_bar_1;
        // the screen's toolbar
        public static final int tb_toolbar = R.id.toolbar;
        /**
         * Same value as tb_toolbar, so both names find the one toolbar view. It is also the id
         * TNActivity.getToolbar looks up.
         */
        public static final int toolbar = R.id.toolbar;
        public static final int tv__arrival_time = R.id.tv__arrival_time;
        public static final int tv__category = R.id.tv__category;
        public static final int tv__class = R.id.tv__class;
        public static final int tv__date = R.id.tv__date;
        public static final int tv__delay = R.id.tv__delay;
        public static final int tv__departure_station = R.id.tv__departure_station;
        public static final int tv__departure_time = R.id.tv__departure_time;
        public static final int tv__end_date = R.id.tv__end_date;
        public static final int tv__end_station = R.id.tv__end_station;
        public static final int tv__from = R.id.tv__from;
        public static final int tv__name = R.id.tv__name;
        public static final int tv__oneway = R.id.tv__oneway;
        public static final int tv__pnr = R.id.tv__pnr;
        public static final int tv__price = R.id.tv__price;
        public static final int tv__search = R.id.tv__search;
        public static final int tv__start_date = R.id.tv__start_date;
        public static final int tv__tariffa = R.id.tv__tariffa;
        public static final int tv__title = R.id.tv__title;
        public static final int tv__to = R.id.tv__to;
        public static final int tv__train_code = R.id.tv__train_code;
        public static final int tv__travel = R.id.tv__travel;
        public static final int tv__trip_planner = R.id.tv__trip_planner;
        public static final int tv__twoway = R.id.tv__twoway;
        public static final int tv__type = R.id.tv__type;
        public static final int tv__validity = R.id.tv__validity;
        public static final int tv__via = R.id.tv__via;
        public static final int view__divider = R.id.view__divider;
        public static final int view__divider2 = R.id.view__divider2;
    }
}
