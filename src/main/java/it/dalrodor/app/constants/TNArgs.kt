/*
 * Gathers string keys and small integer codes, grouped under the headings inside the object. The
 * object is marked deprecated, so each reference to it raises a compiler warning, and its own
 * comment forbids adding entries. Every member is a const, so its value is copied into the code
 * that uses it. A key matches only when writer and reader use the same string value, whatever the
 * constant is called.
 */
package it.dalrodor.app.constants

import androidx.compose.runtime.internal.StabilityInferred

/**
 * DO NOT FILL THIS OBJECT WITH NEW ARGS
 */
@Deprecated("Do not use this object")
@StabilityInferred(parameters = 0)
object TNArgs {

    // ---- WORKFLOWS-RELATED CONSTANTS ----

    const val FROM_TO = 0

    // ---- PASS-RELATED CONSTANTS ----

    const val ARG_UPDATED_PRIVATE_INVOICE_LIST = "ARG_UPDATED_PRIVATE_INVOICE_LIST"
    const val ARG_UPDATED_COMPANY_INVOICE_LIST = "ARG_UPDATED_COMPANY_INVOICE_LIST"
    /**
     * The value says OLD_PASS_RENEWAL_ACTIVATION and lacks the ARG_ prefix. Searching stored data
     * for the constant's name will not find this key, and the next three follow the same pattern.
     */
    const val ARG_OLD_PASS_ACTIVATION = "OLD_PASS_RENEWAL_ACTIVATION"
    const val ARG_OLD_PASS_DESTINATION = "OLD_PASS_RENEWAL_DESTINATION"
    const val ARG_OLD_PASS_ORIGIN = "OLD_PASS_RENEWAL_ORIGIN"
    const val ARG_OLD_PASS_RENEWAL = "OLD_PASS_RENEWAL"
    const val ARG_PASS_BUY_REQUEST = "ARG_PASS_BUY_REQUEST"
    const val ARG_PASS_PATH_RESPONSE = "ARG_PASS_PATH_RESPONSE"
    const val ARG_CARNET_TYPE = "ARG_CARNET_TYPE "
    const val ARG_SOLUTION_TYPE = "ARG_SOLUTION_TYPE "
    /**
     * SOLUTION_TYPE_ONEWAY and SOLUTION_TYPE_TWOWAY are plain integers with no link to
     * ARG_SOLUTION_TYPE in this code. The values 1 and 2 also recur in other codes here, such as
     * TAP_AND_GO and the station search types, so a number alone does not say which group it
     * belongs to.
     */
    const val SOLUTION_TYPE_ONEWAY = 1
    const val SOLUTION_TYPE_TWOWAY = 2
    const val ARG_STIBM_PASS_TARIFF = "ARG_STIBM_PASS_TARIFF"
    const val ARG_STIBM_VALIDITY = "ARG_STIBM_VALIDITY"
    /**
     * The value ends in MIN_DEPARTURE_ZONES although the name says MIN_ZONES. Any code that spells
     * the key out as a literal must use the value.
     */
    const val ARG_STIBM_MIN_ZONES = "ARG_STIBM_MIN_DEPARTURE_ZONES"
    /**
     * This and the next two have lowercase values, as do ARG_FARE_CONFIG, ARG_PRODUCT_TYPE,
     * ARG_TRIP_TYPE, ARG_IN_FRAGMENT and ARG_SHOW_TITLE. The values here do not follow a single
     * naming scheme.
     */
    const val ARG_STIBM_SOLUTION = "stibm_solution"
    const val ARG_STIBM_TARIFFS = "stibm_tariffs"
    const val ARG_STIBM_SELECTED_TARIFFS = "stibm_selected_tariffs"
    const val ARG_UPSELLING = "ARG_UPSELLING"
    const val ARG_PNR_ATM = "ARG_PNR_ATM"
    const val ARG_JURNEY = "ARG_JURNEY"
    const val ARG_ARE_MESSAGES_SHOWN_YET = "ARG_ARE_MESSAGES_SHOWN_YET"
    const val ARG_FARE_CONFIG = "fare_config"
    const val ARG_TAP_AND_GO_TICKET = "ARG_TAP_AND_GO_TICKET"
    /**
     * The value carries an extra _LOCATION suffix. The timestamp key below extends that value, not
     * the constant's name.
     */
    const val ARG_LAST_TRIGGERED_GEOFENCE = "ARG_LAST_TRIGGERED_GEOFENCE_LOCATION"
    const val ARG_LAST_TRIGGERED_GEOFENCE_TIMESTAMP = "ARG_LAST_TRIGGERED_GEOFENCE_LOCATION_TIMESTAMP"
    const val ARG_ORDER_PURCHASE_ITEM = "ARG_ORDER_PURCHASE_ITEM"
    const val ARG_INDEX_SELECTED_DATA_INVOICE = "ARG_INDEX_SELECTED_DATA_INVOICE"
    const val ARG_SELECTED_DATA_INVOICE = "ARG_SELECTED_DATA_INVOICE"
    const val ARG_INVOICE_DATA_LIST = "ARG_INVOICE_DATA_LIST"
    const val ARG_MULTICHOICE_ITEMS = "ARG_MULTICHOICE_ITEMS"
    const val ARG_PASS = "ARG_PASS"
    const val ARG_ALLOW_GUEST = "ARG_ALLOW_GUEST"
    const val ARG_CARD_TOKEN = "ARG_CARD_TOKEN"
    const val ARG_FRAGMENT_TITLE = "ARG_FRAGMENT_TITLE"
    const val ARG_PAY_START_REQ = "ARG_PAY_START_REQ"
    const val ARG_FROM = "ARG_FROM"
    const val ARG_RESTRICTED_ZONES = "ARG_RESTRICTED_ZONES"
    const val ARG_IS_PRIVATE = "ARG_IS_PRIVATE"
    const val ARG_MAX_PROGRESS = "ARG_MAX_PROGRESS"
    const val ARG_PROGRESS = "ARG_PROGRESS"
    const val ARG_CARD_SAVE = "ARG_CARD_SAVE"
    const val ARG_ORDER_ID = "ARG_ORDER_ID"
    const val ARG_STATION = "ARG_STATION"
    /**
     * The value is ARG_SEARCH_TYPE, without STATION. The VAL_STATION_SEARCH codes below share this
     * constant's naming.
     */
    const val ARG_STATION_SEARCH_TYPE = "ARG_SEARCH_TYPE"
    const val ARG_STATION_LIST = "ARG_STATION_LIST"
    const val ARG_HOME = "ARG_HOME"
    const val ARG_FRAGMENT_PASS_TYPE = "ARG_FRAGMENT_PASS_TYPE"
    const val ARG_BOOKMARKS = "ARG_BOOKMARKS"
    const val ARG_ORIGIN = "ARG_ORIGIN"
    const val ARG_DESTINATION = "ARG_DESTINATION"
    const val ARG_TO = "ARG_TO"
    const val ARG_ORIGIN_STATIONS = "ARG_ORIGIN_STATIONS"
    const val ARG_DESTINATION_STATIONS = "ARG_DESTINATION_STATIONS"
    const val ARG_SELECTED_PASS_MACRO_TYPE = "ARG_SELECTED_PASS_MACRO_TYPE"
    const val ARG_SELECTED_PASS_TYPE = "ARG_SELECTED_PASS_TYPE"
    const val ARG_SELECTED_PRICING_MODEL_INDEX = "ARG_SELECTED_PRICING_MODEL_INDEX"

