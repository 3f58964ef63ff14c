package it.lanrotor.stations_list;

public final class StationsListFlowState extends
    com.google.protobuf.GeneratedMessageLite<
        StationsListFlowState, StationsListFlowState.Builder> implements
    // @@protoc_insertion_point(message_implements:it.lanrotor.stations_list.StationsListFlowState)
    StationsListFlowStateOrBuilder {
  public StationsListFlowState() {
    departureStationMirCode_ = "";
    departureStationName_ = "";
    departureStationSbme_ = "";
    arrivalStationMirCode_ = "";
    arrivalStationName_ = "";
    arrivalStationSbme_ = "";
  }
  public enum RequestedStation
      implements com.google.protobuf.Internal.EnumLite {
    DEPARTURE(0),
    ARRIVAL(1),
    BOTH(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEPARTURE = 0;</code>
     */
    public static final int DEPARTURE_VALUE = 0;
    /**
     * <code>ARRIVAL = 1;</code>
     */
    public static final int ARRIVAL_VALUE = 1;
    /**
     * <code>BOTH = 2;</code>
     */
    public static final int BOTH_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RequestedStation valueOf(int value) {
      return forNumber(value);
    }

    public static RequestedStation forNumber(int value) {
      switch (value) {
        case 0: return DEPARTURE;
        case 1: return ARRIVAL;
        case 2: return BOTH;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RequestedStation>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        RequestedStation> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<RequestedStation>() {
            @java.lang.Override
            public RequestedStation findValueByNumber(int number) {
              return RequestedStation.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return RequestedStationVerifier.INSTANCE;
    }

    public static final class RequestedStationVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final RequestedStationVerifier INSTANCE = new RequestedStationVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return RequestedStation.forNumber(number) != null;
            }
          };

    private final int value;

    private RequestedStation(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:it.lanrotor.stations_list.StationsListFlowState.RequestedStation)
  }

  private int bitField0_;
  public static final int REQUESTED_STATION_FIELD_NUMBER = 1;
  private int requestedStation_;
  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   * @return The enum numeric value on the wire for requestedStation.
   */
  @java.lang.Override
  public int getRequestedStationValue() {
    return requestedStation_;
  }
  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   * @return The requestedStation.
   */
  @java.lang.Override
  public RequestedStation getRequestedStation() {
    RequestedStation result = RequestedStation.forNumber(requestedStation_);
    return result == null ? RequestedStation.UNRECOGNIZED : result;
  }
  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   * @param value The enum numeric value on the wire for requestedStation to set.
   */
  public static void setRequestedStationValue(StationsListFlowState state, int value) {
      state.requestedStation_ = value;
  }
  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   * @param value The requestedStation to set.
   */
  public static void setRequestedStation(StationsListFlowState state, RequestedStation value) {
    state.requestedStation_ = value.getNumber();

  }
  /**
   * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
   */
  public static void clearRequestedStation(StationsListFlowState state) {
    state.requestedStation_ = 0;
  }

  public static final int TUNNEL_FIELD_NUMBER = 2;
  private boolean tunnel_;
  /**
   * <code>bool tunnel = 2;</code>
   * @return The tunnel.
   */
  @java.lang.Override
  public boolean getTunnel() {
    return tunnel_;
  }
  /**
   * <code>bool tunnel = 2;</code>
   * @param value The tunnel to set.
   */
  public static void setTunnel(StationsListFlowState state, boolean value) {

    state.tunnel_ = value;
  }
  /**
   * <code>bool tunnel = 2;</code>
   */
  public static void clearTunnel(StationsListFlowState state) {

    state.tunnel_ = false;
  }

  public static final int DEPARTURE_STATION_MIR_CODE_FIELD_NUMBER = 3;
  private java.lang.String departureStationMirCode_;
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @return Whether the departureStationMirCode field is set.
   */
  @java.lang.Override
  public boolean hasDepartureStationMirCode() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @return The departureStationMirCode.
   */
  @java.lang.Override
  public java.lang.String getDepartureStationMirCode() {
    return departureStationMirCode_;
  }
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @return The bytes for departureStationMirCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDepartureStationMirCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(departureStationMirCode_);
  }
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @param value The departureStationMirCode to set.
   */
  public static void setDepartureStationMirCode(StationsListFlowState state,
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  state.bitField0_ |= 0x00000001;
    state.departureStationMirCode_ = value;
  }
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   */
  public static void clearDepartureStationMirCode(StationsListFlowState state) {
    state.bitField0_ = (state.bitField0_ & ~0x00000001);
    state.departureStationMirCode_ = getDefaultInstance().getDepartureStationMirCode();
  }
  /**
   * <pre>
   * Departure station information
   * </pre>
   *
   * <code>optional string departure_station_mir_code = 3;</code>
   * @param value The bytes for departureStationMirCode to set.
   */
  public static void setDepartureStationMirCodeBytes(StationsListFlowState state,
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state.departureStationMirCode_ = value.toStringUtf8();
    state.bitField0_ |= 0x00000001;
  }

  public static final int DEPARTURE_STATION_NAME_FIELD_NUMBER = 4;
  private java.lang.String departureStationName_;
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @return Whether the departureStationName field is set.
   */
  @java.lang.Override
  public boolean hasDepartureStationName() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @return The departureStationName.
   */
  @java.lang.Override
  public java.lang.String getDepartureStationName() {
    return departureStationName_;
  }
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @return The bytes for departureStationName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDepartureStationNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(departureStationName_);
  }
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @param value The departureStationName to set.
   */
  public static void setDepartureStationName(StationsListFlowState state,
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  state.bitField0_ |= 0x00000002;
    state.departureStationName_ = value;
  }
  /**
   * <code>optional string departure_station_name = 4;</code>
   */
  public static void clearDepartureStationName(StationsListFlowState state) {
    state.bitField0_ = (state.bitField0_ & ~0x00000002);
    state.departureStationName_ = getDefaultInstance().getDepartureStationName();
  }
  /**
   * <code>optional string departure_station_name = 4;</code>
   * @param value The bytes for departureStationName to set.
   */
  public static void setDepartureStationNameBytes(StationsListFlowState state,
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state.departureStationName_ = value.toStringUtf8();
    state.bitField0_ |= 0x00000002;
  }

  public static final int DEPARTURE_STATION_SBME_FIELD_NUMBER = 5;
  private java.lang.String departureStationSbme_;
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @return Whether the departureStationSbme field is set.
   */
  @java.lang.Override
  public boolean hasDepartureStationSbme() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @return The departureStationSbme.
   */
  @java.lang.Override
  public java.lang.String getDepartureStationSbme() {
    return departureStationSbme_;
  }
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @return The bytes for departureStationSbme.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDepartureStationSbmeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(departureStationSbme_);
  }
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @param value The departureStationSbme to set.
   */
  public static void setDepartureStationSbme(StationsListFlowState state,
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  state.bitField0_ |= 0x00000004;
    state.departureStationSbme_ = value;
  }
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   */
  public static void clearDepartureStationSbme(StationsListFlowState state) {
    state.bitField0_ = (state.bitField0_ & ~0x00000004);
    state.departureStationSbme_ = getDefaultInstance().getDepartureStationSbme();
  }
  /**
   * <code>optional string departure_station_sbme = 5;</code>
   * @param value The bytes for departureStationSbme to set.
   */
  public static void setDepartureStationSbmeBytes(StationsListFlowState state,
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state.departureStationSbme_ = value.toStringUtf8();
    state.bitField0_ |= 0x00000004;
  }

  public static final int ARRIVAL_STATION_MIR_CODE_FIELD_NUMBER = 6;
  private java.lang.String arrivalStationMirCode_;
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @return Whether the arrivalStationMirCode field is set.
   */
  @java.lang.Override
  public boolean hasArrivalStationMirCode() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @return The arrivalStationMirCode.
   */
  @java.lang.Override
  public java.lang.String getArrivalStationMirCode() {
    return arrivalStationMirCode_;
  }
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @return The bytes for arrivalStationMirCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getArrivalStationMirCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(arrivalStationMirCode_);
  }
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @param value The arrivalStationMirCode to set.
   */
  public static void setArrivalStationMirCode(StationsListFlowState state,
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  state.bitField0_ |= 0x00000008;
    state.arrivalStationMirCode_ = value;
  }
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   */
  public static void clearArrivalStationMirCode(StationsListFlowState state) {
    state.bitField0_ = (state.bitField0_ & ~0x00000008);
    state.arrivalStationMirCode_ = getDefaultInstance().getArrivalStationMirCode();
  }
  /**
   * <pre>
   * Arrival station information
   * </pre>
   *
   * <code>optional string arrival_station_mir_code = 6;</code>
   * @param value The bytes for arrivalStationMirCode to set.
   */
  public static void setArrivalStationMirCodeBytes(StationsListFlowState state,
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state.arrivalStationMirCode_ = value.toStringUtf8();
    state.bitField0_ |= 0x00000008;
  }

  public static final int ARRIVAL_STATION_NAME_FIELD_NUMBER = 7;
  private java.lang.String arrivalStationName_;
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @return Whether the arrivalStationName field is set.
   */
  @java.lang.Override
  public boolean hasArrivalStationName() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @return The arrivalStationName.
   */
  @java.lang.Override
  public java.lang.String getArrivalStationName() {
    return arrivalStationName_;
  }
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @return The bytes for arrivalStationName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getArrivalStationNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(arrivalStationName_);
  }
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @param value The arrivalStationName to set.
   */
  public static void setArrivalStationName(StationsListFlowState state,
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  state.bitField0_ |= 0x00000010;
    state.arrivalStationName_ = value;
  }
  /**
   * <code>optional string arrival_station_name = 7;</code>
   */
  public static void clearArrivalStationName(StationsListFlowState state) {
    state.bitField0_ = (state.bitField0_ & ~0x00000010);
    state.arrivalStationName_ = getDefaultInstance().getArrivalStationName();
  }
  /**
   * <code>optional string arrival_station_name = 7;</code>
   * @param value The bytes for arrivalStationName to set.
   */
  public static void setArrivalStationNameBytes(StationsListFlowState state,
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state.arrivalStationName_ = value.toStringUtf8();
    state.bitField0_ |= 0x00000010;
  }

  public static final int ARRIVAL_STATION_SBME_FIELD_NUMBER = 8;
  private java.lang.String arrivalStationSbme_;
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @return Whether the arrivalStationSbme field is set.
   */
  @java.lang.Override
  public boolean hasArrivalStationSbme() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @return The arrivalStationSbme.
   */
  @java.lang.Override
  public java.lang.String getArrivalStationSbme() {
    return arrivalStationSbme_;
  }
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @return The bytes for arrivalStationSbme.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getArrivalStationSbmeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(arrivalStationSbme_);
  }
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @param value The arrivalStationSbme to set.
   */
  public static void setArrivalStationSbme(StationsListFlowState state,
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  state.bitField0_ |= 0x00000020;
    state.arrivalStationSbme_ = value;
  }
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   */
  public static void clearArrivalStationSbme(StationsListFlowState state) {
    state.bitField0_ = (state.bitField0_ & ~0x00000020);
    state.arrivalStationSbme_ = getDefaultInstance().getArrivalStationSbme();
  }
  /**
   * <code>optional string arrival_station_sbme = 8;</code>
   * @param value The bytes for arrivalStationSbme to set.
   */
  public static void setArrivalStationSbmeBytes(StationsListFlowState state,
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state.arrivalStationSbme_ = value.toStringUtf8();
    state.bitField0_ |= 0x00000020;
  }

  public static StationsListFlowState parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StationsListFlowState parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StationsListFlowState parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StationsListFlowState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StationsListFlowState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StationsListFlowState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StationsListFlowState parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StationsListFlowState parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StationsListFlowState parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StationsListFlowState parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StationsListFlowState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StationsListFlowState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StationsListFlowState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code it.lanrotor.stations_list.StationsListFlowState}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        StationsListFlowState, Builder> implements
      // @@protoc_insertion_point(builder_implements:it.lanrotor.stations_list.StationsListFlowState)
      StationsListFlowStateOrBuilder {
    // Construct using it.lanrotor.stations_list.StationsListFlowState.newBuilder()
    public Builder() {
      super(StationsListFlowState.defaultInstanceForBuilder());
    }


    /**
     * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
     * @return The enum numeric value on the wire for requestedStation.
     */
    @java.lang.Override
    public int getRequestedStationValue() {
      return instance.getRequestedStationValue();
    }
    /**
     * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
     * @param value The enum numeric value on the wire for requestedStation to set.
     * @return This builder for chaining.
     */
    public Builder setRequestedStationValue(int value) {
      copyOnWrite();
      StationsListFlowState.setRequestedStationValue(instance, value);
      return this;
    }
    /**
     * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
     * @return The requestedStation.
     */
    @java.lang.Override
    public RequestedStation getRequestedStation() {
      return instance.getRequestedStation();
    }
    /**
     * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
     * @param value The requestedStation to set.
     * @return This builder for chaining.
     */
    public Builder setRequestedStation(RequestedStation value) {
      copyOnWrite();
      StationsListFlowState.setRequestedStation(instance, value);
      return this;
    }
    /**
     * <code>.it.lanrotor.stations_list.StationsListFlowState.RequestedStation requested_station = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRequestedStation() {
      copyOnWrite();
      StationsListFlowState.clearRequestedStation(instance);
      return this;
    }

    /**
     * <code>bool tunnel = 2;</code>
     * @return The tunnel.
     */
    @java.lang.Override
    public boolean getTunnel() {
      return instance.getTunnel();
    }
    /**
     * <code>bool tunnel = 2;</code>
     * @param value The tunnel to set.
     * @return This builder for chaining.
     */
    public Builder setTunnel(boolean value) {
      copyOnWrite();
      StationsListFlowState.setTunnel(instance, value);
      return this;
    }
    /**
     * <code>bool tunnel = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTunnel() {
      copyOnWrite();
      StationsListFlowState.clearTunnel(instance);
      return this;
    }

    /**
     * <pre>
     * Departure station information
     * </pre>
     *
     * <code>optional string departure_station_mir_code = 3;</code>
     * @return Whether the departureStationMirCode field is set.
     */
    @java.lang.Override
    public boolean hasDepartureStationMirCode() {
      return instance.hasDepartureStationMirCode();
    }
    /**
     * <pre>
     * Departure station information
     * </pre>
     *
     * <code>optional string departure_station_mir_code = 3;</code>
     * @return The departureStationMirCode.
     */
    @java.lang.Override
    public java.lang.String getDepartureStationMirCode() {
      return instance.getDepartureStationMirCode();
    }
    /**
     * <pre>
     * Departure station information
     * </pre>
     *
     * <code>optional string departure_station_mir_code = 3;</code>
     * @return The bytes for departureStationMirCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDepartureStationMirCodeBytes() {
      return instance.getDepartureStationMirCodeBytes();
    }
    /**
     * <pre>
     * Departure station information
     * </pre>
     *
     * <code>optional string departure_station_mir_code = 3;</code>
     * @param value The departureStationMirCode to set.
     * @return This builder for chaining.
     */
    public Builder setDepartureStationMirCode(
        java.lang.String value) {
      copyOnWrite();
      StationsListFlowState.setDepartureStationMirCode(instance, value);
      return this;
    }
    /**
     * <pre>
     * Departure station information
     * </pre>
     *
     * <code>optional string departure_station_mir_code = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDepartureStationMirCode() {
      copyOnWrite();
      StationsListFlowState.clearDepartureStationMirCode(instance);
      return this;
    }
    /**
     * <pre>
     * Departure station information
     * </pre>
     *
     * <code>optional string departure_station_mir_code = 3;</code>
     * @param value The bytes for departureStationMirCode to set.
     * @return This builder for chaining.
     */
    public Builder setDepartureStationMirCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      StationsListFlowState.setDepartureStationMirCodeBytes(instance, value);
      return this;
    }

    /**
     * <code>optional string departure_station_name = 4;</code>
     * @return Whether the departureStationName field is set.
     */
    @java.lang.Override
    public boolean hasDepartureStationName() {
      return instance.hasDepartureStationName();
    }
    /**
     * <code>optional string departure_station_name = 4;</code>
     * @return The departureStationName.
     */
    @java.lang.Override
    public java.lang.String getDepartureStationName() {
      return instance.getDepartureStationName();
    }
    /**
     * <code>optional string departure_station_name = 4;</code>
     * @return The bytes for departureStationName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDepartureStationNameBytes() {
      return instance.getDepartureStationNameBytes();
    }
    /**
     * <code>optional string departure_station_name = 4;</code>
     * @param value The departureStationName to set.
     * @return This builder for chaining.
     */
    public Builder setDepartureStationName(
        java.lang.String value) {
      copyOnWrite();
      StationsListFlowState.setDepartureStationName(instance, value);
      return this;
    }
    /**
     * <code>optional string departure_station_name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDepartureStationName() {
      copyOnWrite();
      StationsListFlowState.clearDepartureStationName(instance);
      return this;
    }
    /**
     * <code>optional string departure_station_name = 4;</code>
     * @param value The bytes for departureStationName to set.
     * @return This builder for chaining.
     */
    public Builder setDepartureStationNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      StationsListFlowState.setDepartureStationNameBytes(instance, value);
      return this;
    }

    /**
     * <code>optional string departure_station_sbme = 5;</code>
     * @return Whether the departureStationSbme field is set.
     */
    @java.lang.Override
    public boolean hasDepartureStationSbme() {
      return instance.hasDepartureStationSbme();
    }
    /**
     * <code>optional string departure_station_sbme = 5;</code>
     * @return The departureStationSbme.
     */
    @java.lang.Override
    public java.lang.String getDepartureStationSbme() {
      return instance.getDepartureStationSbme();
    }
    /**
     * <code>optional string departure_station_sbme = 5;</code>
     * @return The bytes for departureStationSbme.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDepartureStationSbmeBytes() {
      return instance.getDepartureStationSbmeBytes();
    }
    /**
     * <code>optional string departure_station_sbme = 5;</code>
     * @param value The departureStationSbme to set.
     * @return This builder for chaining.
     */
    public Builder setDepartureStationSbme(
        java.lang.String value) {
      copyOnWrite();
      StationsListFlowState.setDepartureStationSbme(instance, value);
      return this;
    }
    /**
     * <code>optional string departure_station_sbme = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDepartureStationSbme() {
      copyOnWrite();
      StationsListFlowState.clearDepartureStationSbme(instance);
      return this;
    }
    /**
     * <code>optional string departure_station_sbme = 5;</code>
     * @param value The bytes for departureStationSbme to set.
     * @return This builder for chaining.
     */
    public Builder setDepartureStationSbmeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      StationsListFlowState.setDepartureStationSbmeBytes(instance, value);
      return this;
    }

    /**
     * <pre>
     * Arrival station information
     * </pre>
     *
     * <code>optional string arrival_station_mir_code = 6;</code>
     * @return Whether the arrivalStationMirCode field is set.
     */
    @java.lang.Override
    public boolean hasArrivalStationMirCode() {
      return instance.hasArrivalStationMirCode();
    }
    /**
     * <pre>
     * Arrival station information
     * </pre>
     *
     * <code>optional string arrival_station_mir_code = 6;</code>
     * @return The arrivalStationMirCode.
     */
    @java.lang.Override
    public java.lang.String getArrivalStationMirCode() {
      return instance.getArrivalStationMirCode();
    }
    /**
     * <pre>
     * Arrival station information
     * </pre>
     *
     * <code>optional string arrival_station_mir_code = 6;</code>
     * @return The bytes for arrivalStationMirCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArrivalStationMirCodeBytes() {
      return instance.getArrivalStationMirCodeBytes();
    }
    /**
     * <pre>
     * Arrival station information
     * </pre>
     *
     * <code>optional string arrival_station_mir_code = 6;</code>
     * @param value The arrivalStationMirCode to set.
     * @return This builder for chaining.
     */
    public Builder setArrivalStationMirCode(
        java.lang.String value) {
      copyOnWrite();
      StationsListFlowState.setArrivalStationMirCode(instance, value);
      return this;
    }
    /**
     * <pre>
     * Arrival station information
     * </pre>
     *
     * <code>optional string arrival_station_mir_code = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearArrivalStationMirCode() {
      copyOnWrite();
      StationsListFlowState.clearArrivalStationMirCode(instance);
      return this;
    }
    /**
     * <pre>
     * Arrival station information
     * </pre>
     *
     * <code>optional string arrival_station_mir_code = 6;</code>
     * @param value The bytes for arrivalStationMirCode to set.
     * @return This builder for chaining.
     */
    public Builder setArrivalStationMirCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      StationsListFlowState.setArrivalStationMirCodeBytes(instance, value);
      return this;
    }

    /**
     * <code>optional string arrival_station_name = 7;</code>
     * @return Whether the arrivalStationName field is set.
     */
    @java.lang.Override
    public boolean hasArrivalStationName() {
      return instance.hasArrivalStationName();
    }
    /**
     * <code>optional string arrival_station_name = 7;</code>
     * @return The arrivalStationName.
     */
    @java.lang.Override
    public java.lang.String getArrivalStationName() {
      return instance.getArrivalStationName();
    }
    /**
     * <code>optional string arrival_station_name = 7;</code>
     * @return The bytes for arrivalStationName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArrivalStationNameBytes() {
      return instance.getArrivalStationNameBytes();
    }
    /**
     * <code>optional string arrival_station_name = 7;</code>
     * @param value The arrivalStationName to set.
     * @return This builder for chaining.
     */
    public Builder setArrivalStationName(
        java.lang.String value) {
      copyOnWrite();
      StationsListFlowState.setArrivalStationName(instance, value);
      return this;
    }
    /**
     * <code>optional string arrival_station_name = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearArrivalStationName() {
      copyOnWrite();
      StationsListFlowState.clearArrivalStationName(instance);
      return this;
    }
    /**
     * <code>optional string arrival_station_name = 7;</code>
     * @param value The bytes for arrivalStationName to set.
     * @return This builder for chaining.
     */
    public Builder setArrivalStationNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      StationsListFlowState.setArrivalStationNameBytes(instance, value);
      return this;
    }

    /**
     * <code>optional string arrival_station_sbme = 8;</code>
     * @return Whether the arrivalStationSbme field is set.
     */
    @java.lang.Override
    public boolean hasArrivalStationSbme() {
      return instance.hasArrivalStationSbme();
    }
    /**
     * <code>optional string arrival_station_sbme = 8;</code>
     * @return The arrivalStationSbme.
     */
    @java.lang.Override
    public java.lang.String getArrivalStationSbme() {
      return instance.getArrivalStationSbme();
    }
    /**
     * <code>optional string arrival_station_sbme = 8;</code>
     * @return The bytes for arrivalStationSbme.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getArrivalStationSbmeBytes() {
      return instance.getArrivalStationSbmeBytes();
    }
    /**
     * <code>optional string arrival_station_sbme = 8;</code>
     * @param value The arrivalStationSbme to set.
     * @return This builder for chaining.
     */
    public Builder setArrivalStationSbme(
        java.lang.String value) {
      copyOnWrite();
      StationsListFlowState.setArrivalStationSbme(instance, value);
      return this;
    }
    /**
     * <code>optional string arrival_station_sbme = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearArrivalStationSbme() {
      copyOnWrite();
      StationsListFlowState.clearArrivalStationSbme(instance);
      return this;
    }
    /**
     * <code>optional string arrival_station_sbme = 8;</code>
     * @param value The bytes for arrivalStationSbme to set.
     * @return This builder for chaining.
     */
    public Builder setArrivalStationSbmeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      StationsListFlowState.setArrivalStationSbmeBytes(instance, value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:it.lanrotor.stations_list.StationsListFlowState)
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StationsListFlowState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "requestedStation_",
            "tunnel_",
            "departureStationMirCode_",
            "departureStationName_",
            "departureStationSbme_",
            "arrivalStationMirCode_",
            "arrivalStationName_",
            "arrivalStationSbme_",
          };
          java.lang.String info =
              "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\u0007\u0003\u1208" +
              "\u0000\u0004\u1208\u0001\u0005\u1208\u0002\u0006\u1208\u0003\u0007\u1208\u0004\b" +
              "\u1208\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StationsListFlowState> parser = PARSER;
        if (parser == null) {
          synchronized (StationsListFlowState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StationsListFlowState>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:it.lanrotor.stations_list.StationsListFlowState)
  private static final StationsListFlowState DEFAULT_INSTANCE;
  static {
    StationsListFlowState defaultInstance = new StationsListFlowState();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      StationsListFlowState.class, defaultInstance);
  }

  public static StationsListFlowState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Default instance the {@link Builder} starts from. */
  public static StationsListFlowState defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StationsListFlowState> PARSER;

  public static com.google.protobuf.Parser<StationsListFlowState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
