package it.lanrotor.travel_title_digitalization;

/**
 * Read-only view shared by the message and its Builder, so callers can read either one the same
 * way. The three optional TILO passenger strings have has-methods backed by presence bits; every
 * other field reads its default (empty string, 0 or false) when unset. The Bytes getters return
 * the value encoded as UTF-8.
 */
public interface TravelTitleDigitalizationFlowStateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string departure_station_mir_code = 1;</code>
   * @return The departureStationMirCode.
   */
  java.lang.String getDepartureStationMirCode();
  /**
   * <code>string departure_station_mir_code = 1;</code>
   * @return The bytes for departureStationMirCode.
   */
  com.google.protobuf.ByteString
      getDepartureStationMirCodeBytes();

  /**
   * <code>string departure_station_name = 2;</code>
   * @return The departureStationName.
   */
  java.lang.String getDepartureStationName();
  /**
   * <code>string departure_station_name = 2;</code>
   * @return The bytes for departureStationName.
   */
  com.google.protobuf.ByteString
      getDepartureStationNameBytes();

  /**
   * <code>int32 departure_station_sbme = 3;</code>
   * @return The departureStationSbme.
   */
  int getDepartureStationSbme();

  /**
   * <code>string arrival_station_mir_code = 4;</code>
   * @return The arrivalStationMirCode.
   */
  java.lang.String getArrivalStationMirCode();
  /**
   * <code>string arrival_station_mir_code = 4;</code>
   * @return The bytes for arrivalStationMirCode.
   */
  com.google.protobuf.ByteString
      getArrivalStationMirCodeBytes();

  /**
   * <code>string arrival_station_name = 5;</code>
   * @return The arrivalStationName.
   */
  java.lang.String getArrivalStationName();
  /**
   * <code>string arrival_station_name = 5;</code>
   * @return The bytes for arrivalStationName.
   */
  com.google.protobuf.ByteString
      getArrivalStationNameBytes();

  /**
   * <code>int32 arrival_station_name_sbme = 6;</code>
   * @return The arrivalStationNameSbme.
   */
  int getArrivalStationNameSbme();

  /**
   * <code>string serial_number = 7;</code>
   * @return The serialNumber.
   */
  java.lang.String getSerialNumber();
  /**
   * <code>string serial_number = 7;</code>
   * @return The bytes for serialNumber.
   */
  com.google.protobuf.ByteString
      getSerialNumberBytes();

  /**
   * <code>string contract_id = 8;</code>
   * @return The contractId.
   */
  java.lang.String getContractId();
  /**
   * <code>string contract_id = 8;</code>
   * @return The bytes for contractId.
   */
  com.google.protobuf.ByteString
      getContractIdBytes();

  /**
   * <code>string activation_date = 9;</code>
   * @return The activationDate.
   */
  java.lang.String getActivationDate();
  /**
   * <code>string activation_date = 9;</code>
   * @return The bytes for activationDate.
   */
  com.google.protobuf.ByteString
      getActivationDateBytes();

  /**
   * <code>bool is_children = 10;</code>
   * @return The isChildren.
   */
  boolean getIsChildren();

  /**
   * <code>optional string tilo_user_name = 11;</code>
   * @return Whether the tiloUserName field is set.
   */
  boolean hasTiloUserName();
  /**
   * <code>optional string tilo_user_name = 11;</code>
   * @return The tiloUserName.
   */
  java.lang.String getTiloUserName();
  /**
   * <code>optional string tilo_user_name = 11;</code>
   * @return The bytes for tiloUserName.
   */
  com.google.protobuf.ByteString
      getTiloUserNameBytes();

  /**
   * <code>optional string tilo_user_surname = 12;</code>
   * @return Whether the tiloUserSurname field is set.
   */
  boolean hasTiloUserSurname();
  /**
   * <code>optional string tilo_user_surname = 12;</code>
   * @return The tiloUserSurname.
   */
  java.lang.String getTiloUserSurname();
  /**
   * <code>optional string tilo_user_surname = 12;</code>
   * @return The bytes for tiloUserSurname.
   */
  com.google.protobuf.ByteString
      getTiloUserSurnameBytes();

  /**
   * <code>optional string tilo_user_birthDate = 13;</code>
   * @return Whether the tiloUserBirthDate field is set.
   */
  boolean hasTiloUserBirthDate();
  /**
   * <code>optional string tilo_user_birthDate = 13;</code>
   * @return The tiloUserBirthDate.
   */
  java.lang.String getTiloUserBirthDate();
  /**
   * <code>optional string tilo_user_birthDate = 13;</code>
   * @return The bytes for tiloUserBirthDate.
   */
  com.google.protobuf.ByteString
      getTiloUserBirthDateBytes();

  /**
   * <code>string contract_start_validity = 14;</code>
   * @return The contractStartValidity.
   */
  java.lang.String getContractStartValidity();
  /**
   * <code>string contract_start_validity = 14;</code>
   * @return The bytes for contractStartValidity.
   */
  com.google.protobuf.ByteString
      getContractStartValidityBytes();

  /**
   * <code>string contract_end_validity = 15;</code>
   * @return The contractEndValidity.
   */
  java.lang.String getContractEndValidity();
  /**
   * <code>string contract_end_validity = 15;</code>
   * @return The bytes for contractEndValidity.
   */
  com.google.protobuf.ByteString
      getContractEndValidityBytes();
}