    // STATION SEARCH TYPES
    const val VAL_STATION_SEARCH_TYPE_METASTATION_ON = 0
    const val VAL_STATION_SEARCH_TYPE_METASTATION_OFF = 1
    const val VAL_STATION_SEARCH_TYPE_PASSES = 2
    const val VAL_STATION_SEARCH_TYPE_MPX = 3
    const val VAL_STATION_SEARCH_TYPE_MPX_EXCLUDE_T1T2 = 4
    const val VAL_STATION_SEARCH_TYPE_MPX_T1T2 = 5
    /**
     * VAL_STATION_SEARCH_CUSTOM breaks the _TYPE_ pattern but continues the run, so the codes go
     * from 0 to 6 with no gaps. A new code taking 7 avoids clashing with any existing one.
     */
    const val VAL_STATION_SEARCH_CUSTOM = 6

    // ---- RESERVATION-RELATED CONSTANTS ----

    const val ARG_HIDE_TABS = "ARG_HIDE_TABS"
    const val ARG_RESERVATION = "ARG_RESERVATION"
    const val ARG_BUY_RESPONSE = "ARG_BUY_RESPONSE"
    const val ARG_DEPARTURE_ADDRESS = "ARG_DEPARTURE_ADDRESS"
    const val ARG_DESTINATION_ADDRESS = "ARG_DESTINATION_ADDRESS"

