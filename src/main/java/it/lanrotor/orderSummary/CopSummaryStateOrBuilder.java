/*
 * Protobuf lite accessor contract for the stored summary. Each string field has a String getter
 * and a Bytes getter with its UTF-8 bytes. Only the three TILO holder fields have has-methods, so
 * only they can tell an unset value from an empty one. The other fields read as empty or zero when
 * unset.
 */
package it.lanrotor.orderSummary;

/**
 * Read-only view shared by {@link CopSummaryState} and its Builder: the stored state of a travel
 * title digitalization (stations, serial number, contract and validity window, optional TILO holder).
 */
public interface CopSummaryStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getDepartureStationMirCode();
  com.google.protobuf.ByteString getDepartureStationMirCodeBytes();
  String getDepartureStationName();
  com.google.protobuf.ByteString getDepartureStationNameBytes();
  int getDepartureStationSbme();
  String getArrivalStationMirCode();
  com.google.protobuf.ByteString getArrivalStationMirCodeBytes();
  String getArrivalStationName();
  com.google.protobuf.ByteString getArrivalStationNameBytes();
  int getArrivalStationNameSbme();
  String getSerialNumber();
  com.google.protobuf.ByteString getSerialNumberBytes();
  String getContractId();
  com.google.protobuf.ByteString getContractIdBytes();
  String getActivationDate();
  com.google.protobuf.ByteString getActivationDateBytes();
  /**
   * False when no TILO holder was stored; getTiloUserName then returns an empty string.
   */
  boolean hasTiloUserName();
  String getTiloUserName();
  com.google.protobuf.ByteString getTiloUserNameBytes();
  boolean hasTiloUserSurname();
  String getTiloUserSurname();
  com.google.protobuf.ByteString getTiloUserSurnameBytes();
  boolean hasTiloUserBirthDate();
  String getTiloUserBirthDate();
  com.google.protobuf.ByteString getTiloUserBirthDateBytes();
  /**
   * The validity and activation dates are plain strings, and this contract imposes no format on
   * them.
   */
  String getContractStartValidity();
  com.google.protobuf.ByteString getContractStartValidityBytes();
  String getContractEndValidity();
  com.google.protobuf.ByteString getContractEndValidityBytes();
}
