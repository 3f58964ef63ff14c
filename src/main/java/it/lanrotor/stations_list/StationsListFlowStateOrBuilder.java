package it.lanrotor.stations_list;

/**
 * Read-only view shared by the message and its Builder, so callers can read either one the same
 * way. Each optional string field has a has-method backed by its own presence bit, so a field set
 * to the empty string still reports as set, while a cleared or never-set field reports unset and
 * returns the default empty string. The Bytes getters return the value encoded as UTF-8.
 * requested_station has no presence check; it reads 0, which is DEPARTURE, when unset. When the
 * stored number is outside 0 to 2, getRequestedStation returns UNRECOGNIZED, while
 * getRequestedStationValue still returns the raw number, so that number survives a read. tunnel
 * reads false when unset and cannot be told apart from an explicit false.
 */
public interface StationsListFlowStateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:it.lanrotor.stations_list.StationsListFlowState)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   * @return The enum numeric value on the wire for requestedStation.
   */
  int getRequestedStationValue();
  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   * @return The requestedStation.
   */
  StationsListFlowState.RequestedStation getRequestedStation();

  /**
   * <code>bool tunnel = 2;</code>
   * @return The tunnel.
   */
  boolean getTunnel();

  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @return Whether the departureStationMirCode field is set.
   */
  boolean hasDepartureStationMirCode();
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @return The departureStationMirCode.
   */
  java.lang.String getDepartureStationMirCode();
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @return The bytes for departureStationMirCode.
   */
  com.google.protobuf.ByteString
      getDepartureStationMirCodeBytes();

  /**
   * <code>optional string departure_station_name = 4;</code>
   * @return Whether the departureStationName field is set.
   */
  boolean hasDepartureStationName();
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @return The departureStationName.
   */
  java.lang.String getDepartureStationName();
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @return The bytes for departureStationName.
   */
  com.google.protobuf.ByteString
      getDepartureStationNameBytes();

  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @return Whether the departureStationSbme field is set.
   */
  boolean hasDepartureStationSbme();
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @return The departureStationSbme.
   */
  java.lang.String getDepartureStationSbme();
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @return The bytes for departureStationSbme.
   */
  com.google.protobuf.ByteString
      getDepartureStationSbmeBytes();

  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @return Whether the arrivalStationMirCode field is set.
   */
  boolean hasArrivalStationMirCode();
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @return The arrivalStationMirCode.
   */
  java.lang.String getArrivalStationMirCode();
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @return The bytes for arrivalStationMirCode.
   */
  com.google.protobuf.ByteString
      getArrivalStationMirCodeBytes();

  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @return Whether the arrivalStationName field is set.
   */
  boolean hasArrivalStationName();
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @return The arrivalStationName.
   */
  java.lang.String getArrivalStationName();
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @return The bytes for arrivalStationName.
   */
  com.google.protobuf.ByteString
      getArrivalStationNameBytes();

  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @return Whether the arrivalStationSbme field is set.
   */
  boolean hasArrivalStationSbme();
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @return The arrivalStationSbme.
   */
  java.lang.String getArrivalStationSbme();
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @return The bytes for arrivalStationSbme.
   */
  com.google.protobuf.ByteString
      getArrivalStationSbmeBytes();
}