    // Reservation MiR booking
    const val ARG_DEPARTURE_MIR = "ARG_DEPARTURE_MIR"

    const val ARG_DESTINATION_MIR = "ARG_DESTINATION_MIR"
    /**
     * This is an integer among string keys. Its value has to differ from any other request code
     * compared alongside it for the two to be told apart.
     */
    const val REQ_CODE_PASS = 3415
    const val ARG_RESERVATION_FLOW = "ARG_RESERVATION_FLOW"
    const val ARG_TRIP_OPTIONS = "ARG_TRIP_OPTIONS"
    const val ARG_ORDERED_LIST = "ARG_ORDERED_LIST"
    const val ARG_TRAIN_ID = "ARG_TRAIN_ID"
    const val ARG_SEARCHED_SOLUTION = "ARG_SEARCHED_SOLUTION"
    const val ARG_PRODUCT_TYPE = "product_type"
    const val ARG_RESERVATIONS_LIST = "ARG_RESERVATIONS_LIST"

    // ---- OTHER RELATED CONSTANTS ----
    const val ARG_PHONE = "ARG_PHONE"
    const val ARG_EMAIL = "ARG_EMAIL"
    const val ARG_LINE = "ARG_LINE"
    const val ARG_TRIP_TYPE = "trip_type"
    const val ARG_USER_PRODUCTS = "ARG_USER_PRODUCTS"
    const val ARG_PASS_DURATION = "ARG_PASS_DURATION"
    const val ARG_GUEST = "ARG_GUEST"
    const val ARG_CURRENT_VERSION = "ARG_CURRENT_VERSION"
    const val ARG_DATA = "ARG_DATA"
    const val ARG_DATE = "ARG_DATE"
    /**
     * ARG_DATE_1 and ARG_DATE_2 are separate keys from ARG_DATE, so a value written under one is
     * not found under the others.
     */
    const val ARG_DATE_1 = "ARG_DATE_1"
    const val ARG_DATE_2 = "ARG_DATE_2"
    const val ARG_ROUTE = "ARG_ROUTE"
    const val ARG_IS_ROUTE_SELECTED = "ARG_IS_ROUTE_SELECTED"
    const val ARG_USER_CARD = "ARG_USER_CARD"
    const val ARG_USER_CARD_TYPE = "ARG_USER_CARD_TYPE"
    const val ARG_USER_ID = "ARG_USER_ID"
    const val ARG_USER_TOKEN = "ARG_USER_TOKEN"
    const val ARG_LOGGED = "ARG_LOGGED"
    const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
    const val ARG_CLASS = "ARG_CLASS"
    const val ARG_PUSH_MESSAGE = "ARG_PUSH_MESSAGE"
    const val ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE"
    const val ARG_IMAGE = "ARG_IMAGE"
    const val ARG_STATION_ID = "ARG_STATION_ID"
    const val ARG_STATION_NAME = "ARG_STATION_NAME"
    const val ARG_BUY_TAB_SELECTED = "ARG_BUY_TAB_SELECTED"
    const val ARG_RETURN_TO_PREVIOUS_FRAGMENT = "ARG_RETURN_TO_PREVIOUS_FRAGMENT"
    /**
     * The value is is_in_fragment, not the constant's name.
     */
    const val ARG_IN_FRAGMENT = "is_in_fragment"
    const val ARG_LOGIN_RESULT = "ARG_LOGIN_RESULT"
    const val ARG_LAYOUT = "ARG_LAYOUT"
    const val ARG_QR_CODE = "ARG_QR_CODE"
    const val ARG_UPDATE = "ARG_UPDATE"
    const val ARG_RED_THEME = "ARG_RED_THEME"
    const val ARG_DIRECT_SEARCH = "ARG_DIRECT_SEARCH"
    const val ARG_SHOW_TITLE = "show_title"
    const val ARG_PATHS = "ARG_PATHS"
    const val ARG_LOGIN_PAGE = "ARG_LOGIN_PAGE"
    const val ARG_BONUS_APPLIED = "ARG_BONUS_APPLIED"
    const val ARG_HINT = "ARG_HINT"
    const val ARG_TICKET = "ARG_TICKET"
    const val ARG_FRAGMENT_TYPE = "ARG_FRAGMENT_TYPE"
    const val ARG_URL = "ARG_URL"
    const val ARG_TUNNEL = "ARG_TUNNEL"
    const val ARG_PRICE = "ARG_PRICE"
    const val ARG_HISTORY = "ARG_HISTORY"
    // Geofence
    const val ARG_FROM_GEOFENCE_NOTIFICATION = "ARG_FROM_GEOFENCE_NOTIFICATION"

