package it.lanrotor.thank_you_page;

import com.google.protobuf.GeneratedMessageLite;

public final class ThankYouPageLocalState extends
    GeneratedMessageLite<
        ThankYouPageLocalState, ThankYouPageLocalState.Builder> implements
    ThankYouPageLocalStateOrBuilder {
  /**
   * Enum ConfirmationScreenType.
   */
  public enum ConfirmationScreenType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PASS_ON_PHYSICAL_CARD = 0;</code>
     */
    PASS_ON_PHYSICAL_CARD(0),
    /**
     * <code>PASS_ON_VIRTUAL_CARD = 1;</code>
     */
    PASS_ON_VIRTUAL_CARD(1),
    /**
     * <code>PHYSICAL_CARD = 2;</code>
     */
    PHYSICAL_CARD(2),
    /**
     * <code>VIRTUAL_CARD = 3;</code>
     */
    VIRTUAL_CARD(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PASS_ON_PHYSICAL_CARD = 0;</code>
     */
    public static final int PASS_ON_PHYSICAL_CARD_VALUE = 0;
    /**
     * <code>PASS_ON_VIRTUAL_CARD = 1;</code>
     */
    public static final int PASS_ON_VIRTUAL_CARD_VALUE = 1;
    /**
     * <code>PHYSICAL_CARD = 2;</code>
     */
    public static final int PHYSICAL_CARD_VALUE = 2;
    /**
     * <code>VIRTUAL_CARD = 3;</code>
     */
    public static final int VIRTUAL_CARD_VALUE = 3;


    @java.lang.Override
    public int getNumber() {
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
    public static ConfirmationScreenType valueOf(int value) {
      return forNumber(value);
    }

    public static ConfirmationScreenType forNumber(int value) {
      switch (value) {
        case 0: return PASS_ON_PHYSICAL_CARD;
        case 1: return PASS_ON_VIRTUAL_CARD;
        case 2: return PHYSICAL_CARD;
        case 3: return VIRTUAL_CARD;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ConfirmationScreenType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ConfirmationScreenType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ConfirmationScreenType>() {
            @java.lang.Override
            public ConfirmationScreenType findValueByNumber(int number) {
              return ConfirmationScreenType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ConfirmationScreenTypeVerifier.INSTANCE;
    }

    public static final class ConfirmationScreenTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final ConfirmationScreenTypeVerifier INSTANCE = new ConfirmationScreenTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ConfirmationScreenType.forNumber(number) != null;
            }
          };

    private final int value;

    private ConfirmationScreenType(int value) {
      this.value = value;
    }
  }

  /**
   * Enum MyTripsTab.
   */
  public enum MyTripsTab
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TICKET = 0;</code>
     */
    TICKET(0),
    /**
     * <code>CARNET = 1;</code>
     */
    CARNET(1),
    /**
     * <code>PASS = 2;</code>
     */
    PASS(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>TICKET = 0;</code>
     */
    public static final int TICKET_VALUE = 0;
    /**
     * <code>CARNET = 1;</code>
     */
    public static final int CARNET_VALUE = 1;
    /**
     * <code>PASS = 2;</code>
     */
    public static final int PASS_VALUE = 2;


    @java.lang.Override
    public int getNumber() {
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
    public static MyTripsTab valueOf(int value) {
      return forNumber(value);
    }

    public static MyTripsTab forNumber(int value) {
      switch (value) {
        case 0: return TICKET;
        case 1: return CARNET;
        case 2: return PASS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MyTripsTab>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MyTripsTab> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MyTripsTab>() {
            @java.lang.Override
            public MyTripsTab findValueByNumber(int number) {
              return MyTripsTab.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MyTripsTabVerifier.INSTANCE;
    }

    public static final class MyTripsTabVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final MyTripsTabVerifier INSTANCE = new MyTripsTabVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return MyTripsTab.forNumber(number) != null;
            }
          };

    private final int value;

    private MyTripsTab(int value) {
      this.value = value;
    }
  }

  /**
   * Enum PurchaseFlow.
   */
  public enum PurchaseFlow
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PASS_FLOW = 0;</code>
     */
    PASS_FLOW(0),
    /**
     * <code>CARD_FLOW = 1;</code>
     */
    CARD_FLOW(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PASS_FLOW = 0;</code>
     */
    public static final int PASS_FLOW_VALUE = 0;
    /**
     * <code>CARD_FLOW = 1;</code>
     */
    public static final int CARD_FLOW_VALUE = 1;


    @java.lang.Override
    public int getNumber() {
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
    public static PurchaseFlow valueOf(int value) {
      return forNumber(value);
    }

    public static PurchaseFlow forNumber(int value) {
      switch (value) {
        case 0: return PASS_FLOW;
        case 1: return CARD_FLOW;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PurchaseFlow>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PurchaseFlow> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PurchaseFlow>() {
            @java.lang.Override
            public PurchaseFlow findValueByNumber(int number) {
              return PurchaseFlow.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PurchaseFlowVerifier.INSTANCE;
    }

    public static final class PurchaseFlowVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final PurchaseFlowVerifier INSTANCE = new PurchaseFlowVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return PurchaseFlow.forNumber(number) != null;
            }
          };

    private final int value;

    private PurchaseFlow(int value) {
      this.value = value;
    }
  }

  private int bitField0_;
  public static final int CONFIRMATION_TYPE_FIELD_NUMBER = 1;
  private int confirmationType_;
  /**
   * @return Whether the confirmationType field is set.
   */
  @java.lang.Override public boolean hasConfirmationType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The enum numeric value on the wire for confirmationType.
   */
  @java.lang.Override public int getConfirmationTypeValue() {
    return confirmationType_;
  }
  /**
   * @return The confirmationType.
   */
  @java.lang.Override public ConfirmationScreenType getConfirmationType() {
    ConfirmationScreenType result = ConfirmationScreenType.forNumber(confirmationType_);
    return result == null ? ConfirmationScreenType.UNRECOGNIZED : result;
  }

  public static void setConfirmationType(ThankYouPageLocalState state, ConfirmationScreenType value) {
    state.confirmationType_ = value.getNumber();
    state.bitField0_ |= 0x00000001;
  }

  public static void setConfirmationTypeValue(ThankYouPageLocalState state, int value) {
    state.bitField0_ |= 0x00000001;
    state.confirmationType_ = value;
  }

  public static void clearConfirmationType(ThankYouPageLocalState state) {
    state.bitField0_ &= ~0x00000001;
    state.confirmationType_ = 0;
  }

  public static final int MY_TRIPS_TAB_FIELD_NUMBER = 2;
  private int myTripsTab_;
  /**
   * @return Whether the myTripsTab field is set.
   */
  @java.lang.Override public boolean hasMyTripsTab() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The enum numeric value on the wire for myTripsTab.
   */
  @java.lang.Override public int getMyTripsTabValue() {
    return myTripsTab_;
  }
  /**
   * @return The myTripsTab.
   */
  @java.lang.Override public MyTripsTab getMyTripsTab() {
    MyTripsTab result = MyTripsTab.forNumber(myTripsTab_);
    return result == null ? MyTripsTab.UNRECOGNIZED : result;
  }

  public static void setMyTripsTab(ThankYouPageLocalState state, MyTripsTab value) {
    state.myTripsTab_ = value.getNumber();
    state.bitField0_ |= 0x00000002;
  }

  public static void setMyTripsTabValue(ThankYouPageLocalState state, int value) {
    state.bitField0_ |= 0x00000002;
    state.myTripsTab_ = value;
  }

  public static void clearMyTripsTab(ThankYouPageLocalState state) {
    state.bitField0_ &= ~0x00000002;
    state.myTripsTab_ = 0;
  }

  public static final int PURCHASE_FLOW_FIELD_NUMBER = 3;
  private int purchaseFlow_;
  /**
   * @return Whether the purchaseFlow field is set.
   */
  @java.lang.Override public boolean hasPurchaseFlow() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The enum numeric value on the wire for purchaseFlow.
   */
  @java.lang.Override public int getPurchaseFlowValue() {
    return purchaseFlow_;
  }
  /**
   * @return The purchaseFlow.
   */
  @java.lang.Override public PurchaseFlow getPurchaseFlow() {
    PurchaseFlow result = PurchaseFlow.forNumber(purchaseFlow_);
    return result == null ? PurchaseFlow.UNRECOGNIZED : result;
  }

  public static void setPurchaseFlow(ThankYouPageLocalState state, PurchaseFlow value) {
    state.purchaseFlow_ = value.getNumber();
    state.bitField0_ |= 0x00000004;
  }

  public static void setPurchaseFlowValue(ThankYouPageLocalState state, int value) {
    state.bitField0_ |= 0x00000004;
    state.purchaseFlow_ = value;
  }

  public static void clearPurchaseFlow(ThankYouPageLocalState state) {
    state.bitField0_ &= ~0x00000004;
    state.purchaseFlow_ = 0;
  }

  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(it.lanrotor.thank_you_page.ThankYouPageLocalState prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        it.lanrotor.thank_you_page.ThankYouPageLocalState, Builder> implements
      it.lanrotor.thank_you_page.ThankYouPageLocalStateOrBuilder {
    public Builder() {
      super(ThankYouPageLocalState.defaultInstanceForBuilder());
    }


    /**
     * @return Whether the confirmationType field is set.
     */
    @java.lang.Override
    public boolean hasConfirmationType() {
      return instance.hasConfirmationType();
    }
    /**
     * @return The enum numeric value on the wire for confirmationType.
     */
    @java.lang.Override
    public int getConfirmationTypeValue() {
      return instance.getConfirmationTypeValue();
    }
    /**
     * @param value The enum numeric value on the wire for confirmationType to set.
     * @return This builder for chaining.
     */
    public Builder setConfirmationTypeValue(int value) {
      copyOnWrite();
      ThankYouPageLocalState.setConfirmationTypeValue(instance, value);
      return this;
    }
    /**
     * @return The confirmationType.
     */
    @java.lang.Override
    public ConfirmationScreenType getConfirmationType() {
      return instance.getConfirmationType();
    }
    /**
     * @param value The confirmationType to set.
     * @return This builder for chaining.
     */
    public Builder setConfirmationType(ConfirmationScreenType value) {
      copyOnWrite();
      ThankYouPageLocalState.setConfirmationType(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearConfirmationType() {
      copyOnWrite();
      ThankYouPageLocalState.clearConfirmationType(instance);
      return this;
    }

    /**
     * @return Whether the myTripsTab field is set.
     */
    @java.lang.Override
    public boolean hasMyTripsTab() {
      return instance.hasMyTripsTab();
    }
    /**
     * @return The enum numeric value on the wire for myTripsTab.
     */
    @java.lang.Override
    public int getMyTripsTabValue() {
      return instance.getMyTripsTabValue();
    }
    /**
     * @param value The enum numeric value on the wire for myTripsTab to set.
     * @return This builder for chaining.
     */
    public Builder setMyTripsTabValue(int value) {
      copyOnWrite();
      ThankYouPageLocalState.setMyTripsTabValue(instance, value);
      return this;
    }
    /**
     * @return The myTripsTab.
     */
    @java.lang.Override
    public MyTripsTab getMyTripsTab() {
      return instance.getMyTripsTab();
    }
    /**
     * @param value The myTripsTab to set.
     * @return This builder for chaining.
     */
    public Builder setMyTripsTab(MyTripsTab value) {
      copyOnWrite();
      ThankYouPageLocalState.setMyTripsTab(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMyTripsTab() {
      copyOnWrite();
      ThankYouPageLocalState.clearMyTripsTab(instance);
      return this;
    }

    /**
     * @return Whether the purchaseFlow field is set.
     */
    @java.lang.Override
    public boolean hasPurchaseFlow() {
      return instance.hasPurchaseFlow();
    }
    /**
     * @return The enum numeric value on the wire for purchaseFlow.
     */
    @java.lang.Override
    public int getPurchaseFlowValue() {
      return instance.getPurchaseFlowValue();
    }
    /**
     * @param value The enum numeric value on the wire for purchaseFlow to set.
     * @return This builder for chaining.
     */
    public Builder setPurchaseFlowValue(int value) {
      copyOnWrite();
      ThankYouPageLocalState.setPurchaseFlowValue(instance, value);
      return this;
    }
    /**
     * @return The purchaseFlow.
     */
    @java.lang.Override
    public PurchaseFlow getPurchaseFlow() {
      return instance.getPurchaseFlow();
    }
    /**
     * @param value The purchaseFlow to set.
     * @return This builder for chaining.
     */
    public Builder setPurchaseFlow(PurchaseFlow value) {
      copyOnWrite();
      ThankYouPageLocalState.setPurchaseFlow(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPurchaseFlow() {
      copyOnWrite();
      ThankYouPageLocalState.clearPurchaseFlow(instance);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new it.lanrotor.thank_you_page.ThankYouPageLocalState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "confirmationType_",
            "myTripsTab_",
            "purchaseFlow_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100c\u0000\u0002" +
              "\u100c\u0001\u0003\u100c\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<it.lanrotor.thank_you_page.ThankYouPageLocalState> parser = PARSER;
        if (parser == null) {
          synchronized (it.lanrotor.thank_you_page.ThankYouPageLocalState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<it.lanrotor.thank_you_page.ThankYouPageLocalState>(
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


  private static final it.lanrotor.thank_you_page.ThankYouPageLocalState DEFAULT_INSTANCE;
  static {
    ThankYouPageLocalState defaultInstance = new ThankYouPageLocalState();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ThankYouPageLocalState.class, defaultInstance);
  }

  public static it.lanrotor.thank_you_page.ThankYouPageLocalState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Default instance handed to the Builder constructor.
  public static it.lanrotor.thank_you_page.ThankYouPageLocalState defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ThankYouPageLocalState> PARSER;

  public static com.google.protobuf.Parser<ThankYouPageLocalState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