    const val ARG_GENERAL_NEWS = "ARG_GENERAL_NEWS"
    // To discriminate types of ALARMS
    const val ARG_ALARM = "ARG_ALARM"
    /**
     * This is a key of its own, separate from ARG_ALARM, which the comment above says tells alarm
     * types apart.
     */
    const val ARG_ALARM_ID = "ARG_ALARM_ID"
    // To discriminate types of ALERT
    const val ARG_ALIGN_BOTTOM = "ARG_ALIGN_BOTTOM"
    const val ARG_ACTIVATION = "ARG_ACTIVATION"
    const val ARG_ALERT = "ARG_ALERT"
    const val ARG_PAGER_INDEX = "ARG_PAGER_INDEX"

    // Carnet pass & Approximate Location Usage
    const val ARG_GEOFENCE_PERMISSION = "ARG_GEOFENCE_PERMISSION"
    const val ARG_IS_FROM_PROFILE = "ARG_IS_FROM_PROFILE"
    const val ARG_PASS_FIRST_SEARCH_ACTIVATION_STATION = "ARG_PASS_FIRST_SEARCH_ACTIVATION_STATION"
    /**
     * Unlike nearly every key in this object, the value drops the ARG_ prefix.
     */
    const val ARG_HAS_MANDATORY_TRAIN_AVAILABILITY_CHECK_BEEN_DONE =
        "HAS_MANDATORY_TRAIN_AVAILABILITY_CHECK_BEEN_DONE"

    // Tap and go
    const val TAP_AND_GO = 1

    /**
     * FROM_TO (0) and TAP_AND_GO (1) are the integers placed under workflow headings. They overlap
     * numerically with the station search and solution codes, so only the key they are stored
     * under separates them.
     */
    const val ARG_WORKFLOW_TYPE = "ARG_WORKFLOW_TYPE"

    // Push notifications common keys
    const val PUSH_NOTIFICATION_INTENT_PAYLOAD =
        "payload"
    /**
     * The value is split onto the next line only for length. Like payload above, it is a lowercase
     * key without the ARG_ prefix.
     */
    const val PUSH_NOTIFICATION_INTENT_CROWDING_LEAVE_FEEDBACK_DISABLE_AUTO_CLOSE =
        "crowding_leave_feedback_disable_auto_close"
}
